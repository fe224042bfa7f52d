/*
 * A dialog button made of a link URL and a localized label.
 */
package es.renlarel.json.dialogs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import es.renlarel.json.utils.JSONLocalizedString;

import java.io.Serializable;

public class JSONDialogButton implements Serializable {
	@Expose
	@SerializedName("url")
	private String url;

	@Expose
	@SerializedName("text")
	private JSONLocalizedString text;

	public final JSONLocalizedString getText() {
		return this.text;
	}

	public final String getUrl() {
		return this.url;
	}

	/**
	 * The http prefix also accepts https. A button without text is not valid.
	 */
	public final boolean hasValidUrl() {
		// JSONDialogButtonContainer.hasValidButton relies on this check. A null or empty URL fails
		// before startsWith is reached, and a label whose hasPredetermined returns false also
		// fails.
		return this.url != null && !this.url.isEmpty() && this.url.startsWith("http") && this.text != null && this.text.hasPredetermined();
	}
}
