/*
 * Runs full-screen advertising for an Android screen. It starts the Google Mobile Ads SDK and at
 * most one of the Huawei or Yandex providers, keeps an AdMob interstitial, a local interstitial
 * and, on request, an AdMob rewarded ad preloaded, and shows them when asked. Loading starts in
 * the constructor, or from the consent listener that onCreate registers. Each loader is a Runnable
 * posted to a main-looper Handler; it posts itself again after a dismissal, or after a delay when
 * a load fails. mostrarIntersticial checks an optional click debounce, a shared cooldown clock and
 * the block flags, then picks the loaded provider with the strictly highest priority, falling back
 * to the local ad. onDestroy sets the killed flag that the load callbacks check, removes pending
 * runnables and drops ad and context references.
 */
package es.renlarel.ads.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import es.renlarel.adblock.AdBlocker5;
import es.renlarel.adblock.PrivacyEvaluator;
import es.renlarel.ads.OnAdLoadListener;
import es.renlarel.ads.block.Analizable;
import es.renlarel.ads.classes.AdViewTR;
import es.renlarel.ads.listener.Anunciable;
import es.renlarel.ads.local.AdLocalSDK2;
import es.renlarel.ads.local.classes.LocalInterstitial;
import es.renlarel.ads.sdk.provider.ProviderHuawei;
import es.renlarel.ads.sdk.provider.ProviderYandex;
import es.renlarel.ads.sdk.utils.ErrorCode;
import es.renlarel.ads.sdk.utils.Utils;
import es.renlarel.ads.utils.ListenerEventos;
import es.renlarel.config.Configurable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
@deprecated: This class is deprecated
 */
@Deprecated
public class AdHelper9AHY implements AdViewTR.LifeCycleListener {

    //************************************************************************************************************************************
    //variables
    //**********************************************************************************************************************************

    private ProviderYandex providerYandex;
    /**
     * Built in loadSDK only when the Huawei library is compiled in and enabled and Yandex is not
     * also selected; otherwise it stays null, so each use sits behind a null check, a loaded check
     * or a try block.
     */
    private ProviderHuawei providerHuawei;

    /**
     * Written once, by onDestroy; volatile so SDK callbacks running on other threads see the write
     * and discard ads that arrive after teardown.
     */
    private volatile boolean killed;
    /**
     * Read once from AdPrivacy4 at construction; passed to each provider's init.
     */
    private final boolean eea;
    /**
     * False makes isAdFree true: no SDK is loaded and interstitial requests complete their
     * listener at once.
     */
    private final boolean showAds;
    /**
     * Enables AdMob test device ids and turns on the output of console and capture.
     */
    private final boolean debug;
    private final AdPrivacy4 adPrivacy4;
    /**
     * Only its application context is used for loads; onDestroy nulls it, which also stops the
     * load runnables through their null checks.
     */
    private Context activity;
    /**
     * Progress view of the ad on screen; hideLoading hides it and clears this field, so a later
     * hide does nothing.
     */
    private View loading;
    /**
     * One-shot completion listener for the current show, fired and then cleared by clickEvento.
     */
    private ListenerEventos listenerEventos;
    private final Configurable remoteConfig;
    /**
     * Created in loadSDK and nulled in onDestroy, so every use checks it for null first.
     */
    private AdAnalytics2 adAnalytics;
    /**
     * Set by loadRewarded and read through the provider subclasses; while non-null, the rewarded
     * ad reloads after each dismissal.
     */
    private OnAdLoadListener onAdLoadListener;
    private Anunciable adsConstants;
    private Analizable onAdAnalyticsListener;

    /**
     * Set by the earned-reward callback and consumed in the rewarded dismiss callback, so onEvent
     * fires only after the reward was earned.
     */
    private boolean recompensaBonificadoRecibida = false;

    /**
     * Written by the evaluator callbacks started in loadSDK. While either flag is true, both
     * cooldown checks pass at once.
     */
    private volatile boolean isDetectedAdBlock = false, isDetectedPrivacyBlock = false;


    /**
     * The value -1 means no interstitial was shown yet, so the first request passes the cooldown.
     * The local deadline starts 7000 ms after construction, so no local ad shows in the first 7 s
     * unless a block flag is set.
     */
    private long timeNextAdInterstitial = -1, timeIntersticialLocal = System.currentTimeMillis() + 7000;
    /**
     * Cooldowns in ms: each is the remote value plus the clamped delay, or without remote config
     * 12000 (AdMob) and 5000 (Huawei, Yandex) plus the delay.
     */
    private final long timeBetweenInterstitialAdmob;
    private final long timeBetweenInterstitialHuawei;
    private final long timeBetweenInterstitialYandex;
    /**
     * When true, mostrarIntersticial drops any call made within 800 ms of an accepted one.
     */
    private final boolean tr_debouncing;
    /**
     * Checked when a rewarded ad finishes loading; unloadRewarded clears it, so a load already in
     * flight is thrown away.
     */
    private boolean loadRewarded = false;
    /**
     * Debounce token: true means the next interstitial request is accepted.
     */
    private final AtomicBoolean click_valido = new AtomicBoolean(true);

