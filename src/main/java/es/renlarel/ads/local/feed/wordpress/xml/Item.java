/*
 * Plain holder for one feed entry: title, link, comments, author, publish date, category, guid,
 * description, encoded body and comment-feed address. It contains no logic. Every field is
 * package-private and exposed through get/set pairs that read or assign it directly.
 */
package es.renlarel.ads.local.feed.wordpress.xml;

import java.util.Date;
import java.util.List;

public class Item {
    String title;
    String link;
    /**
     * Null until set. getcomments hands back this same list, so edits made through it change the
     * item.
     */
    List<String> comments;
    String creator;
    /**
     * A mutable Date stored by reference, so changing the returned object alters the item's value.
     */
    Date pubDate;
    String category;
    /**
     * Nested object. It stays null when no guid was assigned, so check for null before calling its
     * getters.
     */
    Guid guid;
    String description;
    /**
     * Kept apart from description. The two strings are stored and returned independently, and
     * neither one fills in the other.
     */
    String encoded;
    String commentRss;

    //getters y setters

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

    public List<String> getcomments() {
        return this.comments;
    }

    public void setcomments(List<String> comments) {
        this.comments = comments;
    }

    public String getcreator() {
        return this.creator;
    }

    public void setcreator(String creator) {
        this.creator = creator;
    }

    public Date getpubDate() {
        return this.pubDate;
    }

    public void setpubDate(Date pubDate) {
        this.pubDate = pubDate;
    }

    public String getcategory() {
        return this.category;
    }

    public void setcategory(String category) {
        this.category = category;
    }

    public Guid getguid() {
        return this.guid;
    }

    public void setguid(Guid guid) {
        this.guid = guid;
    }

    public String getdescription() {
        return this.description;
    }

    public void setdescription(String description) {
        this.description = description;
    }

    public String getencoded() {
        return this.encoded;
    }

    public void setencoded(String encoded) {
        this.encoded = encoded;
    }

    public String getcommentRss() {
        return this.commentRss;
    }

    public void setcommentRss(String commentRss) {
        this.commentRss = commentRss;
    }
}
