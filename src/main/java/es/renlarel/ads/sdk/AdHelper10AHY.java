/*
 * Coordinates interstitial, rewarded and locally served full-screen ads across the AdMob, Huawei
 * and Yandex providers. Each interstitial request must pass a per-provider cooldown and a
 * probability roll, and then goes to the provider with the highest priority. The constructor reads
 * the cooldowns from remote config. If ads are on and no consent is pending, it calls loadSDK,
 * which starts the ad-block and privacy evaluators, initialises the chosen providers and posts the
 * first local interstitial load on the main looper. Otherwise onCreate shows the consent form and
 * calls loadSDK once consent is no longer needed. loadRewarded must run before
 * mostrarVideoBonificado can show an AdMob rewarded ad. onDestroy sets killed, and later runnables
 * and load callbacks check it before touching state.
 */
package es.renlarel.ads.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import es.renlarel.adblock.AdBlocker5;
import es.renlarel.adblock.PrivacyEvaluator;
import es.renlarel.ads.OnAdLoadListener;
import es.renlarel.ads.ProviderAdmob;
import es.renlarel.ads.block.Analizable;
import es.renlarel.ads.classes.AdViewTR;
import es.renlarel.ads.listener.Anunciable;
import es.renlarel.ads.local.AdLocalSDK2;
import es.renlarel.ads.local.classes.LocalInterstitial;
import es.renlarel.ads.sdk.provider.ProviderHuawei;
import es.renlarel.ads.sdk.provider.ProviderYandex;
import es.renlarel.ads.sdk.provider.YandexInitializationLock;
import es.renlarel.ads.sdk.utils.ErrorCode;
import es.renlarel.ads.sdk.utils.Utils;
import es.renlarel.ads.utils.ListenerEventos;
import es.renlarel.config.Configurable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds all ad state for one screen. onPause and onResume do nothing; onDestroy tears everything
 * down.
 */
public class AdHelper10AHY implements AdViewTR.LifeCycleListener {

    /**
     * Read once from adPrivacy4 at construction and passed to every provider's init.
     */
    private final boolean eea;
    private final boolean showAds;
    private final boolean debug;
    /**
     * Minimum milliseconds after a provider interstitial before the next one is allowed; each
     * value already includes the clamped extraDelay.
     */
    private final long timeBetweenInterstitialHuawei;
    private final long timeBetweenInterstitialYandex;
    private final long timeBetweenInterstitialAdmob;
    private final Configurable remoteConfig;
    private final AdPrivacy4 adPrivacy4;

    /**
     * Set by onDestroy and checked by the runnables and load callbacks, so results arriving after
     * teardown are dropped.
     */
    private volatile boolean killed;

    /**
     * Holds any Context, not only an Activity; it is cleared on destroy, and the runnables return
     * early when it is null.
     */
    private Context activity;
    private Anunciable adsConstants;
    private Handler handlerRewardedAdmob;
    private Handler handlerIntersticialLocal;
    private OnAdLoadListener onAdLoadListener;
    private Analizable onAdAnalyticsListener;

    private View loading;

    /**
     * Set by the reward callback, then read and reset when the rewarded ad is dismissed, so
     * l.onEvent fires only if the user earned the reward.
     */
    private boolean recompensaBonificadoRecibida = false;
    /**
     * Written from the evaluator callbacks; while either detection flag is true, both cooldown
     * checks are bypassed.
     */
    private volatile boolean isDetectedAdBlock = false;
    private volatile boolean isDetectedPrivacyBlock = false;

    /**
     * -1 means no provider interstitial has been shown yet, so the first request is not held back
     * by a cooldown.
     */
    private long timeNextAdInterstitial = -1;
    /**
     * The local interstitial is held back for 7 seconds after construction; after that,
     * resetInterstitialLocal pushes it 8 seconds past each shown ad.
     */
    private long timeIntersticialLocal = System.currentTimeMillis() + 7000;


    private ProviderHuawei providerHuawei;
    private ProviderYandex providerYandex;
    private ProviderAdmob providerAdmob;

    /**
     * Recreated on each loadRewarded call; it supplies the rewarded ad unit code and the retry
     * delay after errors, and unloadRewarded sets it to null.
     */
    private AdCodeHelper codeHelperRewardedAdmob;


