package es.renlarel.ads.local.feed.wordpress.xml;

/**
 * The channel image: its picture url, and the title and link it stands for.
 */
public class Image {
    String url;
    String title;
    String link;

    //getters y setters

    public String geturl() {
        return this.url;
    }

    public void seturl(String url) {
        this.url = url;
    }

    public String gettitle() {
        return this.title;
    }

    public void settitle(String title) {
        this.title = title;
    }

    public String getlink() {
        return this.link;
    }

    public void setlink(String link) {
        this.link = link;
    }
}
