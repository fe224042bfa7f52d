/*
 * Preset local interstitial: its constructor fills the tag, the bundled HTML asset path and the
 * click destination, and sets no remote URL.
 */
package es.renlarel.ads.local.stock;

import es.renlarel.ads.local.classes.LocalInterstitial;

public class InterstitialBrickize extends LocalInterstitial {

    public InterstitialBrickize() {
        super();
        setTag("Brickize");
        // Explicitly null, so only the asset resource describes the content.
        setUrl(null);
        setResource("file:///android_asset/ads/ad_brickize.html");
        setUrlClick("https://play.google.com/store/apps/details?id=es.renlarel.wallpapers.bricks");
    }
}
