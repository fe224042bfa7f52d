package es.renlarel.ads.sdk.provider.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Esta clase describe los conjuntos de parámetros requeridos en este proveedor de publicidad.
 */
public class JSONCustomAdParameters {
	/** Serialized Name: "id". */
	@SerializedName("id")
	@Expose
	private String id;

	/** Serialized Name: "html". */
	@SerializedName("html")
	@Expose
	private String html;

	/** Serialized Name: "url_click". */
	@SerializedName("url_click")
	@Expose
	private String urlClick;

	/** Serialized Name: "conditions". */
	@SerializedName("conditions")
	@Expose
	private JSONCustomAdConditions conditions;

	/**
	 * Método interno de acceso a condiciones aplicadas.
	 *
	 * @return El objeto que contiene las condiciones aplicables.
	 */
	public final JSONCustomAdConditions getConditions() {
		// Gson fills this field. It is null when "conditions" is absent, so check it before
		// calling isApplicable.
		return this.conditions;
	}

	/**
	 * Método interno de acceso al código html publicado.
	 *
	 * @return El código html del anuncio personalizado.
	 */
	public final String getHtml() {
		// Null when "html" is absent from the JSON.
		return this.html;
	}

	/**
	 * Método interno de acceso a la dirección url de &quot;click&quot;.
	 *
	 * @return El url asociado al click sobre el anuncio.
	 */
	public final String getUrlClick() {
		// Null when "url_click" is absent from the JSON.
		return this.urlClick;
	}
}
