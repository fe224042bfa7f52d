package es.renlarel.activity.license.oss;

import parcelables.ParcelCreators;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Esta clase describe los atributos de licencia utilizados para almacenar información sobre el uso de librerías con código abierto.
 */
public final class LicenciaOSS implements Comparable, Parcelable {
	/**
	 * Atributo para poder extraer instancias de este objeto desde un parcel.
	 */
	public static final Creator<LicenciaOSS> CREATOR = new ParcelCreators(8);

	/** Esta variable almacena el nombre de la librería con código abierto. */
	//region Atributo <name>.
	public final String name;
	//endregion

	/** Esta variable almacena el offset del archivo de texto que contiene el acuerdo de licencia relacionado con la librería con código abierto. */
	//region Atributo <offset>.
	public final long offset;
	//endregion

	/** Esta variable almacena la longitud en bytes del archivo de texto que contiene el acuerdo de licencia relacionado con la librería con código abierto. */
	//region Atributo <length>.
	public final int length;
	//endregion

	/** Esta variable almacena el nombre del archivo de texto que contiene el acuerdo de licencia relacionado con la librería con código abierto. */
	//region Atributo <path>.
	public final String path;
	//endregion

	/**
	 * Este constructor será utilizado para crear un objeto LicenciaOSS con toda la información requerida.
	 *
	 * @param offset El offset con el que empieza el acuerdo de licencia en el archivo que contiene una aglomeración de licencias que se distribuyen con la aplicación.
	 * @param name El nombre de la librería con código abierto.
	 * @param length La longitud en bytes del acuerdo de licencia que contiene la librería con código abierto.
	 */
	//region Constructores.
	public LicenciaOSS(long offset, String name, int length) {
		// Path is always the empty string here, never null, so writeToParcel writes a valid string
		// and toString prints "Path: " with nothing after it.
		this.name = name;
		this.offset = offset;
		this.length = length;
		this.path = "";
	}
	//endregion

	/**
	 * Este constructor sirve para poder extraer datos a partir de un parcel en un objeto de esta clase.
	 *
	 * @param in El parcel que contiene los atributos a extraer.
	 */
	public LicenciaOSS(Parcel in) {
		// Read order must match writeToParcel exactly: name, offset, length, path. Reordering only
		// one side assigns values to the wrong fields.
		this.name = in.readString();
		this.offset = in.readLong();
		this.length = in.readInt();
		this.path = in.readString();
	}

	/**
	 * Método de la interfaz Parcelable.
	 *
	 * @return Un int que describe los posibles valores de bitmask.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Este método sirve para poder guardar los datos de esta clase en un parcel.
	 *
	 * @param dest El parcel en el que se almacenan los atributos.
	 * @param flags Parámetro no utilizado.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order is the contract with the Parcel constructor, so change both together.
		dest.writeString(this.name);
		dest.writeLong(this.offset);
		dest.writeInt(this.length);
		dest.writeString(this.path);
	}

	/**
	 * Este método implementa la comparación entre objetos de esta clase.
	 *
	 * @param o El objeto a comparar.
	 *
	 * @return Un int con el resultado de la comparación.
	 */
	@Override
	public int compareTo(Object o) {
		// Ordering uses the name only. A null name throws NullPointerException, and a
		// non-LicenciaOSS argument throws ClassCastException because Comparable is raw.
		return this.name.compareTo(((LicenciaOSS) o).name);
	}

	/**
	 * Este método comprueba si dos objetos son iguales.
	 *
	 * @param obj EL objeto a comparar.
	 *
	 * @return Un boolean que es true si este objeto es igual al pasado por parámetro y false si son distintos.
	 */
	@Override
	public boolean equals(Object obj) {
		// Equality uses only the name, in line with compareTo and hashCode. Two entries with the
		// same name but different offsets count as equal, so a set keeps just one.
		if (!(obj instanceof LicenciaOSS)) return false;
		else return (this.name.equals(((LicenciaOSS) obj).name));
	}

	/**
	 * Este método implementa el acceso a un hashcode identificativo de este objeto.
	 *
	 * @return Un int con el resultado de la operación.
	 */
	@Override
	public int hashCode() {
		// Must stay consistent with equals. A null name throws NullPointerException.
		return this.name.hashCode();
	}

	/**
	 * Este método devuelve una representación textual de este objeto.
	 *
	 * @return Un String que representa a a este objeto.
	 */
	@Override
	public String toString() {
		return "Name: " + this.name + "\nOffset: " + this.offset + "\nLength: " + this.length + "\nPath: " + this.path;
	}
}
