/*
 * Gson root object for a camera payload. Its single key, listaCamaras, maps to a list of
 * ListaCamara entries.
 */
package es.renlarel.wallpapers.galicia.meteogalicia.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class Camaras implements Serializable {
  @Expose
  @SerializedName("listaCamaras")
  private List<ListaCamara> listaCamaras = null;

  /**
   * Null when the JSON has no listaCamaras key.
   */
  public final List<ListaCamara> getListaCamaras() {
    return this.listaCamaras;
  }
}
