/*
 * Gson model for a news notice, shaped as the JSON in the class comment. The getters return the
 * fields as parsed.
 */
package es.renlarel.json.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * json mode
 * <p>
 * {"app_version": "<version>","cancelable":"true/false","url":"<url>"}
 * </p>
 */
@SuppressWarnings("unused")
public class JSONNoticia implements Serializable {
  @Expose
  @SerializedName("app_version")
  private String app_version;
  @Expose
  @SerializedName("cancelable")
  private Boolean cancelable;
  @Expose
  @SerializedName("url")
  private String url;

  public final String getAppVersion() {
    return this.app_version;
  }

  /**
   * Unboxing is only without NullPointerException after isValid has returned true, since isValid
   * is what requires the flag.
   */
  public final boolean isCancelable() {
    return this.cancelable;
  }

  public final String getUrl() {
    return this.url;
  }

  /**
   * An empty url string counts as invalid, the same as a missing one.
   */
  public final boolean isValid() {
    return this.url != null &&
      !this.url.isEmpty() &&
      this.cancelable != null;
  }
}
