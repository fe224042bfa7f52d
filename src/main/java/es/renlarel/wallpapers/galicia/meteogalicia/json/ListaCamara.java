/*
 * Gson model for one entry of the listaCamaras array, with ten fields, each filled from the JSON
 * key of the same name. Getters exist only for imaxeCamara, nomeCamara, lat and lon. The other six
 * fields are parsed but not read by this class.
 */
package es.renlarel.wallpapers.galicia.meteogalicia.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings({"unused", "RedundantSuppression"})
public class ListaCamara implements Serializable {
  @Expose
  @SerializedName("identificador")
  private Integer identificador;
  @Expose
  @SerializedName("idConcello")
  private Integer idConcello;
  @Expose
  @SerializedName("concello")
  private String concello;
  @Expose
  @SerializedName("provincia")
  private String provincia;
  @Expose
  @SerializedName("nomeCamara")
  private String nomeCamara;
  @Expose
  @SerializedName("imaxeCamara")
  private String imaxeCamara;
  @Expose
  @SerializedName("imaxeCamaraMini")
  private String imaxeCamaraMini;
  // Boxed so that a missing coordinate stays null; a caller that unboxes the value from getLon or
  // getLat would then throw NullPointerException.
  @Expose
  @SerializedName("lon")
  private Double lon;
  @Expose
  @SerializedName("lat")
  private Double lat;
  // Kept as the raw string from the JSON; no date parsing happens here.
  @Expose
  @SerializedName("dataUltimaAct")
  private String dataUltimaAct;

  public final String getImaxeCamara() {
    return this.imaxeCamara;
  }

  public final Double getLat() {
    return this.lat;
  }

  public final Double getLon() {
    return this.lon;
  }

  public final String getNomeCamara() {
    return this.nomeCamara;
  }
}
