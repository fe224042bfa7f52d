/*
 * Gson fills url from an og_image entry's "url" key, and getUrl gives null when that key is
 * absent.
 */
package es.renlarel.ads.local.feed.wordpress.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OgImage {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

}
