/*
 * Holds up to three optional buttons, decoded from the positive, neutral and negative keys, and
 * reports whether at least one of them can be shown.
 */
package es.renlarel.json.dialogs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Es la tupla que contiene los botones a mostrar
 *
 */
public class JSONDialogButtonContainer implements Serializable {
	@Expose
	@SerializedName("positive")
	private JSONDialogButton positive;

	@Expose
	@SerializedName("neutral")
	private JSONDialogButton neutral;

	@Expose
	@SerializedName("negative")
	private JSONDialogButton negative;


	public final JSONDialogButton getNegative() {
		return this.negative;
	}

	public final JSONDialogButton getNeutral() {
		return this.neutral;
	}

	public final JSONDialogButton getPositive() {
		return this.positive;
	}

	/**
	 * Checks positive, then neutral, then negative, and returns true at the first non-null button
	 * whose hasValidUrl passes. For example, a null positive with a valid negative still gives
	 * true, while three null buttons give false.
	 */
	public final boolean hasValidButton() {
		if (this.positive != null && this.positive.hasValidUrl()) {
			return true;
		} else if (this.neutral != null && this.neutral.hasValidUrl()) {
			return true;
		} else if (this.negative != null && this.negative.hasValidUrl()) {
			return true;
		} else {
			return false;
		}
	}
}
