package es.renlarel.ads.sdk;

import android.app.Activity;
import android.view.View;

import es.renlarel.ads.OnAdLoadListener;
import es.renlarel.ads.block.Analizable;
import es.renlarel.ads.listener.Anunciable;
import es.renlarel.ads.utils.ListenerEventos;
import es.renlarel.config.Configurable;

/**
 * Thin wrapper. The inner helper exists only when active and given an interstitial or rewarded
 * key. Otherwise every call takes the no-ads path.
 */
public class AdHelper10Compat {

    private final AdHelper10AHY adHelper;

    /**
     * AdHelper10Compat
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
    public AdHelper10Compat(Activity activity, boolean isActivo, boolean isCoRegulacion, Anunciable anunciable, Configurable config, AdPrivacy4 privacy, String keyInterstitial, String keyRewarded, String keyBanner, OnAdLoadListener callback, Analizable analizable) {
        // Needs isActivo plus a non-null interstitial or rewarded key. Any other case leaves the
        // helper null for the object's lifetime.
        if (isActivo && (keyInterstitial != null || keyRewarded != null)) {
            adHelper = new AdHelper10AHY(activity, isActivo, isCoRegulacion, anunciable, config, privacy, analizable);
            adHelper.onCreate(activity);
            // A rewarded ad is preloaded only when both its key and a callback are given.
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
        // With no helper, ads were never set up, so this counts as ad-free.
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
            // Without a helper the listener runs at once so the caller continues. listener must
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
            // Same fallback as the interstitial: the listener fires immediately.
            listener.onEvent();
        }
    }
}
