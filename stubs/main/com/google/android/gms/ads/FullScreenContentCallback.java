// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which Maven Central does not serve:
// only the members this project calls; loads succeed, show() reports shown, then the reward (rewarded)
// and the dismissal.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
  public void onAdFailedToShowFullScreenContent(AdError adError) {
  }

  public void onAdShowedFullScreenContent() {
  }

  public void onAdDismissedFullScreenContent() {
  }
}
