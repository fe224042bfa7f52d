package es.renlarel.ads.local.feed.wordpress.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One post of the WordPress REST list (wp-json/wp/v2/posts): only the fields the house ads use.
 */
public class WordPressJsonClas {

    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("title")
    @Expose
    private Title title;
    @SerializedName("yoast_head_json")
    @Expose
    private YoastHeadJson yoastHeadJson;

    public String getLink() {
        return link;
    }

    public Title getTitle() {
        return title;
    }

    public YoastHeadJson getYoastHeadJson() {
        return yoastHeadJson;
    }

}
