/*
 * Maps five optional provider sections, each a JSONProvider, from keys with the same names.
 * Getters exist for admob, casai and renlarel.
 */
package es.renlarel.json.configuration.billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JSONProviders implements Serializable {
	@Expose
	@SerializedName("renlarel")
	private JSONProvider renlarel;

	@Expose
	@SerializedName("admob")
	private JSONProvider admob;

	@Expose
	@SerializedName("huawei")
	private JSONProvider huawei;

	@Expose
	@SerializedName("yandex")
	private JSONProvider yandex;

	@Expose
	@SerializedName("casai")
	private JSONProvider casai;

	public final JSONProvider getAdmob() {
		return this.admob;
	}

	public final JSONProvider getCasai() {
		return this.casai;
	}

	public final JSONProvider getRenlarel() {
		return this.renlarel;
	}

	/**
	 * True only when admob, huawei, yandex and casai are all null. renlarel is not checked.
	 */
	public final boolean hasNoProvider() {
		// The checks run in a fixed order and stop at the first non-null provider. The casai test
		// decides the result only when the three earlier fields are all null.
		if (this.admob != null) {
			return false;
		} else if (this.huawei != null) {
			return false;
		} else if (this.yandex != null) {
			return false;
		} else {
			return this.casai == null;
		}
	}
}
