/*
 * Describes a remotely configured dialog: an id, a localized title and description, cancel and
 * show-always flags, a target app version, an optional survey and a button container. Title and
 * description are resolved per language through JSONLocalizedString.translate. hasButtons and
 * hasValidSurvey hand the validity checks to the container and the survey.
 */
package es.renlarel.json.dialogs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import es.renlarel.json.utils.JSONLocalizedString;

import java.io.Serializable;

public class JSONRemoteDialog implements Serializable {
	@Expose
	@SerializedName("id")
	private String id;

	@Expose
	@SerializedName("title")
	private JSONLocalizedString title;

	@Expose
	@SerializedName("description")
	private JSONLocalizedString description;

	@Expose
	@SerializedName("cancelable")
	private Boolean cancelable;

	@Expose
	@SerializedName("show_always")
	private Boolean showAlways;

	@Expose
	@SerializedName("app_version")
	private String appVersion; // Versión de la app

	@Expose
	@SerializedName("survey")
	private JSONSurvey survey;

	@Expose
	@SerializedName("buttons")
	private JSONDialogButtonContainer buttons;


	public final String getAppVersion() {
		return this.appVersion;
	}

	public final JSONDialogButtonContainer getButtons() {
		return this.buttons;
	}

	/**
	 * Calls translate on the field directly, so the description must be present before this is
	 * called; the same holds for getTitle.
	 */
	public final String getDescription(final String lang) {
		return this.description.translate(lang);
	}

	public final String getId() {
		return this.id;
	}

	public final JSONSurvey getSurvey() {
		return this.survey;
	}

	public final String getTitle(final String lang) {
		return this.title.translate(lang);
	}

	public final boolean hasButtons() {
		return this.buttons != null && this.buttons.hasValidButton();
	}

	/**
	 * Reports only whether the key was absent, since no getter returns the cancelable value
	 * itself.
	 */
	public final boolean isCancelableUndefined() {
		return this.cancelable == null;
	}

	/**
	 * A missing show_always key counts as false.
	 */
	public final boolean isShowAlways() {
		return this.showAlways == null ? false : this.showAlways;
	}

	/**
	 * The survey's isValid can remove invalid options from its list, so calling this may change
	 * the survey.
	 */
	public final boolean hasValidSurvey() {
		return this.survey != null && this.survey.isValid();
	}
}