    //************************************************************************************************************************************
    //Constructor
    //************************************************************************************************************************************

    public AdHelper9AHY(Context activity, boolean showAds, long delay, boolean debug, Anunciable adsConstants, Configurable remoteConfig, AdPrivacy4 adPrivacy, Analizable onAdAnalyticsListener) {

        // Clamps delay to 0..10000 ms. For example, 15000 becomes 10000 and -5 becomes 0, so
        // without remote config the AdMob cooldown is at most 12000 + 10000 = 22000 ms.
        if (delay < 0) {
            delay = 0;
        }
        if (delay > 10000) {
            delay = 10000;
        }

        if (remoteConfig != null) {
            timeBetweenInterstitialAdmob = remoteConfig.getLong("ads_time_between_interstitial_admob") + delay;
            timeBetweenInterstitialHuawei = remoteConfig.getLong("ads_time_between_interstitial_huawei") + delay;
            timeBetweenInterstitialYandex = remoteConfig.getLong("ads_time_between_interstitial_yandex") + delay;
        } else {
            timeBetweenInterstitialAdmob = (12 * 1000) + delay;
            timeBetweenInterstitialHuawei = timeBetweenInterstitialYandex = (5 * 1000) + delay;
        }

        //Antidobleclick
        if (remoteConfig != null) {
            // The debounce setting comes only from remote config; without it, debouncing stays
            // off.
            tr_debouncing = remoteConfig.getBoolean("tr_debouncing");
        } else {
            tr_debouncing = false;
        }

        killed = false;
        this.adPrivacy4 = adPrivacy;
        this.remoteConfig = remoteConfig;
        this.debug = debug;
        this.activity = activity;
        this.showAds = showAds;
        onAdLoadListener = null;
        this.onAdAnalyticsListener = onAdAnalyticsListener;

        this.adsConstants = adsConstants;

        // Read once into a final field, so privacy changes after construction are not reflected in
        // isEEA.
        this.eea = adPrivacy.isEEA();


        // When consent is still needed, loading waits for the listener that onCreate registers.
        // When ads are off, nothing loads at all.
        if (!isAdFree() && !adPrivacy.isConsentNeeded()) {
            loadSDK();
        }
    }

    /**
     * Same as the main constructor with a zero delay, so the cooldowns equal the remote values or
     * the 12 s / 5 s defaults.
     */
    public AdHelper9AHY(Context activity, boolean showAds, boolean debug, Anunciable adsConstants, Configurable remoteConfig, AdPrivacy4 adPrivacy, Analizable onAdAnalyticsListener) {
        this(activity, showAds,0L, debug, adsConstants, remoteConfig, adPrivacy, onAdAnalyticsListener);

    }

    //************************************************************************************************************************************
    //resultado primer consentimiento
    //************************************************************************************************************************************


    public void onCreate(@NonNull final Activity activity) {

        // The listener is registered before the form is shown, so the form's result can start
        // loadSDK. loadSDK runs only when the change leaves no consent needed.
        if (adPrivacy4.isConsentNeeded()) {
            adPrivacy4.setConsentChangeListener(new AdPrivacy4.ConsentChangeListener() {
                @Override
                public void OnConsentChange() {
                    if (!adPrivacy4.isConsentNeeded()) {
                        loadSDK();
                    }
                }
            });
            adPrivacy4.show(activity, false);
        }

        // Re-arms the debounce token, so a token still held from an earlier request does not block
        // the first one on this screen.
        click_valido.set(true);
    }

    //*********************************************************************************************************************************
    //MobileAds inicialización en segundo plano.
    //***********************************************************************************************************************************