    /**
     * Holds one loaded rewarded ad until it is shown; it is only assigned while loadRewarded is
     * true.
     */
    private com.google.android.gms.ads.rewarded.RewardedAd rewardedAdmob;

    private LocalInterstitial interstitialLocal;
    /**
     * Checked by the rewarded load callback so that an ad arriving after unloadRewarded is
     * discarded.
     */
    private boolean loadRewarded = false;

    private AdAnalytics2 adAnalytics;
    /**
     * Read once from remote config; when true, interstitial requests that arrive within 800 ms of
     * an accepted one are dropped.
     */
    private final boolean tr_debouncing;
    /**
     * True means the next interstitial request may pass the debounce gate; onCreate also resets it
     * to true.
     */
    private final AtomicBoolean click_valido = new AtomicBoolean(true);

    /**
     * Delegates to the main constructor with an extra delay of zero.
     */
    public AdHelper10AHY(Context activity,
                         final boolean showAds,
                         boolean debug,
                         Anunciable adsConstants,
                         Configurable remoteConfig,
                         AdPrivacy4 privacy,
                         Analizable onAdAnalyticsListener) {
        this(activity, showAds, 0, debug, adsConstants, remoteConfig, privacy, onAdAnalyticsListener);
    }

    public AdHelper10AHY(Context activity,
                         final boolean showAds,
                         long extraDelay,
                         boolean debug,
                         Anunciable adsConstants,
                         Configurable remoteConfig,
                         AdPrivacy4 adPrivacy4,
                         Analizable onAdAnalyticsListener) {

        // Clamps the delay to 0..10000 ms before adding it to each cooldown; for example, -500
        // becomes 0 and 15000 becomes 10000.
        if (extraDelay < 0) extraDelay = 0;
        if (extraDelay > 10000) extraDelay = 10000;

        if (remoteConfig != null) {
            // Example: extraDelay 2000 with a remote value of 10000 gives 12000 ms between AdMob
            // interstitials.
            this.timeBetweenInterstitialAdmob = extraDelay + remoteConfig.getLong("ads_time_between_interstitial_admob");
            this.timeBetweenInterstitialHuawei = extraDelay + remoteConfig.getLong("ads_time_between_interstitial_huawei");
            this.timeBetweenInterstitialYandex = extraDelay + remoteConfig.getLong("ads_time_between_interstitial_yandex");
        } else {
            // Without remote config, AdMob waits 12 s and Huawei and Yandex wait 5 s, each plus
            // the delay.
            this.timeBetweenInterstitialAdmob = extraDelay + 12000;
            this.timeBetweenInterstitialYandex = this.timeBetweenInterstitialHuawei = extraDelay + 5000;
        }

        this.tr_debouncing = remoteConfig != null && remoteConfig.getBoolean("tr_debouncing");

        this.killed = false;

        this.adPrivacy4 = adPrivacy4;
        this.remoteConfig = remoteConfig;
        this.debug = debug;
        this.activity = activity;
        this.showAds = showAds;
        this.onAdLoadListener = null;
        this.onAdAnalyticsListener = onAdAnalyticsListener;
        this.adsConstants = adsConstants;

        // adPrivacy4 is dereferenced here without a null check, so the constructor requires a
        // non-null value.
        this.eea = adPrivacy4.isEEA();

        // Ad-free instances never load an SDK, so their provider fields stay null. When consent is
        // pending, loading waits for the listener registered in onCreate.
        if (!isAdFree() && !adPrivacy4.isConsentNeeded()) {
            loadSDK();
        }

    }

    /**
     * Registers the consent listener before showing the form, so that a change made in the form
     * can start the SDK.
     */
    public void onCreate(Activity activity) {
        if (adPrivacy4.isConsentNeeded()) {
            adPrivacy4.setConsentChangeListener(new AdPrivacy4.ConsentChangeListener() {
                @Override
                public void OnConsentChange() {
                    // The listener may fire while consent is still needed; only a resolved state
                    // starts the SDK.
                    if (!adPrivacy4.isConsentNeeded()) {
                        loadSDK();
                    }
                }
            });
            adPrivacy4.show(activity, false);
        }
        click_valido.set(true);
    }

