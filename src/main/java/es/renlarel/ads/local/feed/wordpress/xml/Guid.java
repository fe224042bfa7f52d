/*
 * Holds an item's guid text and a flag for whether that text is a permalink; the flag reads false
 * until set.
 */
package es.renlarel.ads.local.feed.wordpress.xml;

public class Guid {
    boolean isPermaLink;
    String text;

    //getters y setters

    public boolean getisPermaLink() {
        return this.isPermaLink;
    }

    public void setisPermaLink(boolean isPermaLink) {
        this.isPermaLink = isPermaLink;
    }

    public String gettext() {
        return this.text;
    }

    public void settext(String text) {
        this.text = text;
    }
}
