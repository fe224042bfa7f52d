/*
 * One survey answer, made of an answer id and a localized text.
 */
package es.renlarel.json.dialogs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import es.renlarel.json.utils.JSONLocalizedString;

import java.io.Serializable;

public class JSONRemoteSurveyOption implements Serializable {
	@Expose
	@SerializedName("answer_id")
	private String answerId;

	@Expose
	@SerializedName("text")
	private JSONLocalizedString text;


	public final String getAnswerId() {
		return this.answerId;
	}

	public final JSONLocalizedString getText() {
		return this.text;
	}

	/**
	 * An option needs both an answer id and a text, and the text's hasPredetermined must return
	 * true. JSONSurvey.isValid removes options for which this returns false.
	 */
	public final boolean isValid() {
		if (this.text == null || this.answerId == null) {
			return false;
		} else {
			return this.text.hasPredetermined();
		}
	}
}
