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
   * Raw List holding ListaCamara items; null when the JSON has no listaCamaras key.
   */
  public final List getListaCamaras() {
    return this.listaCamaras;
  }
}