    /**
     * Needs a non-null context to obtain the application context. Without one, nothing is
     * initialised and every provider priority stays -404, so interstitial requests report no ad.
     */
    private void loadSDK() {
        try {
            console("LoadSDK");
            Context applicationContext = null;
            if (activity != null) {
                applicationContext = activity.getApplicationContext();
            }
            if (applicationContext != null) {

                adAnalytics = new AdAnalytics2(applicationContext, onAdAnalyticsListener);

                // Both evaluators report through these callbacks; until they do, both detection
                // flags stay false.
                AdBlocker5.evaluateUser(applicationContext, onAdAnalyticsListener,
                        new AdBlocker5.OnEvaluatorResult() {
                            @Override
                            public void onDetected(boolean detected) {
                                try {
                                    isDetectedAdBlock = detected;
                                } catch (Exception ignored) {
                                }
                            }
                        });

                PrivacyEvaluator.evaluateUser(applicationContext, onAdAnalyticsListener,
                        new PrivacyEvaluator.OnEvaluatorResult() {
                            @Override
                            public void onDetected(boolean detected) {
                                try {
                                    isDetectedPrivacyBlock = detected;
                                } catch (Exception ignored) {
                                }
                            }
                        });

                // AdMob depends only on adsConstants, while Huawei and Yandex also need their
                // library to be present in the build.
                final boolean useAdmob = adsConstants.isAdmobEnabled();

                boolean huawei_provider = ProviderHuawei.isLibraryCompiled() && adsConstants.isHuaweiEnabled();
                boolean yandex_provider = ProviderYandex.isLibraryCompiled() && adsConstants.isYandexEnabled();

                // Huawei and Yandex are exclusive; Yandex is kept when both are available
                if (huawei_provider && yandex_provider) {
                    huawei_provider = false;
                }

                adAnalytics.setEnabledAdMob(useAdmob);
                adAnalytics.setEnabledHuawei(huawei_provider);
                adAnalytics.setEnabledYandex(yandex_provider);

                adAnalytics.init(
                        useAdmob,
                        huawei_provider,
                        yandex_provider);

                // The local SDK must be initialised before the first runnableIntersticialLocal run
                // that is posted just below.
                AdLocalSDK2.initialize(remoteConfig);

                try {
                    console("Provider: " + huawei_provider + " / " + yandex_provider);
                    // Posting instead of running directly defers the first local load to a later
                    // pass of the main looper.
                    handlerIntersticialLocal = new Handler(Looper.getMainLooper());
                    handlerIntersticialLocal.post(runnableIntersticialLocal);

                    if (useAdmob) {
                        // Each provider subclass sends analytics, load events, errors and logging
                        // back to this helper. getOnAdLoadListener reads the field at call time,
                        // so later loadRewarded or unloadRewarded changes are seen.
                        providerAdmob = new ProviderAdmob() {
                            @Override
                            public AdAnalytics2 getAdAnalytics2() {
                                return adAnalytics;
                            }

                            @Override
                            public OnAdLoadListener getOnAdLoadListener() {
                                return onAdLoadListener;
                            }

                            @Override
                            public void capture(Throwable e) {
                                AdHelper10AHY.this.capture(e);
                            }

                            @Override
                            public void console(String s) {
                                AdHelper10AHY.this.console(s);
                            }
                        };
                        providerAdmob.init(isEEA(), debug, adsConstants, applicationContext);
                    }

                    if (huawei_provider) {
                        providerHuawei = new ProviderHuawei() {
                            @Override
                            public AdAnalytics2 getAdAnalytics2() {
                                return adAnalytics;
                            }

                            @Override
                            public OnAdLoadListener getOnAdLoadListener() {
                                return onAdLoadListener;
                            }

                            @Override
                            public void capture(Throwable e) {
                                AdHelper10AHY.this.capture(e);
                            }

                            @Override
                            public void console(String s) {
                                AdHelper10AHY.this.console(s);
                            }
                        };
                        providerHuawei.init(isEEA(), debug, adsConstants, applicationContext);
                    }

                    if (yandex_provider) {
                        // Yandex is marked unlocked when this helper uses it and locked in the
                        // else branch otherwise.
                        YandexInitializationLock.unlockYandex(applicationContext);

                        providerYandex = new ProviderYandex() {
                            @Override
                            public AdAnalytics2 getAdAnalytics2() {
                                return adAnalytics;
                            }

                            @Override
                            public OnAdLoadListener getOnAdLoadListener() {
                                return onAdLoadListener;
                            }

                            @Override
                            public void capture(Throwable e) {
                                AdHelper10AHY.this.capture(e);
                            }

                            @Override
                            public void console(String s) {
                                AdHelper10AHY.this.console(s);
                            }
                        };
                        providerYandex.init(isEEA(), debug, adsConstants, applicationContext);
                    } else {
                        YandexInitializationLock.lockYandex(applicationContext);
                    }

                } catch (Throwable e) {
                    capture(e);
                }
            }
        } catch (Exception e) {
            capture(e);
        }

    }


