// Stand-in for Google Play Licensing (LVL) com.google.android.vending.licensing.LicenseChecker: not
// served by Maven Central. There is no licence server here, so every check is refused: checkAccess
// answers dontAllow(Policy.NOT_LICENSED) on the main thread. Only the called members.
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LicenseChecker {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed = false;

    public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
    }

    public synchronized void checkAccess(final LicenseCheckerCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    callback.dontAllow(Policy.NOT_LICENSED);
                }
            }
        });
    }

    public synchronized void onDestroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

}
