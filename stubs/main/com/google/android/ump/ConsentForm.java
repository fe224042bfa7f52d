// Stand-in for the User Messaging Platform (com.google.android.ump), which Maven Central does not
// serve: only the members this project calls. Consent is not required; the form dismisses.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** The form shows nothing: it reports dismissal (no error) on the next main-looper turn. */
public class ConsentForm {
  ConsentForm() {
  }

  public void show(Activity activity, final OnConsentFormDismissedListener listener) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        listener.onConsentFormDismissed(null);
      }
    });
  }

  public interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError formError);
  }
}
