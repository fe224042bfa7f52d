/*
 * Keeps house-ad articles in the "ads" preference store: each domain tag holds an array of article
 * XML strings plus a tag/update timestamp. reloadAds compares that timestamp with the clock and
 * passes the feed address to the parser that matches the feed type. save writes both keys, and
 * getArticlesForPreference turns the stored strings back into LocalAdCache objects.
 */
package es.renlarel.ads.local.classes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import es.renlarel.ads.local.feed.classes.FeedType;
import es.renlarel.ads.local.feed.classes.LocalAdCache;
import es.renlarel.ads.local.feed.wordpress.WordPressJsonParser;
import es.renlarel.ads.local.feed.wordpress.WordPressXMLParser;
import es.renlarel.preferences.Preferencias2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class AdCache {

    public static void reloadAds(String domain, String direction, FeedType feedType) {
        long lastMillis = System.currentTimeMillis() - getLastUpdate(domain);
        // 604800000 ms is 7 × 24 × 3600 × 1000, one week. A tag that was never saved reads 0, so
        // the elapsed time is the whole time since the epoch and a reload starts.
        if (lastMillis > 604800000) { //Si ha pasado mas de una semana relanzamos los datos
            switch (feedType) {
                case WORDPRESS_XML_WEB: {
                    WordPressXMLParser.loadNewsFromWebsite(direction, domain);
                }
                break;
                case WORDPRESS_JSON_WEB: {
                    WordPressJsonParser.getParserFromWebsite(direction, domain);
                }
                break;
                case WORDPRESS_XML_ADVANCED: {
                    WordPressXMLParser.loadNewsFromCompleteURL(direction, domain);
                }
                break;
                case WORDPRESS_JSON_ADVANCED: {
                    WordPressJsonParser.getParserFromCompleteURL(direction, domain);
                }
                break;
            }
        }
    }


    /**
     * This is a blocking network read, so on Android it must run off the main thread. It returns
     * null on an IOException, and also when BitmapFactory cannot decode the bytes.
     */
    public static Bitmap getBitmapFromURL(String imagestring) {
        Bitmap newbmp;
        try {
            URL url = new URL(imagestring);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            newbmp = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();

            return newbmp;
        } catch (IOException e) {
            return null;
        }
    }


    /* SAVE FEED */
    public static void save(final String tag, final ArrayList<LocalAdCache> cache) {
        // An empty list writes nothing and leaves the timestamp unchanged, so reloadAds will try
        // again on later calls.
        if (cache.size() > 0) {
            Preferencias2 local = new Preferencias2("ads");

            final String[] xmls = new String[cache.size()];

            for (int i = 0; i < xmls.length; i++) {
                xmls[i] = cache.get(i).getXML();
            }

            local.save(tag, xmls);


            // The timestamp goes under tag + "/update", the same key that getLastUpdate reads.
            local.save(tag + "/update", System.currentTimeMillis());

        }
    }

    public static long getLastUpdate(String tag) {
        Preferencias2 local = new Preferencias2("ads");
        return local.read(tag + "/update", 0L);
    }


    public static ArrayList<LocalAdCache> getArticlesForPreference(String preference) {
        Preferencias2 local = new Preferencias2("ads");
        // A tag with nothing saved reads as an empty array, which gives an empty list. Entries
        // that parseXML turns into null are dropped.
        final String[] xmls = local.read(preference, new String[]{});
        final ArrayList<LocalAdCache> resultados = new ArrayList<>();
        for (String xml : xmls) {
            LocalAdCache article = LocalAdCache.parseXML(xml);
            if (article != null)
                resultados.add(article);
        }

        return resultados;
    }

}
