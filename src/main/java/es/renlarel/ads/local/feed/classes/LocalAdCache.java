/*
 * Holds one house ad: a title, a description, a click URL and an image string, all fixed at
 * construction. getXML writes the four fields between tag pairs, and parseXML reads each field
 * back by splitting on its own pair. A round trip therefore works only while no field contains its
 * tag text. Any missing tag makes parseXML return null instead of throwing.
 */
package es.renlarel.ads.local.feed.classes;

public class LocalAdCache {

    private final String title, description, urlClick, bitmap;

    public LocalAdCache(String title, String description, String urlClick, String bitmap) {
        this.title = title;
        this.description = description;
        this.urlClick = urlClick;
        this.bitmap = bitmap;
    }

    public String getDescription() {
        return description;
    }

    /**
     * A description longer than len is cut to len characters including the "..." suffix; len 10
     * keeps 7 characters. A shorter one is returned whole.
     */
    public String getDescription(int len) {
        // If len is below 3 and the description is longer than len, len - 3 is negative and
        // substring throws.
        return description.length() <= len ? description : description.substring(0, len - 3) + "...";
    }

    public String getTitle() {
        return title;
    }

    public String getUrlClick() {
        return urlClick;
    }


    public String getBitmap() {
        // Newlines are removed on every read; the stored field keeps them.
        return bitmap.replace("\n", "");
    }

    /**
     * The title is stored under the "tag" element, not "title".
     */
    private static final String TAG_TITLE = "tag";
    private static final String TAG_DESCRIPTION = "description";
    private static final String TAG_URL = "url";
    private static final String TAG_IMAGE = "html";

    public static LocalAdCache parseXML(String XML) {
        try {
            // Taking [1] throws ArrayIndexOutOfBoundsException when the opening tag is absent; the
            // catch turns that into null. Only the first occurrence of each tag is used.
            String tag = XML.split("<" + TAG_TITLE + ">")[1].split("</" + TAG_TITLE + ">")[0];
            String description = XML.split("<" + TAG_DESCRIPTION + ">")[1].split("</" + TAG_DESCRIPTION + ">")[0];
            String url = XML.split("<" + TAG_URL + ">")[1].split("</" + TAG_URL + ">")[0];
            String html = XML.split("<" + TAG_IMAGE + ">")[1].split("</" + TAG_IMAGE + ">")[0];
            if (tag != null && url != null && html != null) {
                return new LocalAdCache(tag, description, url, html);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public String getXML() {
        return "<"+TAG_TITLE+">"+title+"</"+TAG_TITLE+">"+"<"+TAG_DESCRIPTION+">"+description+"</"+TAG_DESCRIPTION+">"+"<"+TAG_URL+">"+urlClick+"</"+TAG_URL+"><"+TAG_IMAGE+">"+bitmap+"</"+TAG_IMAGE+">";
    }


    @Override
    public String toString() {
        return "LocalAdCache{" +
                "\ntag='" + title + '\'' +
                ",\n urlClick='" + urlClick + '\'' +
                ",\n html='" + bitmap + '\'' +
                '}';
    }
}
