/*
 * Gson model for a migration alert that carries an app version, a cancel flag, a base64 button
 * image and four localized texts. The localized getters pass the caller's language to
 * JSONLocalizedString.translate without any null check, so they need isValid to have returned true
 * first.
 */
package es.renlarel.json.migration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import es.renlarel.json.utils.JSONLocalizedString;

import java.io.Serializable;

@SuppressWarnings("unused")
public class JSONMigrationAlert implements Serializable {
  @Expose
  @SerializedName("app_version")
  private String appVersion;
  @Expose
  @SerializedName("title")
  private JSONLocalizedString title = null;
  @Expose
  @SerializedName("body")
  private JSONLocalizedString body = null;
  @Expose
  @SerializedName("promo")
  private JSONLocalizedString promo = null;
  @Expose
  @SerializedName("cancelable")
  private Boolean cancelable;
  @Expose
  @SerializedName("url")
  private JSONLocalizedString url;

  @Expose
  @SerializedName("button_image_base64")
  private String buttonImageBase64;

  public final String getAppVersion() {
    return this.appVersion;
  }

  /**
   * Throws NullPointerException if the JSON had no body object; the same holds for getPromo,
   * getTitle and getUrl with their own fields.
   */
  public final String getBody(final String language) {
    return this.body.translate(language);
  }

  public final String getButtonImageBase64() {
    return this.buttonImageBase64;
  }

  public final String getPromo(final String language) {
    return this.promo.translate(language);
  }

  public final String getTitle(final String language) {
    return this.title.translate(language);
  }

  public final String getUrl(final String language) {
    return this.url.translate(language);
  }

  /**
   * Unboxes the Boolean, so it throws NullPointerException when "cancelable" was absent; isValid
   * does not test this field.
   */
  public final boolean isCancelable() {
    return this.cancelable;
  }

  public final boolean isValid() {
    return this.title != null && this.body != null && this.promo != null && this.url != null && this.buttonImageBase64 != null;
  }
}
