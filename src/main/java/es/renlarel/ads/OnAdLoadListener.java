/*
 * Ad load callbacks; ProviderAdmob calls onInterstitialAdLoaded only after a loaded interstitial
 * is stored.
 */
package es.renlarel.ads;

public interface OnAdLoadListener {
  void onInterstitialAdLoaded();
  void onRewardedAdStartLoading();
  void onRewardedAdLoaded();
  void onBannerAdLoaded();
}
