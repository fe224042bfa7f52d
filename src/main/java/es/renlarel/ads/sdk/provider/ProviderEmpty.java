/*
 * Abstract ad provider with no ads: init does nothing, no interstitial is ever loaded, and a
 * request to show one fires the caller's event at once so the caller's flow carries on. It reports
 * a fixed priority of -1000, and subclasses supply the rest of the two interfaces.
 */
package es.renlarel.ads.sdk.provider;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import es.renlarel.ads.listener.Anunciable;
import es.renlarel.ads.sdk.provider.listener.OnProviderHelper;
import es.renlarel.ads.sdk.provider.listener.ProviderMethods;
import es.renlarel.ads.utils.ListenerEventos;

public abstract class ProviderEmpty implements OnProviderHelper, ProviderMethods {

    @Override
    public void init(boolean isEEA, boolean isDebug, Anunciable anunciable, Context context) {
        //Nothing
    }

    @Override
    public boolean isInterstitialLoaded() {
        return false;
    }

    @Override
    public void showIntersticial(Activity activity, ListenerEventos listenerEventos, View anchorView) {
        // Fired at once, so code waiting for the interstitial to end is never left hanging.
        listenerEventos.onEvent();
    }

    @Override
    public void onDestroy() {
        //Nothing to do
    }

    @Override
    public int getPriority() {
        return -1000;
    }
}
