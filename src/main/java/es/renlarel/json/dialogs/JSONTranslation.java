/*
 * A language and text pair decoded by Gson.
 */
package es.renlarel.json.dialogs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JSONTranslation implements Serializable {
	@Expose
	@SerializedName("language")
	private String language;

	@Expose
	@SerializedName("text")
	private String text;

	public final String getLanguage() {
		return this.language;
	}

	public final String getText() {
		return this.text;
	}

	public final boolean isValid() {
		// Both fields must be present and the language must not be empty, while an empty text
		// still counts as valid.
		return this.language == null || this.text == null ? false : !this.language.isEmpty();
	}
}
