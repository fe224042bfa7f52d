// Stand-in for the User Messaging Platform (com.google.android.ump), which Maven Central does not
// serve: only the members this project calls. Consent is not required; the form dismisses.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * The consent status is kept in the app's own preferences file "ump_standin", so it lasts across
 * launches like the real one: UNKNOWN until the first update, then NOT_REQUIRED. reset() clears it.
 */
public class UserMessagingPlatform {
  private static final String PREFS = "ump_standin";
  private static final String KEY_STATUS = "consent_status";

  public static ConsentInformation getConsentInformation(Context context) {
    final SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    return new ConsentInformation() {
      @Override
      public int getConsentStatus() {
        return prefs.getInt(KEY_STATUS, ConsentStatus.UNKNOWN);
      }

      @Override
      public boolean isConsentFormAvailable() {
        return true;
      }

      @Override
      public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                           final OnConsentInfoUpdateSuccessListener onSuccess,
                                           OnConsentInfoUpdateFailureListener onFailure) {
        prefs.edit().putInt(KEY_STATUS, ConsentStatus.NOT_REQUIRED).commit();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
            onSuccess.onConsentInfoUpdateSuccess();
          }
        });
      }

      @Override
      public void reset() {
        prefs.edit().remove(KEY_STATUS).commit();
      }
    };
  }

  public static void loadConsentForm(Context context, final OnConsentFormLoadSuccessListener onSuccess,
                                     OnConsentFormLoadFailureListener onFailure) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        onSuccess.onConsentFormLoadSuccess(new ConsentForm());
      }
    });
  }

  public interface OnConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm consentForm);
  }

  public interface OnConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(FormError formError);
  }
}
