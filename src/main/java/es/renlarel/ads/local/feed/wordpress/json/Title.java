/*
 * Gson fills rendered from the title object's "rendered" key, and getRendered gives null when that
 * key is absent.
 */
package es.renlarel.ads.local.feed.wordpress.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Title {

    @SerializedName("rendered")
    @Expose
    private String rendered;

    public String getRendered() {
        return rendered;
    }

}
