/*
 * Root object that Gson fills from the configuration JSON, holding a monetization section and a
 * discounts section under those keys. Only the monetization section has a getter.
 */
package es.renlarel.json.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import es.renlarel.json.configuration.billing.JSONMonetization;
import es.renlarel.json.configuration.promo.JSONPromocionable;

public class Configuration {
	@SerializedName("monetization")
	@Expose
	private JSONMonetization monetization;

	@SerializedName("discounts")
	@Expose
	private JSONPromocionable discounts;


	public final JSONMonetization getMonetization() {
		return this.monetization;
	}
}