    private void loadSDK() {
        // Every step needs an application context, so nothing here runs when the stored context is
        // null. Order matters: analytics exists before the providers that read it, and the local
        // SDK is initialized before its loader is posted.
        try {
            console("LoadSDK");

            Context activity = this.activity;

            Context context = null;
            if (activity != null) {
                context = activity.getApplicationContext();
            }

            if (context != null) {

                adAnalytics = new AdAnalytics2(context, onAdAnalyticsListener);
                // Both evaluators answer asynchronously into the volatile flags; until they
                // answer, the flags stay false and the normal cooldowns apply.
                AdBlocker5.evaluateUser(context, onAdAnalyticsListener, new AdBlocker5.OnEvaluatorResult() {
                    @Override
                    public void onDetected(boolean isAdBlock) {
                        try {
                            isDetectedAdBlock = isAdBlock;
                        } catch (Exception e) {}
                    }
                });

                PrivacyEvaluator.evaluateUser(context, onAdAnalyticsListener, new PrivacyEvaluator.OnEvaluatorResult() {
                    @Override
                    public void onDetected(boolean isPrivacyBlock) {
                        try {
                            isDetectedPrivacyBlock = isPrivacyBlock;
                        } catch (Exception e) {}
                    }
                });

                boolean admob, huawei, yandex;

                admob = adsConstants.isAdmobEnabled();
                huawei = ProviderHuawei.isLibraryCompiled() && adsConstants.isHuaweiEnabled();
                yandex = ProviderYandex.isLibraryCompiled() && adsConstants.isYandexEnabled();
                // Yandex wins a conflict. For example, with both libraries compiled in and both
                // enabled, huawei becomes false and only the Yandex provider is built.
                if (yandex && huawei) {
                    huawei = false;
                }


                adAnalytics.setEnabledAdMob(admob);
                adAnalytics.setEnabledHuawei(huawei);
                adAnalytics.setEnabledYandex(yandex);

                adAnalytics.init(admob, huawei, yandex);

                AdLocalSDK2.initialize(remoteConfig);

                try {
                    final Context finalContext = context;
                    // MobileAds.initialize runs on a one-thread executor. Calling shutdown right
                    // after lets the submitted task finish but accepts no new work.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {


                            // Test device ids are set before initialize, so they apply to every
                            // request made afterwards.
                            if (debug) {
                                // Inicializamos mobileAds
                                MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(new ArrayList<>(adsConstants.getTestDevices())).build());
                            }

                            MobileAds.initialize(finalContext.getApplicationContext(), new OnInitializationCompleteListener() {
                                @Override
                                public void onInitializationComplete(InitializationStatus initializationStatus) {
                                }
                            });

                            // The AdMob code helper and handler are created only after initialize
                            // returns, then the first interstitial load is posted to the main
                            // thread. Until then no AdMob interstitial can be loaded, so
                            // getAdMobPriority never reaches the null helper.
                            codeHelperIntersticialAdmob = new AdCodeHelper(adsConstants.getAdmobIntersticialBlocks(), debug);
                            handlerIntersticialAdmob = new Handler(Looper.getMainLooper());
                            handlerIntersticialAdmob.post(runnableIntersticialAdmob);
                        }
                    });
                    executor.shutdown();
                } catch (Exception e) {
                    capture(e);
                }

                try {

                    console("Provider: " + huawei + " / " + yandex);
                    // The local loader starts at once on the main looper, without waiting for
                    // MobileAds.
                    handlerIntersticialLocal = new Handler(Looper.getMainLooper());
                    handlerIntersticialLocal.post(runnableIntersticialLocal);

                    if (huawei) {
                        // The anonymous subclass routes the provider's analytics, load listener
                        // and logging back to this helper. Its reads return current field values,
                        // such as a listener set later by loadRewarded.
                        providerHuawei = new ProviderHuawei() {
                            @Override
                            public AdAnalytics2 getAdAnalytics2() {
                                return AdHelper9AHY.this.adAnalytics;
                            }

                            @Override
                            public OnAdLoadListener getOnAdLoadListener() {
                                return AdHelper9AHY.this.onAdLoadListener;
                            }

                            @Override
                            public void capture(Throwable e) {
                                AdHelper9AHY.this.capture(e);
                            }

                            @Override
                            public void console(String string) {
                                AdHelper9AHY.this.console(string);
                            }
                        };

                        providerHuawei.init(isEEA(), debug, adsConstants, context);
                    }

                    if (yandex) {
                        providerYandex = new ProviderYandex() {
                            @Override
                            public AdAnalytics2 getAdAnalytics2() {
                                return AdHelper9AHY.this.adAnalytics;
                            }

                            @Override
                            public OnAdLoadListener getOnAdLoadListener() {
                                return AdHelper9AHY.this.onAdLoadListener;
                            }

                            @Override
                            public void capture(Throwable e) {
                                AdHelper9AHY.this.capture(e);
                            }

                            @Override
                            public void console(String e) {
                                AdHelper9AHY.this.console(e);
                            }
                        };

                        providerYandex.init(isEEA(), debug, adsConstants, context);
                    }
                } catch (Throwable e) {
                    capture(e);
                }
            }
        } catch (Exception e) {
            capture(e);
        }
    }


    //*********************************************************************************************************************************
    //Bonificados
    //***********************************************************************************************************************************


    public void loadRewarded(String type,
                             final OnAdLoadListener eventos) {

        // Each call replaces the listener and the code helper, makes a new handler and posts one
        // load. The load chain then retries on failure and reloads after each dismissal while the
        // listener is set.
        try {
            loadRewarded = true;

            this.onAdLoadListener = eventos;
            this.codeHelperRewardedAdmob = new AdCodeHelper(this.adsConstants.getAdmobRewardedBlocks(), debug);

            //Load Rewarded
            handlerRewardedAdmob = new Handler(Looper.getMainLooper());
            handlerRewardedAdmob.post(runnableRewarded);
        } catch (Throwable e) {
        }
    }

    public void unloadRewarded() {
        try {
            // The flag is cleared first, so a rewarded ad already being loaded is dropped in
            // onAdLoaded.
            loadRewarded = false;
            this.onAdLoadListener = null;
            this.codeHelperRewardedAdmob = null;
            handlerRewardedAdmob.removeCallbacks(runnableRewarded);
            this.rewardedAdmob = null;
        } catch (Throwable e) {
        }
    }

    //*********************************************************************************************************************************
    //Getter AdFree
    //***********************************************************************************************************************************

    public boolean isEEA() {
        return eea;
    }

    /**
     * Ads are off exactly when the constructor received showAds false.
     */
    public boolean isAdFree() {
        return !showAds;
    }

    //*********************************************************************************************************************************
    //Mostrar Intersticial
    //***********************************************************************************************************************************

    public void mostrarIntersticial(Activity activity, ListenerEventos eventos, View loading) {
        // Passes 150 as probabilidad to the full form.
        mostrarIntersticial(activity, 150, eventos, loading);
    }

    public void mostrarIntersticial(final Activity activity, int probabilidad, final ListenerEventos eventos, View loading) {

        try {

            if (tr_debouncing) {

                // The first call takes the token, and a main-looper task gives it back after 800
                // ms. For example, calls at 0, 500 and 900 ms: the first runs, the second returns
                // here, the third runs.
                if (click_valido.compareAndSet(true, false)) {

                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                click_valido.set(true);
                            } catch (Throwable e) {
                                try {
                                    click_valido.set(true);
                                } catch (Throwable e1) {
                                    try {
                                        click_valido.set(true);
                                    } catch (Throwable e2) {
                                        try {
                                            click_valido.set(true);
                                        } catch (Throwable e3) {
                                            try {
                                                click_valido.set(true);
                                            } catch (Throwable e4) {}
                                        }
                                    }
                                }
                            }
                        }
                    }, 800);
                } else {
                    // A dropped call returns without firing eventos.
                    return;
                }
            }
        } catch (Throwable e) {}



        try {

            // With ads off, the caller's listener fires right away and nothing is shown.
            if (isAdFree()) {
                eventos.onEvent();
                return;
            }

            //Valoramos si hay que mostrar intersticial
            if (isNecesarioMostrarIntersticial() && Utils.getBooleanProbability(probabilidad)) {

                //Preferencia de mostrar anuncio
                int pAdMob = getAdMobPriority();
                int pHuawei = getHuaweiPriority();
                int pYandex = getYandexPriority();

                // The comparisons are strict and unloaded providers report -404, so at most one
                // flag is true. For example, AdMob 3, Huawei -404 and Yandex 1 pick AdMob; AdMob 2
                // and Yandex 2 tie, so all three are false.
                boolean admob = (pAdMob >= 0 && pAdMob > pHuawei && pAdMob > pYandex);
                boolean huawei = (pHuawei >= 0 && pHuawei > pAdMob && pHuawei > pYandex);
                boolean yandex = (pYandex >= 0 && pYandex > pHuawei && pYandex > pAdMob);


                // Analytics is told which provider, if any, won this request.
                if (adAnalytics != null)
                    adAnalytics.updateAdsAvailiable(admob, huawei, yandex);

                console("admob = " + admob + ", huawei = " + huawei + ", yandex = " + yandex);


                if (admob) {
                    console("admob");
                    mostrarAdMobIntersticial(activity, eventos, loading);
                    // Both cooldowns restart even if mostrarAdMobIntersticial ends up only firing
                    // the listener because the activity is finishing.
                    resetInterstitial(timeBetweenInterstitialAdmob);
                    resetInterstitialLocal();
                }

                if (huawei) {
                    console("huawei");
                    providerHuawei.showIntersticial(activity, eventos, loading);
                    resetInterstitial(timeBetweenInterstitialHuawei);
                    resetInterstitialLocal();
                }

                if (yandex) {
                    console("yandex");
                    providerYandex.showIntersticial(activity, eventos, loading);
                    resetInterstitial(timeBetweenInterstitialYandex);
                    resetInterstitialLocal();
                }

                // Fallback is reached when no provider won, which includes ties and the case where
                // nothing is loaded.
                if (!(admob || huawei || yandex)) {

                    if (isNecesarioMostrarIntersticialLocal()) {
                        console("local");

                        // The local ad is shown only if one has loaded and it reports itself
                        // valid.
                        if (interstitialLocal != null && interstitialLocal.isValid()) {
                            mostrarLocalIntersticial(activity, eventos, loading);
                            resetInterstitialLocal();
                        } else {
                            // The no-ad event is recorded before the listener fires.
                            onNoneAd();
                            eventos.onEvent();
                        }

                    } else {
                        onNoneAd();
                        eventos.onEvent();
                    }
                }

            } else {
                // Reached when the cooldown has not passed or the probability check returned
                // false.
                onNoneAd();
                eventos.onEvent();
            }

        } catch (Exception e) {
            capture(e);
        }
    }

    //***********************************************************************************************************************************

    public boolean isNecesarioMostrarIntersticial() {
        // Passes at once for the first request or while a block flag is set, otherwise only after
        // the deadline. For example, resetInterstitial(12000) at t=100000 makes this true from
        // t=112001.
        if (isAdFree()) {
            return false;
        }

        if (timeNextAdInterstitial < 0) {
            return true;
        }

        if (isDetectedAdBlock()) {
            return true;
        }

        if (isDetectedPrivacyBlock()) {
            return true;
        }

        return System.currentTimeMillis() > timeNextAdInterstitial;
    }

    //***********************************************************************************************************************************

    public boolean isNecesarioMostrarIntersticialLocal() {
        // Same rules as isNecesarioMostrarIntersticial, checked against the local deadline.
        if (isAdFree()) {
            return false;
        }

        if (timeIntersticialLocal < 0) {
            return true;
        }

        if (isDetectedAdBlock()) {
            return true;
        }

        if (isDetectedPrivacyBlock()) {
            return true;
        }

        return System.currentTimeMillis() > timeIntersticialLocal;
    }

    //***********************************************************************************************************************************

    public void resetInterstitial(long timeBetweenInterstitial) {
        // Stores an absolute deadline in ms since the epoch, not a duration.
        timeNextAdInterstitial = System.currentTimeMillis() + timeBetweenInterstitial;
    }

    //***********************************************************************************************************************************

    public void resetInterstitialLocal() {
        // The local cooldown is always 8000 ms, whichever provider was shown.
        timeIntersticialLocal = System.currentTimeMillis() + (8 * 1000);
    }

    //***********************************************************************************************************************************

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
     * Synchronized with clickEvento, so storing and firing the listener cannot interleave across
     * threads.
     */
    public synchronized void setListenerEventos(ListenerEventos listenerEventos) {
        this.listenerEventos = listenerEventos;
    }

    //***********************************************************************************************************************************

    private synchronized void clickEvento() {
        // The listener is cleared after firing, so a second close or failure callback for the same
        // show does nothing.
        try {
            if (listenerEventos != null) {
                listenerEventos.onEvent();
                listenerEventos = null;
            }
        } catch (Throwable e) {
            capture(e);
        }
    }

    //***********************************************************************************************************************************

    private void mostrarAdMobIntersticial(Activity activity, ListenerEventos eventos, View loading) {

        this.loading = loading;

        // Shows only with a loaded ad and a live activity; otherwise the listener fires now and no
        // progress view is shown.
        if (isAdmobInterstitialLoaded() && activity != null && !activity.isFinishing()) {

            try {
                if (adAnalytics != null)
                    adAnalytics.onAdmobInterstitialShowed(codeHelperIntersticialAdmob.getTag());

                if (loading != null) {
                    loading.setVisibility(View.VISIBLE);
                    // Tapping the progress view hides it early; hideLoading then does nothing on
                    // dismissal.
                    loading.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideLoading();
                        }
                    });
                }
            } catch (Exception e) {
                capture(e);
            }

            // The listener is stored before show, so the dismiss or failure callback can fire it
            // through clickEvento.
            setListenerEventos(eventos);
            interstitialAdmob.show(activity);

        } else {
            eventos.onEvent();
        }
    }

    //-------------------------------------------------------------
    //venem el intersticial local
    //-------------------------------------------------------------

    private void mostrarLocalIntersticial(Activity activity, ListenerEventos eventos, View loading) {

        this.loading = loading;

        // Validity was checked by the caller, so only the activity state is checked here.
        if (activity != null && !activity.isFinishing()) {

            try {
                if (adAnalytics != null)
                    adAnalytics.onLocalAd(interstitialLocal.getTag());
                if (loading != null) {
                    loading.setVisibility(View.VISIBLE);
                    loading.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideLoading();
                        }
                    });
                }
            } catch (Exception e) {
                capture(e);
            }

            setListenerEventos(eventos);
            // On close, the view is hidden, the listener fires and a new local load is posted, so
            // the next local ad can be ready.
            interstitialLocal.show(activity, new LocalInterstitial.OnLocalAdListener() {
                @Override
                public void onClosed() {
                    try {
                        hideLoading();
                        clickEvento();
                        handlerIntersticialLocal.post(runnableIntersticialLocal);
                    } catch (Throwable e) {
                    }
                }
            });

        } else {
            eventos.onEvent();
        }
    }

    //***********************************************************************************************************************************
    //Mostrar Video Bonificado
    //***********************************************************************************************************************************

    public void mostrarVideoBonificado(Activity activity, ListenerEventos eventos) {

        try {
            // Stored for the interstitial fallback path; the rewarded dismiss callback below calls
            // eventos directly instead.
            setListenerEventos(eventos);

            if (rewardedAdmob != null) {
                try {
                    if (adAnalytics != null)
                        adAnalytics.onRewardedShowed(codeHelperRewardedAdmob.getTag());
                } catch (Exception e) {
                    capture(e);
                }

                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {

                        try {
                            if (eventos != null) {
                                // onEvent fires only if the reward was earned, and onClosed fires
                                // on every dismissal. The flag is reset so the next rewarded ad
                                // starts without a reward.
                                if (recompensaBonificadoRecibida) {
                                    try {
                                        eventos.onEvent();
                                    } catch (Exception e) {
                                        capture(e);
                                    }
                                    recompensaBonificadoRecibida = false;
                                }
                                try {
                                    eventos.onClosed();
                                    // Reloads only while a load listener is set, which
                                    // unloadRewarded clears.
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
                };

                // The ad is checked again because it may have been replaced meanwhile; with no
                // live activity, the listener fires at once.
                if (rewardedAdmob != null && activity != null && !activity.isFinishing()) {
                    rewardedAdmob.setFullScreenContentCallback(fullScreenContentCallback);


                    // The earned-reward callback sets the flag that onAdDismissedFullScreenContent
                    // reads.
                    rewardedAdmob.show(activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            recompensaBonificadoRecibida = true;
                        }
                    });
                    // A rewarded ad can be shown only once.
                    rewardedAdmob = null;
                } else {
                    eventos.onEvent();
                }
            } else {
                // Without a loaded rewarded ad, this falls back to the AdMob interstitial with no
                // progress view; if that is not loaded either, the listener fires at once.
                mostrarAdMobIntersticial(activity, eventos, null);
            }

        } catch (Exception e) {
            capture(e);
        }
    }

    //***********************************************************************************************************************************
    //Liveclysycle Negative
    //***********************************************************************************************************************************

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    /**
     * Each teardown step has its own try, so a failure in one does not skip the rest. killed is
     * set before the handlers are cleared, so callbacks already queued or in flight see it and
     * discard their results.
     */
    @Override
    public void onDestroy() {

        // A provider that was never built fails here; capture records it and teardown goes on.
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

        killed = true;

        try {
            onAdAnalyticsListener = null;
            // Clearing the callback field means later runs of the interstitial loader pass no
            // callback object.
            callbackInterstitialAdmob = null;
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
                // Pending posts are removed before each handler is dropped, so no queued load runs
                // after teardown.
                handlerIntersticialLocal.removeCallbacks(runnableIntersticialLocal);
            }
            handlerIntersticialLocal = null;
        } catch (Throwable e) {
            capture(e);
        }

        try {
            if (handlerIntersticialAdmob != null) {
                handlerIntersticialAdmob.removeCallbacks(runnableIntersticialAdmob);
            }
            handlerIntersticialAdmob = null;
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

            // SDK callbacks are detached before the ads are dropped, so a late event cannot reach
            // this helper.
            if (interstitialAdmob != null) {
                interstitialAdmob.setFullScreenContentCallback(null);
                interstitialAdmob.setOnPaidEventListener(null);

                interstitialAdmob = null;
            }

            if (rewardedAdmob != null) {
                rewardedAdmob.setFullScreenContentCallback(null);
                rewardedAdmob.setOnPaidEventListener(null);
                rewardedAdmob.setOnAdMetadataChangedListener(null);
                rewardedAdmob.setServerSideVerificationOptions(null);
                rewardedAdmob = null;
            }

            // References to views, listeners and the context are dropped so this helper no longer
            // holds them.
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


    //*********************************************************************************************************************************
    //Admob Intersitial
    //***********************************************************************************************************************************

    private InterstitialAdLoadCallback callbackInterstitialAdmob = new InterstitialAdLoadCallback() {
        // Keeps the ad only while not destroyed, then tells the code helper and the load listener.
        // Its full-screen callback handles dismissal and failure to show the same way: clear the
        // ad, hide the view, fire the stored listener and post the next load.
        @Override
        public void onAdLoaded(@NonNull final InterstitialAd ad) {
            super.onAdLoaded(ad);
            try {
                if (!killed) {
                    codeHelperIntersticialAdmob.onAdLoaded();
                    interstitialAdmob = ad;
                    interstitialAdmob.setOnPaidEventListener(admobOnPayListener);
                    interstitialAdmob.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            // A failure to show is handled like a dismissal, so the caller's
                            // listener still fires and loading starts again.
                            try {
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

                    if(onAdLoadListener != null){
                        onAdLoadListener.onInterstitialAdLoaded();
                    }
                }
            } catch (Exception e) {
                capture(e);
            }
        }

        // The error code is reported even after teardown, but a retry is scheduled only while
        // alive. The delay comes from the code helper, given the parsed error and whether a Huawei
        // interstitial is ready.
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
            super.onAdFailedToLoad(adError);
            try {
                console("Error => " + adError.toString());
            } catch (Throwable ignore) {
            }
            try {

                if (adAnalytics != null) {
                    adAnalytics.onErrorLoadingAdmobInterstitial(adError.getCode());
                }

                if (!killed) {
                    //Reintento de carga
                    ErrorCode.Code error = ErrorCode.parseAdmobErrorCode(adError.getCode());

                    long tiempo = codeHelperIntersticialAdmob.getReloadTimeForError(error, isHuaweiInterstitialLoaded());

                    handlerIntersticialAdmob.postDelayed(runnableIntersticialAdmob, tiempo);
                }
            } catch (Exception e) {
                capture(e);
            }
        }
    };

    private final OnPaidEventListener admobOnPayListener = new OnPaidEventListener() {
        @Override
        public void onPaidEvent(AdValue adValue) {

        }
    };

    //-------------------------------------------------------------

    private final Runnable runnableIntersticialAdmob = new Runnable() {
        // Does nothing after teardown or once the context is gone, which ends the reload chain.
        @Override
        public void run() {
            try {
                if (!killed && activity != null) {
                    try {
                        // The ad unit comes from the code helper, and the result arrives in
                        // callbackInterstitialAdmob.
                        InterstitialAd.load(activity.getApplicationContext(), codeHelperIntersticialAdmob.getCode(), new AdRequest.Builder().build(), callbackInterstitialAdmob);
                        if (adAnalytics != null) {
                            adAnalytics.onAdMobInterstitialStartLoading(codeHelperIntersticialAdmob.getTag());
                        }
                    } catch (Exception e) {
                        capture(e);
                    }
                }
            } catch (Exception e) {
                capture(e);
            }
        }
    };

    //*********************************************************************************************************************************
    //Local Intersitial
    //***********************************************************************************************************************************

    private final AdLocalSDK2.OnLocalInterstitialLoad onLocalInterstitialLoad = new AdLocalSDK2.OnLocalInterstitialLoad() {
        // Each load replaces the previously held local ad; results after teardown are ignored.
        @Override
        public void onLoaded(LocalInterstitial localInterstitial) {
            try {
                if (!killed) {
                    interstitialLocal = localInterstitial;
                }
            } catch (Throwable e) {
            }
        }
    };

    private final Runnable runnableIntersticialLocal = new Runnable() {
        @Override
        public void run() {
            try {
                if (!killed && activity != null) {
                    try {
                        // The package name and remote config are passed to AdLocalSDK2.load; the
                        // result arrives through onLocalInterstitialLoad.
                        AdLocalSDK2.load(activity.getApplicationContext().getPackageName(), remoteConfig, onLocalInterstitialLoad);
                    } catch (Throwable e) {
                        capture(e);
                    }
                }
            } catch (Exception e) {
                capture(e);
            }
        }
    };

    //*********************************************************************************************************************************
    //Admob Rewarded
    //***********************************************************************************************************************************

    private final Runnable runnableRewarded = new Runnable() {
        @Override
        public void run() {
            try {
                // The start notification is sent before the teardown check, so it fires on every
                // run.
                if (onAdLoadListener != null) {
                    onAdLoadListener.onRewardedAdStartLoading();
                }
            } catch (Throwable e) {
            }
            try {
                if (activity != null && !killed) {
                    RewardedAd.load(activity.getApplicationContext(), codeHelperRewardedAdmob.getCode(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull RewardedAd ad) {
                            super.onAdLoaded(ad);
                            try {
                                // A loaded ad is dropped if unloadRewarded was called or the
                                // helper was destroyed while loading.
                                if (!killed && loadRewarded) {
                                    codeHelperRewardedAdmob.onAdLoaded();
                                    rewardedAdmob = ad;
                                    if (onAdLoadListener != null) {
                                        onAdLoadListener.onRewardedAdLoaded();
                                    }
                                }
                            } catch (Exception e) {
                                capture(e);
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            try {
                                if (!killed) {
                                    //Reintento de carga
                                    ErrorCode.Code error = ErrorCode.parseAdmobErrorCode(adError.getCode());

                                    // The second argument is always false here, while the
                                    // interstitial retry passes whether a Huawei interstitial is
                                    // ready.
                                    long tiempo = codeHelperRewardedAdmob.getReloadTimeForError(error, false);

                                    // Retries through the same runnable, so the start notification
                                    // fires again on each attempt.
                                    handlerRewardedAdmob.postDelayed(AdHelper9AHY.this.runnableRewarded, tiempo);
                                }
                            } catch (Exception e) {
                                capture(e);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                capture(e);
            }
        }
    };

    /**
     * Errors are printed only in debug builds of this helper; otherwise they are ignored.
     */
    private void capture(Throwable e) {
        if (debug) {
            e.printStackTrace();
        }
    }

    /**
     * Verbose log under the "AdHelper" tag, debug only.
     */
    private void console(String t) {
        if (debug) {
            Log.v("AdHelper", t);
        }
    }

    //*********************************************************************************************************************************
    // Variables
    //***********************************************************************************************************************************

    private AdCodeHelper codeHelperIntersticialAdmob;
    private AdCodeHelper codeHelperRewardedAdmob;
    /**
     * All three handlers run on the main looper and are nulled in onDestroy.
     */
    private Handler handlerIntersticialAdmob, handlerIntersticialLocal, handlerRewardedAdmob;
    /**
     * Non-null means an AdMob interstitial is ready; it is cleared when a show is dismissed or
     * fails.
     */
    private InterstitialAd interstitialAdmob;
    /**
     * Most recent local ad from the loader; it is not cleared after showing, so isValid decides
     * whether it is reused.
     */
    private LocalInterstitial interstitialLocal;
    /**
     * Non-null means a rewarded ad is ready; it is nulled after each show.
     */
    private RewardedAd rewardedAdmob;


    //***********************************************************************************************************************************

    private boolean isHuaweiInterstitialLoaded() {
        // A provider not built counts as not loaded.
        return providerHuawei != null && providerHuawei.isInterstitialLoaded();
    }

    private boolean isYandexInterstitialLoaded() {
        return providerYandex != null && providerYandex.isInterstitialLoaded();
    }

    private boolean isAdmobInterstitialLoaded() {
        return interstitialAdmob != null;
    }

    //***********************************************************************************************************************************

    private int getAdMobPriority() {

        // -404 marks a provider as not loaded; it fails the >= 0 test in mostrarIntersticial and
        // loses to any real priority.
        if (!isAdmobInterstitialLoaded()) return -404;

        return codeHelperIntersticialAdmob.getPriority();
    }

    private int getYandexPriority() {
        if (!isYandexInterstitialLoaded()) return -404;

        return providerYandex.getPriority();
    }

    private int getHuaweiPriority() {

        if (!isHuaweiInterstitialLoaded()) return -404;

        return providerHuawei.getPriority();
    }

    public boolean isDetectedAdBlock() {
        return isDetectedAdBlock;
    }

    public boolean isDetectedPrivacyBlock() {
        return isDetectedPrivacyBlock;
    }

    /**
     * Only records the event; any listener is fired by the caller.
     */
    public void onNoneAd() {
        if (adAnalytics != null)
            adAnalytics.onNoneAd();
    }

}
