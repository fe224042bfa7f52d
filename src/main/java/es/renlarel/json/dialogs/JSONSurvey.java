/*
 * Pairs a survey type string with its options. getOptionType maps the type to a numeric code, and
 * isValid uses that code to decide whether the options must be checked.
 */
package es.renlarel.json.dialogs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Contiene las cuestiones de la encuesta y las opciones
 *
 */
public class JSONSurvey implements Serializable {
	@Expose
	@SerializedName("type")
	private String type;

	@Expose
	@SerializedName("options")
	private ArrayList<JSONRemoteSurveyOption> options;


	public final ArrayList getOptions() {
		return this.options;
	}

	/**
	 * Unknown or missing types fall through to 1, which isValid rejects; for example,
	 * multi_selection gives 2 and text gives 4.
	 */
	public final int getOptionType() {
		if (this.type != null) {
			switch (this.type) {
				case "text":
					return 4;
				case "single_selection":
					return 3;
				case "multi_selection":
					return 2;
			}
		}

		return 1;
	}

	public final boolean isValid() {
		int optType = this.getOptionType();
		if (optType == 1) {
			return false;
		} else {
			// Selection types require options. Null or invalid ones are removed in place, working
			// from the end so indices stay valid, and the survey passes only if some remain. The
			// text type needs no options.
			if (optType == 2 || optType == 3) {
				if (this.options == null || this.options.size() == 0) {
					return false;
				}

				for (int i = this.options.size() - 1; i >= 0; --i) {
					if (this.options.get(i) == null || !this.options.get(i).isValid()) {
						this.options.remove(i);
					}
				}

				return this.options.size() != 0;
			} else {
				return true;
			}
		}
	}
}
