// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which Maven Central does not serve:
// only the members this project calls; loads succeed, show() reports shown, then the reward (rewarded)
// and the dismissal.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A load always succeeds: the callback gets a new ad on the main looper. show() reports the ad
 * shown at once; on the next main-looper turn the user earns the reward and the ad is dismissed.
 */
public class RewardedAd {
  private final String adUnitId;
  private FullScreenContentCallback fullScreenContentCallback;
  private OnPaidEventListener onPaidEventListener;
  private OnAdMetadataChangedListener onAdMetadataChangedListener;
  private ServerSideVerificationOptions serverSideVerificationOptions;

  private RewardedAd(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public static void load(Context context, final String adUnitId, AdRequest request, final RewardedAdLoadCallback callback) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        callback.onAdLoaded(new RewardedAd(adUnitId));
      }
    });
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    fullScreenContentCallback = callback;
  }

  public void setOnPaidEventListener(OnPaidEventListener listener) {
    onPaidEventListener = listener;
  }

  public void setOnAdMetadataChangedListener(OnAdMetadataChangedListener listener) {
    onAdMetadataChangedListener = listener;
  }

  public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    serverSideVerificationOptions = options;
  }

  public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
    final FullScreenContentCallback callback = fullScreenContentCallback;
    if (callback != null) callback.onAdShowedFullScreenContent();
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (rewardListener != null) {
          rewardListener.onUserEarnedReward(new RewardItem() {
          });
        }
        if (callback != null) callback.onAdDismissedFullScreenContent();
      }
    });
  }
}
