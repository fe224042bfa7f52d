/*
 * Describes one ad unit as decoded by Gson: a code, a priority, a tag and two timing integers.
 * Each getter swaps a missing field for a default and stores that default, so after the first call
 * the field is no longer null.
 */
package es.renlarel.json.configuration.billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JSONAnuncio implements Serializable {
	@SerializedName("code")
	@Expose
	private String code;

	@SerializedName("priority")
	@Expose
	private Integer priority;

	@SerializedName("tag")
	@Expose
	private String tag;

	@SerializedName("time_after")
	@Expose
	private Integer timeAfter;

	@SerializedName("time_before")
	@Expose
	private Integer timeBefore;

	/**
	 * JSONProvider tests this for emptiness to drop unusable entries, so a missing code and an
	 * empty one are treated the same.
	 */
	public final String getCode() {
		if (this.code == null) {
			this.code = "";
		}
		return this.code;
	}

	/**
	 * The field is an Integer so that absence can be told apart from zero; with no priority key
	 * this returns 0 and sets the field to 0.
	 */
	public final int getPriority() {
		if (this.priority == null) {
			this.priority = 0;
		}
		return this.priority;
	}

	public final String getTag() {
		if (this.tag == null) {
			this.tag = "";
		}
		return this.tag;
	}

	public final int getTimeAfter() {
		if (this.timeAfter == null) {
			this.timeAfter = 0;
		}
		return this.timeAfter;
	}

	public final int getTimeBefore() {
		if (this.timeBefore == null) {
			this.timeBefore = 0;
		}
		return this.timeBefore;
	}
}
