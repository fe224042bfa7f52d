/*
 * Operations an ad provider exposes: setup from EEA and debug flags, ad constants and a context,
 * an interstitial readiness check, a show call reporting through ListenerEventos, a priority
 * value, and teardown.
 */
package es.renlarel.ads.sdk.provider.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import es.renlarel.ads.listener.Anunciable;
import es.renlarel.ads.utils.ListenerEventos;

public interface ProviderMethods {

    void init(boolean isEEA, boolean isDebug, Anunciable adConstants, Context context);
    boolean isInterstitialLoaded();
    void showIntersticial(Activity activity, ListenerEventos listener_eventos, View view);
    int getPriority();
    void onDestroy();
}
