/*
 * Plain holder for a feed channel: title, links, description, build date, language, update
 * settings, generator, image and the list of items. It has no parsing or checks of its own. Every
 * field is package-private and reached through matching get/set pairs that read or assign the
 * field directly.
 */
package es.renlarel.ads.local.feed.wordpress.xml;

import java.util.Date;
import java.util.List;

public class Channel {
    String title;
    List<Link> link;
    /**
     * Typed as Object, so any value can be stored and callers must check and cast what they read.
     */
    Object description;
    Date lastBuildDate;
    String language;
    String updatePeriod;
    /**
     * A primitive, so it reads 0 until set, and an unset value cannot be told apart from a real 0.
     */
    int updateFrequency;
    String generator;
    Image image;
    /**
     * Null until set. getitem returns this same list reference rather than a copy, so changes
     * through it reach the channel.
     */
    List<Item> item;

    //getters y setters

    public String gettitle() {
        return this.title;
    }

    public void settitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored reference, which is null when setlink was never called.
     */
    public List<Link> getlink() {
        return this.link;
    }

    public void setlink(List<Link> link) {
        this.link = link;
    }

    public Object getdescription() {
        return this.description;
    }

    public void setdescription(Object description) {
        this.description = description;
    }

    public Date getlastBuildDate() {
        return this.lastBuildDate;
    }

    public void setlastBuildDate(Date lastBuildDate) {
        this.lastBuildDate = lastBuildDate;
    }

    public String getlanguage() {
        return this.language;
    }

    public void setlanguage(String language) {
        this.language = language;
    }

    public String getupdatePeriod() {
        return this.updatePeriod;
    }

    public void setupdatePeriod(String updatePeriod) {
        this.updatePeriod = updatePeriod;
    }

    public int getupdateFrequency() {
        return this.updateFrequency;
    }

    public void setupdateFrequency(int updateFrequency) {
        this.updateFrequency = updateFrequency;
    }

    public String getgenerator() {
        return this.generator;
    }

    public void setgenerator(String generator) {
        this.generator = generator;
    }

    public Image getimage() {
        return this.image;
    }

    public void setimage(Image image) {
        this.image = image;
    }

    public List<Item> getitem() {
        return this.item;
    }

    public void setitem(List<Item> item) {
        this.item = item;
    }
}
