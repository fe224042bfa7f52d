package es.renlarel.ads.local.feed.wordpress.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The SEO block (Yoast) of a post: its description, share images and author line.
 */
public class YoastHeadJson {

    @SerializedName("og_description")
    @Expose
    private String ogDescription;
    @SerializedName("og_image")
    @Expose
    private List<OgImage> ogImage;
    @SerializedName("twitter_misc")
    @Expose
    private TwitterMisc twitterMisc;

    public String getOgDescription() {
        return ogDescription;
    }

    public List<OgImage> getOgImage() {
        return ogImage;
    }

    public TwitterMisc getTwitterMisc() {
        return twitterMisc;
    }

}
