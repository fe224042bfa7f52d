/*
 * Plain Gson model holding two text values from a JSON object whose keys contain spaces;
 * @SerializedName maps those keys onto the fields. @Expose marks both fields for inclusion when
 * Gson is set to skip fields without it.
 */
package es.renlarel.ads.local.feed.wordpress.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TwitterMisc {

    @SerializedName("Escrito por")
    @Expose
    private String escritoPor;
    @SerializedName("Tiempo de lectura")
    @Expose
    private String tiempoDeLectura;

    public String getEscritoPor() {
        return escritoPor;
    }

    public void setEscritoPor(String escritoPor) {
        this.escritoPor = escritoPor;
    }

    public String getTiempoDeLectura() {
        return tiempoDeLectura;
    }

    public void setTiempoDeLectura(String tiempoDeLectura) {
        this.tiempoDeLectura = tiempoDeLectura;
    }

}
