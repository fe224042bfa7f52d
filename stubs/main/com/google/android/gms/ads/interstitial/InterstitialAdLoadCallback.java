// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which Maven Central does not serve:
// only the members this project calls; loads succeed, show() reports shown, then the reward (rewarded)
// and the dismissal.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
  public void onAdLoaded(InterstitialAd interstitialAd) {
  }

  public void onAdFailedToLoad(LoadAdError loadAdError) {
  }
}
