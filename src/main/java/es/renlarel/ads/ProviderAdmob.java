/*
 * Keeps one AdMob interstitial preloaded and shows it on request. init configures MobileAds on a
 * background thread, builds the code helper from the configured interstitial blocks, and posts the
 * load runnable to a main-thread handler. When an ad loads, it is stored and given a full-screen
 * callback. Dismissal or a failure to show clears the ad, hides the loading view, fires the
 * pending event listener once and posts the next load. A load error retries after a delay the
 * helper derives from the error code. onDestroy sets killed, which the load runnable and load
 * callback check, and drops all references.
 */
package es.renlarel.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import es.renlarel.ads.listener.Anunciable;
import es.renlarel.ads.sdk.AdCodeHelper;
import es.renlarel.ads.sdk.provider.listener.OnProviderHelper;
import es.renlarel.ads.sdk.provider.listener.ProviderMethods;
import es.renlarel.ads.sdk.utils.ErrorCode;
import es.renlarel.ads.utils.ListenerEventos;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ProviderAdmob implements OnProviderHelper, ProviderMethods {
  //PARA INTERSTICIAL ADMOB
  private AdCodeHelper codeHelperIntersticialAdmob;
  /**
   * Created on init's background thread, so it is null until that task runs; every load, first or
   * retried, is posted through it to the main looper.
   */
  private Handler handlerIntersticialAdmob;
  /**
   * Non-null only between a successful load and the next dismissal, show failure or onDestroy;
   * isInterstitialLoaded relies on this.
   */
  private InterstitialAd interstitialAdmob;
  private Context activity;
  private View loading;
  /**
   * Pending continuation for the current show; clickEvento runs it and clears it, so it fires at
   * most once per show.
   */
  private ListenerEventos listenerEventos;
  private final Runnable runnableIntersticialAdmob = new Runnable() {
    @Override
    public void run() {
      try {
        if (!killed && activity != null) {
          try {
            // Loads with the application context, not the stored context itself; the result
            // arrives in callbackInterstitialAdmob.
            InterstitialAd.load(activity.getApplicationContext(), codeHelperIntersticialAdmob.getCode(), new AdRequest.Builder().build(), callbackInterstitialAdmob);
            if (getAdAnalytics2() != null) getAdAnalytics2().onAdMobInterstitialStartLoading(codeHelperIntersticialAdmob.getTag());
          } catch (Exception e) {
            capture(e);
          }
        }
      } catch (Exception e) {
        capture(e);
      }
    }
  };
  private final InterstitialAdLoadCallback callbackInterstitialAdmob = new InterstitialAdLoadCallback() {
    @Override
    public void onAdLoaded(final InterstitialAd interstitialAd) {
      super.onAdLoaded(interstitialAd);
      try {
        if (!killed) {
          codeHelperIntersticialAdmob.onAdLoaded();
          // The ad is stored before the listener is notified, so the listener already sees
          // isInterstitialLoaded return true.
          interstitialAdmob = interstitialAd;
          interstitialAdmob.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
              super.onAdFailedToShowFullScreenContent(adError);
              try {
                // Same cleanup as on dismissal: the caller's event still fires even though nothing
                // was shown, and a new load starts.
                interstitialAdmob = null;
                hideLoading();
                clickEvento();
                handlerIntersticialAdmob.post(runnableIntersticialAdmob);
              } catch (Exception e) {
                capture(e);
              }
            }

            @Override
            public void onAdShowedFullScreenContent() {
              super.onAdShowedFullScreenContent();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
              super.onAdDismissedFullScreenContent();
              try {
                interstitialAdmob = null;
                hideLoading();
                clickEvento();
                handlerIntersticialAdmob.post(runnableIntersticialAdmob);
              } catch (Exception e) {
                capture(e);
              }
            }
          });
          if (getOnAdLoadListener() != null) getOnAdLoadListener().onInterstitialAdLoaded();
        }
      } catch (Exception e) {
        capture(e);
      }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
      super.onAdFailedToLoad(loadAdError);
      try {
        // Logging has its own try, so a logging failure cannot skip the retry below.
        console("Error => " + loadAdError.toString());
      } catch (Throwable ignored) {}
      try {
        if (getAdAnalytics2() != null) getAdAnalytics2().onErrorLoadingAdmobInterstitial(loadAdError.getCode());
        if (!killed) {
          // The AdMob error code is mapped to an ErrorCode and the helper turns it into a delay in
          // milliseconds; the retry is scheduled only while the provider is alive.
          final long errorDelay = codeHelperIntersticialAdmob.getReloadTimeForError(ErrorCode.parseAdmobErrorCode(loadAdError.getCode()), false);
          handlerIntersticialAdmob.postDelayed(runnableIntersticialAdmob, errorDelay);
        }
      } catch (Exception e) {
        capture(e);
      }
    }
  };
  //PARA GENERALES
  private volatile boolean killed;

  public static boolean isLibraryCompiled() {
    return true;
  }

  @Override
  public void init(final boolean isEEA, final boolean isDebug, final Anunciable adConstants, final Context context) {
    console("Provider: AdMob Loaded");
    //INICIALIZAR Admob
    activity = context;
    killed = false;
    // A single-thread executor runs the setup once off the calling thread; shutdown right after
    // submitting lets the task finish and the thread end.
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (isDebug) {
          // In debug builds, test device IDs are registered before initialize, so the requests
          // that follow use them.
          final RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(new ArrayList<>(adConstants.getTestDevices())).build();
          MobileAds.setRequestConfiguration(requestConfiguration);
        }
        MobileAds.initialize(context.getApplicationContext(), new OnInitializationCompleteListener() {
          @Override
          public void onInitializationComplete(InitializationStatus initializationStatus) {
          }
        });
        //PREPARACIÓN DE CODES Admob
        //INTERSTICIAL
        codeHelperIntersticialAdmob = new AdCodeHelper(adConstants.getAdmobIntersticialBlocks(), isDebug);
        //INICIALIZAR ANUNCIOS INTERSTICIALES
        handlerIntersticialAdmob = new Handler(Looper.getMainLooper());
        // The first load is posted without waiting for initialization to complete; the completion
        // callback above is empty.
        handlerIntersticialAdmob.post(runnableIntersticialAdmob);
      }
    });
    executor.shutdown();
  }

  @Override
  public boolean isInterstitialLoaded() {
    return interstitialAdmob != null;
  }

  @Override
  public void showIntersticial(Activity activity, ListenerEventos listenerEventos, View loading) {
    this.loading = loading;
    // Shows only when an ad is ready and the activity is not finishing; otherwise the caller's
    // event fires at once, so its flow continues without an ad.
    if (isInterstitialLoaded() && activity != null && !activity.isFinishing()) {
      try {
        if (getAdAnalytics2() != null) getAdAnalytics2().onAdmobInterstitialShowed(codeHelperIntersticialAdmob.getTag());
        if (loading != null) {
          loading.setVisibility(View.VISIBLE);
          // Tapping the overlay hides it early; hideLoading also drops the reference.
          loading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              hideLoading();
            }
          });
        }
      } catch (Exception e) {
        capture(e);
      }
      // Set before show, so the dismissal or failure callback can find and fire it.
      setListenerEventos(listenerEventos);
      interstitialAdmob.show(activity);
    } else {
      listenerEventos.onEvent();
    }
  }

  @Override
  public void onDestroy() {
    // Each cleanup step has its own try, so one failure cannot skip the rest.
    try {
      activity = null;
      killed = true;
    } catch (Exception e) {
      capture(e);
    }
    try {
      // Also cancels a delayed retry scheduled by onAdFailedToLoad.
      handlerIntersticialAdmob.removeCallbacks(runnableIntersticialAdmob);
    } catch (Exception e) {
      capture(e);
    }
    try {
      handlerIntersticialAdmob = null;
    } catch (Exception e) {
      capture(e);
    }
    try {
      if (interstitialAdmob != null) interstitialAdmob = null;
    } catch (Exception e) {
      capture(e);
    }
    try {
      loading = null;
      listenerEventos = null;
    } catch (Exception e) {
      capture(e);
    }
  }

  @Override
  public int getPriority() {
    // Reads the helper built by init's background task.
    return codeHelperIntersticialAdmob.getPriority();
  }

  private void hideLoading() {
    try {
      if (loading != null) {
        loading.setVisibility(View.GONE);
        loading = null;
      }
    } catch (Throwable e) {
      capture(e);
    }
  }

  /**
   * Synchronized with setListenerEventos; firing and then clearing means a second dismissal
   * callback does nothing.
   */
  private synchronized void clickEvento() {
    try {
      if (listenerEventos != null) {
        listenerEventos.onEvent();
        listenerEventos = null;
      }
    } catch (Throwable e) {
      capture(e);
    }
  }

  private synchronized void setListenerEventos(final ListenerEventos listenerEventos) {
    this.listenerEventos = listenerEventos;
  }
}
