/*
 * Abstract ad provider with no working ads: init only logs "Provider: P1" through console(),
 * isInterstitialLoaded() returns false, and showing an interstitial just fires the caller's event.
 * Priority is a fixed -1000, and the static isLibraryCompiled() returns false.
 */
package es.renlarel.ads.sdk.provider;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import es.renlarel.ads.listener.Anunciable;
import es.renlarel.ads.sdk.provider.listener.OnProviderHelper;
import es.renlarel.ads.sdk.provider.listener.ProviderMethods;
import es.renlarel.ads.utils.ListenerEventos;

public abstract class ProviderHuawei implements OnProviderHelper, ProviderMethods {

    @Override
    public void init(boolean isEEA, boolean isDebug, Anunciable anunciable, Context context) {
        console("Provider: P1");
    }

    @Override
    public boolean isInterstitialLoaded() {
        return false;
    }

    @Override
    public void showIntersticial(Activity activity, ListenerEventos listenerEventos, View anchorView) {
        // Completes at once with no ad, keeping callers moving.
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

    public static boolean isLibraryCompiled(){
        // Constant false, with no check of the runtime classpath.
        return false;
    }
}
