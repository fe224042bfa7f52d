/*
 * Fetches a WordPress REST list of posts on a background thread and turns it into house ads. A
 * post is used only if it has Yoast head data and its first og:image loads as a Bitmap. Each such
 * post becomes a LocalAdCache holding its title, og description, link and the image encoded by
 * InterstitialHtmlGenerator.parseBitmap. The resulting list goes to AdCache.save under the
 * preference key. The public methods return at once; a failing post is skipped, and any other
 * failure means nothing is saved.
 */
package es.renlarel.ads.local.feed.wordpress;

import android.graphics.Bitmap;

import com.google.gson.Gson;

import es.renlarel.ads.local.classes.AdCache;
import es.renlarel.ads.local.feed.InterstitialHtmlGenerator;
import es.renlarel.ads.local.feed.classes.HTML;
import es.renlarel.ads.local.feed.classes.LocalAdCache;
import es.renlarel.ads.local.feed.wordpress.json.WordPressJsonClas;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WordPressJsonParser {

    public static void getParserFromWebsite(String website, final String preference) {
        final String feed = website + ((website.endsWith("/")) ? "" : "/") + "wp-json/wp/v2/posts";
        load(feed, preference);
    }

    public static void getParserFromCompleteURL(final String feed, final String preference) {
        load(feed, preference);
    }

    private static void load(final String feed, final String preference) {
        // Each call creates its own one-thread executor, so concurrent loads run in parallel.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Decoded as UTF-8 with the 10-second connect timeout. A null result makes
                    // Gson return null, and iterating that null array throws into the outer catch,
                    // so nothing is saved.
                    String json_feed = HTML.descargarEsperando(feed, false);
                    Gson gson = new Gson();

                    WordPressJsonClas[] wordPressJsonClass = gson.fromJson(json_feed, WordPressJsonClas[].class);
                    ArrayList<LocalAdCache> localArrayList = new ArrayList<>();
                    for (WordPressJsonClas wordPressJsonClas : wordPressJsonClass) {
                        try {
                            if (wordPressJsonClas.getYoastHeadJson() != null) {
                                // get(0) throws on an empty og:image list; the inner catch then
                                // skips only this post. The image is fetched synchronously on this
                                // worker thread.
                                Bitmap bitmap = AdCache.getBitmapFromURL(wordPressJsonClas.getYoastHeadJson().getOgImage().get(0).getUrl());
                                if (bitmap != null) {
                                    localArrayList.add(new LocalAdCache(wordPressJsonClas.getTitle().getRendered(),
                                            wordPressJsonClas.getYoastHeadJson().getOgDescription(), wordPressJsonClas.getLink(),
                                            InterstitialHtmlGenerator.parseBitmap(bitmap)));
                                }
                            }
                        } catch (Exception e2) {
                        }
                    }
                    // Runs even when no post qualified, passing an empty list.
                    AdCache.save(preference, localArrayList);
                } catch (Exception e) {
                }
            }
        });
        // shutdown does not cancel the queued task: it runs to completion, then the thread ends.
        executor.shutdown();


    }
}
