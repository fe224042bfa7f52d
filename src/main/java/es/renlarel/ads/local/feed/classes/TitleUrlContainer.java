/*
 * Holds one feed entry: title, link, description and image URL. The two- to four-argument
 * constructors fill missing text fields with "" and strip every "<" from title, description and
 * url, but not from image. The one-argument constructor leaves the other three fields null and
 * skips stripping, and the setters store values unchanged. getXML and parseXML use the same flat
 * tag-pair string format as LocalAdCache, and parseXML requires all four tags.
 */
package es.renlarel.ads.local.feed.classes;

public class TitleUrlContainer {
    private String title;
    private String url;
    private String description;
    private String image;

    public TitleUrlContainer(String title, String url) {
        this.title = title;
        this.url = url;
        this.description = "";
        this.image = "";
        depurar();
    }

    public TitleUrlContainer(String title, String url, String description) {
        this.title = title;
        this.url = url;
        this.description = description;
        this.image = "";
        depurar();
    }

    public TitleUrlContainer(String title, String url, String description, String image) {
        this.title = title;
        this.url = url;
        this.image = image;
        this.description = description;
        depurar();
    }

    /**
     * Removes only "<", so "a<b>" becomes "ab>". Each of title, description and url must be
     * non-null here, or replace throws NullPointerException.
     */
    private void depurar() {
        title = title.replace("<", "");
        description = description.replace("<", "");
        url = url.replace("<", "");
    }

    /**
     * Leaves url, description and image null; the RSS parser fills them later through the setters,
     * so none of them has "<" stripped.
     */
    public TitleUrlContainer(String title) {
        this.title = title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    private static final String TAG_TITLE = "title";
    private static final String TAG_DESCRIPTION = "description";
    private static final String TAG_URL = "url";
    private static final String TAG_IMAGE = "image";

    /**
     * Each field is found independently by its tags, so tag order in the input does not matter.
     * Values still go through the four-argument constructor, which strips "<".
     */
    public static TitleUrlContainer parseXML(String XML) {
        try {
            String title = XML.split("<" + TAG_TITLE + ">")[1].split("</" + TAG_TITLE + ">")[0];
            String url = XML.split("<" + TAG_URL + ">")[1].split("</" + TAG_URL + ">")[0];
            String description = XML.split("<" + TAG_DESCRIPTION + ">")[1].split("</" + TAG_DESCRIPTION + ">")[0];
            String image = XML.split("<" + TAG_IMAGE + ">")[1].split("</" + TAG_IMAGE + ">")[0];
            if (title != null && url != null && description != null && image != null) {
                return new TitleUrlContainer(title, url, description, image);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public String getXML() {
        // Writes the fields in the order title, description, image, url; parseXML does not depend
        // on this order.
        return "<" + TAG_TITLE + ">" + title + "</" + TAG_TITLE + ">" + "<" + TAG_DESCRIPTION + ">" + description + "</" + TAG_DESCRIPTION + ">" + "<" + TAG_IMAGE + ">" + image + "</" + TAG_IMAGE + ">" + "<" + TAG_URL + ">" + url + "</" + TAG_URL + ">";
    }

    @Override
    public String toString() {
        return "TitleUrlContainer{" +
                "title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