    /**
     * Requests one local interstitial for this app's package, and the result arrives in
     * onLocalInterstitialLoad. It is posted again after each local ad closes so that a new one is
     * ready.
     */
    private final Runnable runnableIntersticialLocal = new Runnable() {
        @Override
        public void run() {
            try {
                if (killed) return;
                if (activity == null) return;
                try {
                    AdLocalSDK2.load(activity.getApplicationContext().getPackageName(),
                            remoteConfig, onLocalInterstitialLoad);
                } catch (Throwable e) {
                    capture(e);
                }
            } catch (Exception e) {
                capture(e);
            }
        }
    };

    /**
     * Loads one AdMob rewarded ad with the code helper's current code, and on failure posts itself
     * again after the helper's error delay. It depends on loadRewarded, which creates
     * codeHelperRewardedAdmob and handlerRewardedAdmob.
     */
    private final Runnable runnableRewarded = new Runnable() {
        @Override
        public void run() {

            // The listener is notified before the null and killed checks, in its own try, so a
            // listener error does not stop the load.
            try {
                if (onAdLoadListener != null) {
                    onAdLoadListener.onRewardedAdStartLoading();
                }
            } catch (Throwable ignored) {
            }

            try {
                if (activity == null) return;
                if (killed) return;

                com.google.android.gms.ads.rewarded.RewardedAd.load(activity.getApplicationContext(),
                        codeHelperRewardedAdmob.getCode(),
                        new com.google.android.gms.ads.AdRequest.Builder().build(),
                        new RewardedAdLoadCallback() {
                            @Override
                            public void onAdLoaded(final com.google.android.gms.ads.rewarded.RewardedAd ad) {
                                super.onAdLoaded(ad);
                                try {
                                    if (killed) return;
                                    // Drops an ad that arrives after unloadRewarded.
                                    if (!loadRewarded) {
                                        return;
                                    }
                                    // The helper is told of the success before the ad is exposed
                                    // through rewardedAdmob.
                                    codeHelperRewardedAdmob.onAdLoaded();
                                    rewardedAdmob = ad;
                                    if (onAdLoadListener != null) {
                                        onAdLoadListener.onRewardedAdLoaded();
                                    }
                                } catch (Exception e) {
                                    capture(e);
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError e) {
                                super.onAdFailedToLoad(e);
                                try {
                                    if (killed) return;
                                    // The retry delay comes from the code helper, based on the
                                    // AdMob error code after it is mapped through ErrorCode.
                                    handlerRewardedAdmob.postDelayed(runnableRewarded, codeHelperRewardedAdmob.getReloadTimeForError(ErrorCode.parseAdmobErrorCode(e.getCode()), false));
                                } catch (Exception ex) {
                                    capture(ex);
                                }
                            }
                        }
                );

            } catch (Exception e) {
                capture(e);
            }

        }
    };


    /**
     * Each call replaces the listener, the code helper and the handler, then posts the first load.
     */
    public void loadRewarded(String placement, OnAdLoadListener onAdLoadListener) {
        try {
            this.loadRewarded = true;

            this.onAdLoadListener = onAdLoadListener;

            this.codeHelperRewardedAdmob = new AdCodeHelper(adsConstants.getAdmobRewardedBlocks(), debug);

            handlerRewardedAdmob = new Handler(Looper.getMainLooper());
            handlerRewardedAdmob.post(runnableRewarded);
        } catch (Throwable ignored) {
        }
    }

    /**
     * If loadRewarded was never called, the handler is null, so the call ends in the swallowed
     * catch after the first three fields are cleared.
     */
    public void unloadRewarded() {
        try {
            this.loadRewarded = false;

            this.onAdLoadListener = null;
            this.codeHelperRewardedAdmob = null;
            this.handlerRewardedAdmob.removeCallbacks(runnableRewarded);
            this.rewardedAdmob = null;
        } catch (Throwable ignored) {
        }
    }

    public boolean isEEA() {
        return eea;
    }

    public boolean isAdFree() {
        return !showAds;
    }

    public void mostrarIntersticial(Activity activity, ListenerEventos l, View loading) {
        mostrarIntersticial(activity, 150, l, loading);
    }

    public void mostrarIntersticial(Activity activity, int probability, ListenerEventos l, View loading) {
        try {
            // compareAndSet lets one caller through until the 800 ms timer sets the flag back. For
            // example, with two taps 300 ms apart, the second returns without calling l.
            if (tr_debouncing) {
                if (!click_valido.compareAndSet(true, false)) return;

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            click_valido.set(true);
                        } catch (Throwable t0) {
                            try {
                                click_valido.set(true);
                            } catch (Throwable t1) {
                                try {
                                    click_valido.set(true);
                                } catch (Throwable t2) {
                                    try {
                                        click_valido.set(true);
                                    } catch (Throwable t3) {
                                        try {
                                            click_valido.set(true);
                                        } catch (Throwable ignored) {
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, 800);
            }
        } catch (Throwable ignored) {
        }

        try {
            // Gates run in order: ad-free, cooldown, then probability. Each failed gate calls the
            // listener at once; all but the ad-free gate also report no ad.
            if (isAdFree()) {
                l.onEvent();
                return;
            }

            if (!isNecesarioMostrarIntersticial()) {
                onNoneAd();
                l.onEvent();
                return;
            }

            if (!Utils.getBooleanProbability(probability)) {
                onNoneAd();
                l.onEvent();
                return;
            }

            // A provider that has not loaded gets -404. A provider is chosen only if its priority
            // is non-negative and strictly above both others, so at most one is chosen. For
            // example, AdMob 3, Yandex 3 and Huawei -404 choose none and fall through to the local
            // path.
            int admob_priority = getAdMobPriority();
            int huawei_priority = getHuaweiPriority();
            int yandex_priority = getYandexPriority();
            boolean can_display_admob = (admob_priority >= 0) && (admob_priority > huawei_priority) && (admob_priority > yandex_priority);
            boolean can_display_huawei = (huawei_priority >= 0) && (huawei_priority > admob_priority) && (huawei_priority > yandex_priority);
            boolean can_display_yandex = (yandex_priority >= 0) && (yandex_priority > huawei_priority) && (yandex_priority > admob_priority);

            if (adAnalytics != null) {
                adAnalytics.updateAdsAvailiable(can_display_admob, can_display_huawei, can_display_yandex);
            }

            console("admob = " + can_display_admob + ", huawei = " + can_display_huawei + ", yandex = " + can_display_yandex);

            if (can_display_admob) {
                console("admob");
                providerAdmob.showIntersticial(activity, l, loading);
                // The cooldown starts when the show is handed off, not when the ad closes, and the
                // local interstitial is also pushed 8 s ahead.
                resetInterstitial(timeBetweenInterstitialAdmob);
                resetInterstitialLocal();
            }

            if (can_display_huawei) {
                console("huawei");
                providerHuawei.showIntersticial(activity, l, loading);
                resetInterstitial(timeBetweenInterstitialHuawei);
                resetInterstitialLocal();
            }

            if (can_display_yandex) {
                console("yandex");
                providerYandex.showIntersticial(activity, l, loading);
                resetInterstitial(timeBetweenInterstitialYandex);
                resetInterstitialLocal();
            }

            // The local path has its own cooldown and also needs a loaded, valid local ad;
            // otherwise it reports no ad and calls the listener.
            if (!can_display_admob && !can_display_huawei && !can_display_yandex) {
                if (!isNecesarioMostrarIntersticialLocal()) {
                    onNoneAd();
                    l.onEvent();
                } else {

                    console("local");

                    final boolean localValidate = interstitialLocal != null && interstitialLocal.isValid();
                    if (localValidate) {
                        mostrarLocalIntersticial(activity, l, loading);
                        resetInterstitialLocal();
                    } else {
                        onNoneAd();
                        l.onEvent();
                    }
                }
            }


        } catch (Exception e) {
            capture(e);
        }
    }

    /**
     * Returns true before any provider interstitial has been shown and whenever a blocker was
     * detected. Otherwise it is true once the current time passes the deadline; for example, AdMob
     * shown at 100000 with a 12000 cooldown allows the next one after 112000.
     */
    public boolean isNecesarioMostrarIntersticial() {
        if (isAdFree()) return false;
        if (timeNextAdInterstitial < 0) return true;
        if (isDetectedAdBlock()) return true;
        if (isDetectedPrivacyBlock()) return true;
        return System.currentTimeMillis() > timeNextAdInterstitial;
    }

    /**
     * Same rule as the provider cooldown, but against the separate local deadline.
     */
    public boolean isNecesarioMostrarIntersticialLocal() {
        if (isAdFree()) return false;
        if (timeIntersticialLocal < 0) return true;
        if (isDetectedAdBlock()) return true;
        if (isDetectedPrivacyBlock()) return true;
        return System.currentTimeMillis() > timeIntersticialLocal;
    }

    public void resetInterstitial(long time) {
        this.timeNextAdInterstitial = System.currentTimeMillis() + time;
    }

    public void resetInterstitialLocal() {
        this.timeIntersticialLocal = System.currentTimeMillis() + 8000;
    }

    /**
     * Clears the reference, so a second call from the click handler or onClosed does nothing.
     */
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
     * One-shot listener shared between mostrarLocalIntersticial and clickEvento; access is
     * synchronized.
     */
    private ListenerEventos listenerEventos;

    public synchronized void setListenerEventos(final ListenerEventos l) {
        listenerEventos = l;
    }

    /**
     * Fires at most once for each setListenerEventos call, because the listener is cleared after
     * it is invoked.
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

    /**
     * Keeps the latest loaded local ad unless the helper has been destroyed.
     */
    private final AdLocalSDK2.OnLocalInterstitialLoad onLocalInterstitialLoad = new AdLocalSDK2.OnLocalInterstitialLoad() {
        @Override
        public void onLoaded(LocalInterstitial ad) {
            try {
                if (killed) return;
                interstitialLocal = ad;
            } catch (Throwable ignore) {
            }
        }
    };

    /**
     * The caller has already checked that interstitialLocal is valid. The loading view is shown
     * during the ad, and tapping it hides it. On close, the view is hidden, the stored listener
     * fires once and the next local ad is requested.
     */
    private void mostrarLocalIntersticial(Activity activity, final ListenerEventos l, View loading) {
        this.loading = loading;
        if (activity == null || activity.isFinishing()) {
            l.onEvent();
            return;
        }
        try {
            if (adAnalytics != null) {
                adAnalytics.onLocalAd(interstitialLocal.getTag());
            }

            if (loading != null) {
                loading.setVisibility(View.VISIBLE);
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

        // The listener must be stored before show so that onClosed can fire it through
        // clickEvento.
        setListenerEventos(l);

        interstitialLocal.show(activity, new LocalInterstitial.OnLocalAdListener() {
            @Override
            public void onClosed() {
                try {
                    hideLoading();
                    clickEvento();
                    handlerIntersticialLocal.post(runnableIntersticialLocal);
                } catch (Throwable ignore) {
                }
            }
        });


    }

    /**
     * Shows the loaded AdMob rewarded ad if there is one. Otherwise it shows an AdMob interstitial
     * if the provider exists, and if not, it calls the listener at once.
     */
    public void mostrarVideoBonificado(Activity activity, final ListenerEventos l) {
        try {
            setListenerEventos(l);
            if (rewardedAdmob != null) {
                try {
                    if (adAnalytics != null) {
                        adAnalytics.onRewardedShowed(codeHelperRewardedAdmob.getTag());
                    }
                } catch (Exception e) {
                    capture(e);
                }

                FullScreenContentCallback mPopCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        try {
                            if (l != null) {
                                // onEvent fires only if a reward was earned, while onClosed runs
                                // on every dismissal. The next rewarded ad is then loaded if a
                                // load listener is still set.
                                if (recompensaBonificadoRecibida) {
                                    try {
                                        l.onEvent();
                                    } catch (Exception e) {
                                        capture(e);
                                    }
                                    recompensaBonificadoRecibida = false;
                                }
                                try {
                                    l.onClosed();
                                    if (onAdLoadListener != null) {
                                        handlerRewardedAdmob.post(runnableRewarded);
                                    }
                                } catch (Exception e) {
                                    capture(e);
                                }
                            }
                        } catch (Exception e) {
                            capture(e);
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                };

                if (rewardedAdmob == null) return;

                // A finishing activity gets the listener called without a show; rewardedAdmob is
                // kept for a later call.
                if (activity == null || activity.isFinishing()) {
                    l.onEvent();
                    return;
                }

                rewardedAdmob.setFullScreenContentCallback(mPopCallback);
                // The reward callback only sets the flag; the dismiss callback acts on it.
                rewardedAdmob.show(activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        recompensaBonificadoRecibida = true;
                    }
                });
                // A rewarded ad can be shown only once.
                rewardedAdmob = null;
            } else if (providerAdmob != null) {
                providerAdmob.showIntersticial(activity, l, null);
            } else {
                l.onEvent();
            }
        } catch (Exception e) {
            capture(e);
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Providers are destroyed first, each in its own try because any of them may be null when not
     * enabled. Then killed is set so runnables and load callbacks stop, and pending runnables are
     * removed from both handlers.
     */
    @Override
    public void onDestroy() {
        try {
            providerHuawei.onDestroy();
        } catch (Throwable e) {
            capture(e);
        }
        try {
            providerYandex.onDestroy();
        } catch (Throwable e) {
            capture(e);
        }
        try {
            providerAdmob.onDestroy();
        } catch (Throwable e) {
            capture(e);
        }

        killed = true;
        try {
            onAdAnalyticsListener = null;
        } catch (Throwable e) {
            capture(e);
        }
        try {
            if (adAnalytics != null) {
                adAnalytics.onDestroy();
                adAnalytics = null;
            }
        } catch (Throwable e) {
            capture(e);
        }

        try {
            if (handlerIntersticialLocal != null) {
                handlerIntersticialLocal.removeCallbacks(runnableIntersticialLocal);
            }
            handlerIntersticialLocal = null;
        } catch (Throwable e) {
            capture(e);
        }
        try {
            if (handlerRewardedAdmob != null) {
                handlerRewardedAdmob.removeCallbacks(runnableRewarded);
            }
            handlerRewardedAdmob = null;
        } catch (Throwable e) {
            capture(e);
        }
        try {
            // Detaches every listener from a rewarded ad that was never shown before dropping it.
            if (rewardedAdmob != null) {
                rewardedAdmob.setFullScreenContentCallback(null);
                rewardedAdmob.setOnPaidEventListener(null);
                rewardedAdmob.setOnAdMetadataChangedListener(null);
                rewardedAdmob.setServerSideVerificationOptions(null);
                rewardedAdmob = null;
            }

            loading = null;
            listenerEventos = null;
            activity = null;
            adsConstants = null;
            onAdLoadListener = null;
            onAdAnalyticsListener = null;
        } catch (Throwable e) {
            capture(e);
        }
    }

    /**
     * Only records the event in analytics, and only if analytics has been created.
     */
    public void onNoneAd() {
        if (adAnalytics != null) {
            adAnalytics.onNoneAd();
        }
    }

    /**
     * Errors are printed only in debug builds and are otherwise ignored.
     */
    private void capture(Throwable e) {
        if (debug) e.printStackTrace();
    }

    private void console(String s) {
        if (debug) Log.v("AdHelper", s);
    }

    private boolean isHuaweiInterstitialLoaded() {
        return providerHuawei != null && providerHuawei.isInterstitialLoaded();
    }

    private boolean isYandexInterstitialLoaded() {
        return providerYandex != null && providerYandex.isInterstitialLoaded();
    }


    private boolean isAdmobInterstitialLoaded() {
        return providerAdmob != null && providerAdmob.isInterstitialLoaded();
    }

    /**
     * -404 marks an interstitial that has not loaded; it is below zero, so that provider can never
     * be chosen.
     */
    private int getAdMobPriority() {
        if (!isAdmobInterstitialLoaded()) return -404;
        return providerAdmob.getPriority();
    }

    private int getYandexPriority() {
        if (!isYandexInterstitialLoaded()) return -404;
        return providerYandex.getPriority();
    }

    private int getHuaweiPriority() {
        if (!isHuaweiInterstitialLoaded()) return -404;
        return providerHuawei.getPriority();
    }

    /**
     * Reflects the latest evaluator result and stays false until the evaluator reports.
     */
    public boolean isDetectedAdBlock() {
        return this.isDetectedAdBlock;
    }

    public boolean isDetectedPrivacyBlock() {
        return this.isDetectedPrivacyBlock;
    }
}
