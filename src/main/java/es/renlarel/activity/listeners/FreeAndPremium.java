/*
 * Contract for a free-or-premium component: setup with debug and purchase flags plus an ad-load
 * listener, a premium query, interstitial and rewarded display, and opening the privacy policy.
 */
package es.renlarel.activity.listeners;

import android.view.View;

import es.renlarel.ads.utils.ListenerEventos;

public interface FreeAndPremium {

    void OnCreate(boolean isDebug, boolean preguntarPremium, boolean haComprado, es.renlarel.ads.OnAdLoadListener onAdLoadListener);

    boolean isPremium();

    void mostrarIntersticial(ListenerEventos listen, View view);

    void mostrarRewarded(ListenerEventos listen);

    void openPrivacyPolicy();
}
