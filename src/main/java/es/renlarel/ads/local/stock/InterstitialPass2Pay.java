/*
 * Preset local interstitial. Its constructor sets the tag, a null URL, a bundled asset page and
 * the click target.
 */
package es.renlarel.ads.local.stock;

import es.renlarel.ads.local.classes.LocalInterstitial;

public class InterstitialPass2Pay extends LocalInterstitial {

    public InterstitialPass2Pay() {
        super();
        setTag("Pass2Pay");
        // Explicitly null, so the resource path is the only content source.
        setUrl(null);
        setResource("file:///android_asset/ads/ad_pass2pay.html");
        setUrlClick("https://play.google.com/store/apps/details?id=color.dev.com.tangerine");
    }
}
