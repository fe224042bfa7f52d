package es.renlarel.json.certificados;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Esta clase se utiliza para obtener la información de la firma o datos que la describe de cara a poder realizar la validación del origen de la
 * aplicación.
 */
@SuppressWarnings({"CallToTrivialLambda", "SimplifiableIfStatement"})
public class JSONSignature implements Serializable {

	/** Serialized Name: "algorithm". */
	@SerializedName("algorithm")
	@Expose
	private String algorithm;

	/** Serialized Name: "key". */
	@SerializedName("key")
	@Expose
	private String key;

	/**
	 * Este método obtiene el algoritmo de la firma.
	 *
	 * @return El nombre del algoritmo de validación de firmas.
	 */
	@SuppressWarnings("unused")
	public final String getAlgorithm() {
		// Returns null when "algorithm" is absent from the JSON. Callers must handle that before
		// using the value.
		return this.algorithm;
	}

	/**
	 * Este método obtiene la clave de la firma.
	 *
	 * @return La clave de la firma.
	 */
	public final String getKey() {
		// Returns null when "key" is absent from the JSON.
		return key;
	}
}
