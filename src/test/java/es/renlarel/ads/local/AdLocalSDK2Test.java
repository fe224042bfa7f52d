/*
 * Drives AdLocalSDK2 and AdCache against an AdsStandInServer that holds two posts, and checks both
 * the JSON and the RSS paths into cached house ads and the LocalInterstitial built from them.
 * Fetches finish on the main looper, so each test polls with waitFor. The stockFeed configuration
 * turns on only the ads_local_stock_androidtr flag. Each test changes the default locale, and
 * tearDown restores the saved one so later tests see the original.
 */
package es.renlarel.ads.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import es.renlarel.ads.AdsLibrary;
import es.renlarel.ads.local.classes.AdCache;
import es.renlarel.ads.local.classes.LocalInterstitial;
import es.renlarel.ads.local.feed.InterstitialHtmlGenerator;
import es.renlarel.ads.local.feed.classes.FeedType;
import es.renlarel.ads.local.feed.classes.LocalAdCache;
import es.renlarel.config.Configurable;

/** House ads from a WordPress site (the stand-in on 127.0.0.1): JSON posts and the RSS feed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdLocalSDK2Test {
    /**
     * With this suffix each description runs past seventy letters, and the generated page then
     * shows the title in its heading (checked as entrada</h3>). A short description is shown whole
     * instead.
     */
    private static final String LONG = " con una descripción larga que pasa de setenta letras para el anuncio de la casa";
    private final Locale locale = Locale.getDefault();
    private AdsStandInServer server;
    /**
     * Every key other than the stock flag reads as empty, false or zero.
     */
    private final Configurable stockFeed = new Configurable() {
        @Override public String getString(String clave) { return ""; }
        @Override public boolean getBoolean(String clave) { return clave.equals("ads_local_stock_androidtr"); }
        @Override public int getInt(String clave) { return 0; }
        @Override public long getLong(String clave) { return 0; }
    };

    @Before
    public void setUp() throws Exception {
        // The library is initialized with the application before any feed is fetched.
        AdsLibrary.initialize(RuntimeEnvironment.getApplication());
        server = new AdsStandInServer();
        server.addPost("Primera entrada", "Primera" + LONG, "https://blog.example/primera");
        server.addPost("Segunda entrada", "Segunda" + LONG, "https://blog.example/segunda");
    }

    @After
    public void tearDown() {
        server.stop();
        Locale.setDefault(locale);
    }

    /**
     * Polls up to 1000 times with 10 ms sleeps, about 10 seconds in all. Each round idles the main
     * looper so that callbacks posted from background work can run. Fails the test on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        fail("timed out");
    }

    @Test
    public void jsonFeedBecomesHouseAds() throws Exception {
        // With a Spanish locale the posts from the site are used. The RSS test switches to English
        // and gets a packaged asset ad instead.
        Locale.setDefault(new Locale("es", "ES"));
        AdLocalSDK2.setFeedWebsite(server.url());
        AdLocalSDK2.initialize(stockFeed);
        waitFor(() -> AdCache.getArticlesForPreference("www.androidtr.es").size() == 2);
        // Each cached post holds its photo-sized picture as text, well over 64 kB.
        assertTrue(AdCache.getArticlesForPreference("www.androidtr.es").get(0).getBitmap().length() > 65535);

        AtomicReference<LocalInterstitial> loaded = new AtomicReference<>();
        // The package name passed here comes back as utm_source in the click address.
        AdLocalSDK2.load("es.renlarel.test", stockFeed, loaded::set);
        waitFor(() -> loaded.get() != null);
        LocalInterstitial ad = loaded.get();
        assertEquals("www.androidtr.es", ad.getTag());
        // Either post may be picked. Its link gains utm_campaign=ads and, later in the query,
        // utm_source set to the package.
        assertTrue(ad.getUrlClick(), ad.getUrlClick().matches("https://blog.example/(primera|segunda)/\\?utm_campaign=ads.*utm_source=es.renlarel.test"));
        // The picture is embedded as a base64 PNG data URI inside the page's HTML.
        assertTrue(ad.getHtml().contains("entrada</h3>") && ad.getHtml().contains("data:image/png;base64,"));
        // A post with a short description shows it whole.
        assertTrue(InterstitialHtmlGenerator.constructHtml(new LocalAdCache("Corta", "Breve", "https://blog.example/", "")).contains(">Breve</h3>"));
    }

    @Test
    public void rssFeedBecomesHouseAdsAndOtherLanguagesGetStockAds() throws Exception {
        // Fills AdCache directly under the key rss from the feed path, using the
        // WORDPRESS_XML_ADVANCED parser type.
        AdCache.reloadAds("rss", server.url() + "feed/", FeedType.WORDPRESS_XML_ADVANCED);
        waitFor(() -> AdCache.getArticlesForPreference("rss").size() == 2);
        ArrayList<LocalAdCache> ads = AdCache.getArticlesForPreference("rss");
        // The cache keeps feed order: the first post comes first, and the second keeps its own
        // click address.
        assertEquals("Primera entrada", ads.get(0).getTitle());
        assertEquals("https://blog.example/segunda", ads.get(1).getUrlClick());

        // In English the house ad is a packaged asset page under ads/ad_, not one of the cached
        // posts.
        Locale.setDefault(Locale.ENGLISH);
        AtomicReference<LocalInterstitial> loaded = new AtomicReference<>();
        AdLocalSDK2.load("es.renlarel.test", stockFeed, loaded::set);
        waitFor(() -> loaded.get() != null);
        assertTrue(loaded.get().getResource().startsWith("file:///android_asset/ads/ad_"));
    }
}
