// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which Maven Central does not serve:
// only the members this project calls; loads succeed, show() reports shown, then the reward (rewarded)
// and the dismissal.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
  private static volatile RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
  private static volatile boolean initialized;

  public static void setRequestConfiguration(RequestConfiguration configuration) {
    requestConfiguration = configuration;
  }

  /** Nothing to start here: reports completion at once, on the calling thread. */
  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    initialized = true;
    if (listener != null) {
      listener.onInitializationComplete(new InitializationStatus() {
      });
    }
  }
}
