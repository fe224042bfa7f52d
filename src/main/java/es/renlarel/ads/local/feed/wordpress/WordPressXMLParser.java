/*
 * Fetches a WordPress RSS feed on a background thread and walks it with a pull parser. Inside each
 * item it collects title, link, description and the media:content url attribute into a
 * TitleUrlContainer. When the item ends and its image loads as a Bitmap, the item becomes a
 * LocalAdCache holding the image encoded by InterstitialHtmlGenerator.parseBitmap. The list is
 * passed to AdCache.save under the preference key. Every exception is swallowed, so a broken
 * download or malformed feed simply saves nothing.
 */
package es.renlarel.ads.local.feed.wordpress;

import android.graphics.Bitmap;

import es.renlarel.ads.local.classes.AdCache;
import es.renlarel.ads.local.feed.InterstitialHtmlGenerator;
import es.renlarel.ads.local.feed.classes.HTML;
import es.renlarel.ads.local.feed.classes.LocalAdCache;
import es.renlarel.ads.local.feed.classes.TitleUrlContainer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class WordPressXMLParser {

    public static void loadNewsFromWebsite(String website, final String preference) {
        String feed = website + ((website.endsWith("/")) ? "" : "/") + "feed/";
        load(feed, preference);
    }

    public static void loadNewsFromCompleteURL(final String feed, final String preference) {
        load(feed, preference);
    }

    private static void load(final String feed, final String preference) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // latin1 is true, so the body is decoded as ISO-8859-1 and entity fixes are
                    // applied per line. A null result makes getBytes throw into the outer catch.
                    String xml_feed = HTML.descargarEsperando(feed, true);
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

                    // Without namespace handling, getName returns "media:content" with its prefix,
                    // which is what the literal comparisons below rely on.
                    factory.setNamespaceAware(false);

                    XmlPullParser xpp = factory.newPullParser();
                    // The string is re-encoded with the platform default charset, and passing a
                    // null encoding to setInput leaves the parser to detect the encoding from the
                    // bytes.
                    InputStream is = new ByteArrayInputStream(xml_feed.getBytes());
                    xpp.setInput(is, null);
                    int eventType = xpp.getEventType();

                    // True only between an item's start and end tags, so the channel's own title,
                    // link and description are ignored.
                    boolean itemEntro = false;
                    TitleUrlContainer titleUrlContainer = null;
                    ArrayList<LocalAdCache> localArrayList = new ArrayList<>();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {

                            if (xpp.getName().equalsIgnoreCase("item")) {
                                itemEntro = true;
                            } else if (xpp.getName().equalsIgnoreCase("title")) {
                                if (itemEntro) {
                                    // nextText leaves the parser on the title's END_TAG, so the
                                    // next() call at the bottom of the loop continues after the
                                    // element.
                                    String text = xpp.nextText();
                                    // Each title starts a fresh container and drops any unfinished
                                    // one, so a link or description appearing before the title in
                                    // an item is lost.
                                    titleUrlContainer = new TitleUrlContainer(text);
                                }
                            } else if (xpp.getName().equalsIgnoreCase("link")) {
                                if (itemEntro) {
                                    String text = xpp.nextText();
                                    if (titleUrlContainer != null) {
                                        // Only applied once a title has created the container.
                                        titleUrlContainer.setUrl(text);
                                    }
                                }
                            } else if (xpp.getName().equalsIgnoreCase("comments")) {

                            } else if (xpp.getName().equalsIgnoreCase("description")) {
                                if (itemEntro) {
                                    String text = xpp.nextText();
                                    if (titleUrlContainer != null) {
                                        titleUrlContainer.setDescription(text);
                                    }
                                }
                            } else if (xpp.getName().equalsIgnoreCase("pubDate")) {

                            } else if (xpp.getName().equalsIgnoreCase("media:content")) {
                                if (itemEntro && titleUrlContainer != null) {
                                    // getAttributeValue returns null when the attribute is
                                    // missing; the end-of-item check handles that by skipping the
                                    // fetch.
                                    titleUrlContainer.setImage(xpp.getAttributeValue(null, "url"));
                                }
                            } else if (xpp.getName().equalsIgnoreCase("media:title")) {

                            }

                        } else if (eventType == XmlPullParser.END_TAG && xpp.getName().equalsIgnoreCase("item")) {
                            // The finished item becomes a house ad when its picture can be fetched.
                            // Reset so the fields of the next item cannot attach to this one.
                            itemEntro = false;
                            if (titleUrlContainer != null) {
                                // A null image skips the download, and a failed download yields no
                                // ad. Either way the container is dropped.
                                Bitmap bitmap = titleUrlContainer.getImage() == null ? null : AdCache.getBitmapFromURL(titleUrlContainer.getImage());
                                if (bitmap != null) {
                                    localArrayList.add(new LocalAdCache(titleUrlContainer.getTitle(), titleUrlContainer.getDescription(),
                                            titleUrlContainer.getUrl(), InterstitialHtmlGenerator.parseBitmap(bitmap)));
                                }
                                titleUrlContainer = null;
                            }
                        }
                        // Advances to the next event; after nextText this moves past the element
                        // that was just read.
                        eventType = xpp.next();
                    }
                    // Passes the list to AdCache.save even when it is empty.
                    AdCache.save(preference, localArrayList);
                } catch (Exception e) {
                }
            }
        });
        // shutdown lets the submitted task finish and then releases the thread.
        executor.shutdown();
    }
}
