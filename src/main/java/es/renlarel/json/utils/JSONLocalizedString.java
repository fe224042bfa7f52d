/*
 * Text with a fallback value and an optional list of per-language translations.
 */
package es.renlarel.json.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import es.renlarel.json.dialogs.JSONTranslation;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class JSONLocalizedString implements Serializable {
  @Expose
  @SerializedName("predetermined")
  private String predetermined;
  @Expose
  @SerializedName("translations")
  private List<JSONTranslation> translations;

  /**
   * Returns the text of the first valid translation whose language equals the argument ignoring
   * case, so "es" matches an entry tagged "ES".
   */
  public final String translate(final String language) {
    if (language != null && this.translations != null && !this.translations.isEmpty()) {
      for (final JSONTranslation jsonTranslation : this.translations) {
        if (jsonTranslation.isValid() && jsonTranslation.getLanguage().equalsIgnoreCase(language)) {
          return jsonTranslation.getText();
        }
      }
    }
    // Reached when language is null, the list is null or empty, or nothing matches; the result can
    // itself be null, which hasPredetermined lets callers test.
    return this.predetermined;
  }

  public final boolean hasPredetermined() {
    return this.predetermined != null && !this.predetermined.isEmpty();
  }
}
