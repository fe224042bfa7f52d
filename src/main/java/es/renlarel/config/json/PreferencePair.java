package es.renlarel.config.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Esta clase es una clase de datos que agrupa la información que se debe utilizar para realizar operaciones sobre las preferencias.
 */
public class PreferencePair {

	/** Serialized Name: "key". */
	@SerializedName("key")
	@Expose
	private String key;

	/** Serialized Name: "value". */
	@SerializedName("value")
	@Expose
	private String value;

	/**
	 * Constructor de la clase.
	 */
	public PreferencePair() { }

	/**
	 * Constructor para poder abstraer preferencias de una manera sencilla.
	 *
	 * @param key   La clave de la preferencia.
	 * @param value El valor de la preferencia.
	 */
	public PreferencePair(final String key, final String value) {
		// No validation happens here; isValid decides whether the pair can be used.
		this.key = key;
		this.value = value;
	}

	/**
	 * Este método obtiene la clave de la preferencia que gestionamos.
	 *
	 * @return La clave de la preferencia.
	 */
	@SuppressWarnings("unused")
	public final String getKey() {
		return this.key;
	}

	/**
	 * Este método obtiene el valor asociado a la preferencia que gestionamos.
	 *
	 * @return El valor de la preferencia.
	 */
	@SuppressWarnings("unused")
	public final String getValue() {
		return this.value;
	}

	/**
	 * Método para poder validar la información contenida en el objeto.
	 *
	 * @return Un objeto boolean que es true si el objeto contiene datos válidos y false en otro caso.
	 */
	@SuppressWarnings({"BooleanMethodIsAlwaysInverted", "SimplifiableIfStatement", "CallToTrivialLambda"})
	public final boolean isValid() {
		// Key and value must both be non-null and non-empty. A whitespace-only string such as " "
		// still counts as valid. An instance from the no-argument constructor stays invalid until
		// both fields are set.
		return (this.key != null && this.key.length() != 0) && (this.value != null && this.value.length() != 0);
	}
}
