package es.renlarel.ads.local.feed.wordpress.xml;

/**
 * A channel link: the plain link text, or an atom:link with its href and rel attributes.
 */
public class Link {
    String href;
    String rel;
    String text;

    //getters y setters

    public String gethref() {
        return this.href;
    }

    public void sethref(String href) {
        this.href = href;
    }

    public String getrel() {
        return this.rel;
    }

    public void setrel(String rel) {
        this.rel = rel;
    }

    public String gettext() {
        return this.text;
    }

    public void settext(String text) {
        this.text = text;
    }
}
