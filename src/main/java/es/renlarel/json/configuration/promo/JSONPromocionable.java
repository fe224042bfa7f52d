/*
 * Gson target for the discounts section: an untyped promotions list and a promos URL string, with
 * no accessors.
 */
package es.renlarel.json.configuration.promo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JSONPromocionable implements Serializable {
	@Expose
	@SerializedName("promotions")
	private List<Object> promociones;

	@Expose
	@SerializedName("promos_url")
	private String promosUrl;
}
