/*
 * Declares four constants for WordPress feed variants, in XML or JSON form.
 */
package es.renlarel.ads.local.feed.classes;

public enum FeedType {

    WORDPRESS_XML_WEB,
    WORDPRESS_XML_ADVANCED,
    WORDPRESS_JSON_WEB,
    WORDPRESS_JSON_ADVANCED
}
