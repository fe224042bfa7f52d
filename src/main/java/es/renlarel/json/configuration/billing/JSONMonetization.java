/*
 * Groups the monetization settings decoded by Gson: ads, register, a temporal premium flag and
 * billing. Only ads and register have getters, and each returns its field as decoded, which is
 * null when the key was missing.
 */
package es.renlarel.json.configuration.billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import es.renlarel.json.configuration.register.JSONRegister;

import java.io.Serializable;

public class JSONMonetization implements Serializable {
	@Expose
	@SerializedName("ads")
	private JSONAds ads;

	@Expose
	@SerializedName("register")
	private JSONRegister register;

	@Expose
	@SerializedName("temporal_premium_enabled")
	private Boolean temporalPremiumEnabled;

	@Expose
	@SerializedName("billing")
	private JSONBilling billing;

	public final JSONAds getAds() {
		return this.ads;
	}

	public final JSONRegister getRegister() {
		return this.register;
	}
}
