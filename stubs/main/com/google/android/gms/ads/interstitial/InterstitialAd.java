// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which Maven Central does not serve:
// only the members this project calls; loads succeed, show() reports shown, then the reward (rewarded)
// and the dismissal.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * A load always succeeds: the callback gets a new ad on the main looper. show() reports the ad
 * shown at once and dismissed on the next main-looper turn.
 */
public class InterstitialAd {
  private final String adUnitId;
  private FullScreenContentCallback fullScreenContentCallback;
  private OnPaidEventListener onPaidEventListener;

  private InterstitialAd(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public static void load(Context context, final String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        callback.onAdLoaded(new InterstitialAd(adUnitId));
      }
    });
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    fullScreenContentCallback = callback;
  }

  public void setOnPaidEventListener(OnPaidEventListener listener) {
    onPaidEventListener = listener;
  }

  public void show(Activity activity) {
    final FullScreenContentCallback callback = fullScreenContentCallback;
    if (callback == null) return;
    callback.onAdShowedFullScreenContent();
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        callback.onAdDismissedFullScreenContent();
      }
    });
  }
}
