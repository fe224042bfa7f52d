package es.renlarel.ads.sdk.provider.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Esta clase contiene la respuesta del proveedor de anuncios personalizados.
 */
public class JSONCustomAdServerResponse {
	/** Serialized Name: "refreshInterval". */
	@SerializedName("refreshInterval")
	@Expose
	private String refreshInterval;

	/** Serialized Name: "banners". */
	@SerializedName("banners")
	@Expose
	private List<JSONCustomAdParameters> banners = null;

	/** Serialized Name: "interstitials". */
	@SerializedName("interstitials")
	@Expose
	private List<JSONCustomAdParameters> interstitials = null;

	/**
	 * Método de acceso a los datos sobre intersticiales.
	 *
	 * @return La lista de datos sobre intersticiales.
	 */
	@SuppressWarnings("unused")
	public final List getInterstitials() {
		// Returns the Gson-filled list itself, not a copy. It is null when "interstitials" is
		// absent. The list is raw, so callers must cast elements to JSONCustomAdParameters.
		return this.interstitials;
	}
}
