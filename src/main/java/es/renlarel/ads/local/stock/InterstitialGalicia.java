/*
 * Preset local interstitial whose constructor sets its tag, a null remote URL, a bundled HTML
 * asset and a click destination.
 */
package es.renlarel.ads.local.stock;

import es.renlarel.ads.local.classes.LocalInterstitial;

public class InterstitialGalicia extends LocalInterstitial {

    public InterstitialGalicia() {
        super();
        setTag("Galicia");
        // Explicitly null, so the content comes only from the resource path on the next line.
        setUrl(null);
        setResource("file:///android_asset/ads/ad_galicia.html");
        setUrlClick("https://play.google.com/store/apps/details?id=es.renlarel.wallpapers.galicia");
    }
}
