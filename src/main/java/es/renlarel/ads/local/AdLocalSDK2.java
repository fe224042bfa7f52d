/*
 * Picks one house interstitial and hands it to a callback. initialize asks AdCache to refresh the
 * stored articles for one domain tag when the device language is Spanish and the config flag is
 * on. load then works on its own background thread: it builds an interstitial from a random stored
 * article, or falls back to one of three fixed interstitial classes. feedWebsite is shared static
 * state that initialize reads, so setFeedWebsite has to run before initialize for the new site to
 * be used.
 */
package es.renlarel.ads.local;

import es.renlarel.ads.local.classes.AdCache;
import es.renlarel.ads.local.classes.LocalInterstitial;
import es.renlarel.ads.local.feed.InterstitialHtmlGenerator;
import es.renlarel.ads.local.feed.classes.FeedType;
import es.renlarel.ads.local.feed.classes.LocalAdCache;
import es.renlarel.ads.local.stock.InterstitialBrickize;
import es.renlarel.ads.local.stock.InterstitialGalicia;
import es.renlarel.ads.local.stock.InterstitialPass2Pay;
import es.renlarel.config.Configurable;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdLocalSDK2 {

    /**
     * Site whose WordPress posts become house ads. A setting, so runs and tests point it at a
     * server on this machine.
     */
    private static volatile String feedWebsite = "https://news.example/";

    /**
     * The field is volatile, so a value set here on one thread is seen by a later initialize on
     * another thread.
     */
    public static void setFeedWebsite(String website) {
        feedWebsite = website;
    }

    public static void initialize(Configurable configurable) {
        boolean isSpanish;
        String local = Locale.getDefault().getLanguage();
        // new Locale("es").getLanguage() is "es", so this matches any language code that starts
        // with es, whatever the region.
        isSpanish = local.startsWith(new Locale("es").getLanguage());
        if (isSpanish) {
            boolean useAndroidTr;
            // A null configurable turns the stored-article source off here, while load treats null
            // as on.
            if (configurable != null)
                useAndroidTr = configurable.getBoolean("ads_local_stock_androidtr");
            else
                useAndroidTr = false;
            if (useAndroidTr) {
                AdCache.reloadAds("www.androidtr.es", feedWebsite, FeedType.WORDPRESS_JSON_WEB);
            }
        }
    }


    public static void load(final String packageName, final Configurable configurable, final OnLocalInterstitialLoad onLocalInterstitialLoad) {
        // Each call makes a fresh single-thread executor. shutdown below still lets the queued
        // task finish, so onLoaded runs on that background thread, not on the caller's thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                LocalInterstitial adaptador = null;
                boolean isSpanish = Locale.getDefault().getLanguage().startsWith(new Locale("es").getLanguage());
                if (isSpanish) {
                    boolean useAndroidTr=true;
                    if(configurable!=null)
                        useAndroidTr = configurable.getBoolean("ads_local_stock_androidtr");

                    if (useAndroidTr) {
                        final String utm = "?utm_campaign=ads&utm_medium=social&utm_source=" + packageName;

                        // Reads the articles saved under the domain tag. An empty list, as before
                        // the first successful reload, goes straight to the fixed ads.
                        final ArrayList<LocalAdCache> guias = AdCache.getArticlesForPreference("www.androidtr.es");
                        if (guias.size() > 0) {
                            try {
                                LocalAdCache entrada = guias.get(getRandom(0, guias.size() - 1));
                                adaptador = new LocalInterstitial();
                                // A slash is added only when it is missing before the query. For
                                // example, .../post becomes
                                // .../post/?utm_campaign=ads&utm_medium=social&utm_source=
                                // followed by packageName.
                                adaptador.setUrlClick((entrada.getUrlClick()) + (entrada.getUrlClick().endsWith("/") ? "" : "/") + utm);
                                adaptador.setHtml(InterstitialHtmlGenerator.constructHtml(entrada));
                                adaptador.setTag("www.androidtr.es");
                                if (!adaptador.isValid()) {
                                    adaptador = null; //El anuncio no es valido
                                }
                            } catch (Exception er) {
                                // Any failure, such as a null click URL, drops the partly built ad
                                // so that the fallback below runs.
                                adaptador = null;
                            }
                        }
                    }
                }


                //Anuncios estaticos
                if (adaptador == null) {
                    // getRandom(0, 2) yields 0, 1 or 2. Cases 1 and 2 each pick their own class
                    // and 0 lands in default, so each of the three is equally likely.
                    switch (getRandom(0, 2)) {
                        case 1: {
                            adaptador = new InterstitialGalicia();
                        }
                        break;
                        case 2: {
                            adaptador = new InterstitialPass2Pay();
                        }
                        break;
                        default: {
                            adaptador = new InterstitialBrickize();
                        }
                    }
                }
                // adaptador is non-null at this point, because the switch assigns it in every
                // branch.
                onLocalInterstitialLoad.onLoaded(adaptador);
            }
        });
        executor.shutdown();
    }

    private static int getRandom(int rangoinferior, int rangosuperior) {
        // Both bounds are inclusive. For (0, 4), nextInt gets 5 and returns 0 to 4, which is then
        // shifted by rangoinferior.
        return rangoinferior + new Random().nextInt(rangosuperior - rangoinferior + 1);

    }

    public interface OnLocalInterstitialLoad {
        void onLoaded(LocalInterstitial localInterstitial);
    }
}
