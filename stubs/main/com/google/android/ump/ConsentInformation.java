// Stand-in for the User Messaging Platform (com.google.android.ump), which Maven Central does not
// serve: only the members this project calls. Consent is not required; the form dismisses.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
  int getConsentStatus();

  boolean isConsentFormAvailable();

  void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                OnConsentInfoUpdateSuccessListener onSuccess,
                                OnConsentInfoUpdateFailureListener onFailure);

  void reset();

  class ConsentStatus {
    public static final int UNKNOWN = 0;
    public static final int REQUIRED = 1;
    public static final int NOT_REQUIRED = 2;
    public static final int OBTAINED = 3;
  }

  interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
  }
}
