package es.renlarel.ads.sdk;

import android.app.Activity;
import android.view.View;

import es.renlarel.ads.OnAdLoadListener;
import es.renlarel.ads.block.Analizable;
import es.renlarel.ads.listener.Anunciable;
import es.renlarel.ads.utils.ListenerEventos;
import es.renlarel.config.Configurable;

/**
 * Same wrapper as AdHelper10Compat, built on AdHelper9AHY instead.
 */
@Deprecated
public class AdHelper9Compat {

    private final AdHelper9AHY adHelper;

    /**
     * AdHelper9Compat
     *
     * @param activity activity
     * @param isActivo isActivo
     * @param isCoRegulacion isCoRegulacion
     * @param anunciable anunciable
     * @param config config
     * @param privacy privacy
     * @param keyInterstitial keyInterstitial
     * @param keyRewarded keyRewarded
     * @param keyBanner keyBanner
     * @param callback the callback
     */
    public AdHelper9Compat(Activity activity, boolean isActivo, boolean isCoRegulacion, Anunciable anunciable, Configurable config, AdPrivacy4 privacy, String keyInterstitial, String keyRewarded, String keyBanner, OnAdLoadListener callback, Analizable analizable) {
        // Needs isActivo and a non-null interstitial or rewarded key. Otherwise the helper stays
        // null and every call takes the no-ads path.
        if (isActivo && (keyInterstitial != null || keyRewarded != null)) {
            adHelper = new AdHelper9AHY(activity, isActivo, isCoRegulacion, anunciable, config, privacy, analizable);
            adHelper.onCreate(activity);
            // Preloads a rewarded ad only when both its key and a callback exist.
            if (keyRewarded != null) {
                if (callback != null) {
                    adHelper.loadRewarded(keyRewarded, callback);
                }
            }
        } else {
            adHelper = null;
        }
    }

    /**
     * Returns true if no ads are shown
     *
     * @return true or false
     */
    public boolean isAdFree() {
        // No helper means ads were never set up, so this reports ad-free.
        if (adHelper == null) {
            return true;
        }
        return adHelper.isAdFree();
    }

    /**
     * Show interstitial ad
     *
     * @param activity activity
     * @param listener callback
     */
    public void mostrarIntersticial(Activity activity, ListenerEventos listener, View view) {
        if (adHelper != null) {
            adHelper.mostrarIntersticial(activity, listener, view);
        } else {
            // Without a helper the listener is called immediately so flow continues. listener must
            // not be null.
            listener.onEvent();
        }
    }

    /**
     * Show rewarded ad
     *
     * @param activity activity
     * @param listener callback
     */
    public void mostrarVideoBonificado(Activity activity, ListenerEventos listener) {
        if (adHelper != null) {
            adHelper.mostrarVideoBonificado(activity, listener);
        } else {
            listener.onEvent();
        }
    }
}
