/*
 * Collects metrics on interstitial and rewarded ad delivery and hands them to an Analizable
 * listener as a Bundle. Load callbacks for three providers record a unit tag, a failed-attempt
 * count and the last error code. A show callback sets provider and tag, builds the bundle through
 * getParams and sends it, and clear then resets the per-show state. Enabled flags decide which
 * provider blocks enter the bundle. The bitmasks stored by init and updateAdsAvailiable go into
 * every event. The Context is held weakly and used only to read connectivity.
 */
package es.renlarel.ads.sdk;

import android.content.Context;
import android.os.Bundle;

import es.renlarel.ads.block.Analizable;
import es.renlarel.ads.sdk.utils.Internet;

import java.lang.ref.WeakReference;

public class AdAnalytics2 {
    /**
     * Tag of the ad being reported. getParams joins it with provider to build tr_tag.
     */
    private String tag = "";
    private String tagHuawei = "";
    private String tagAdMob = "";
    private String tagYandex = "";
    /**
     * Number of load errors since the last clear. Each onErrorLoading call adds one.
     */
    private int attempsAdMob = 0;
    private int attempsHuawei = 0;
    private int attempsYandex = 0;
    /**
     * -1 means no error recorded yet. The matching show callback turns a still -1 code into 200
     * before sending.
     */
    private int errorCodeAdMob = ERROR_AD_NOT_INITIALIZED;
    private int errorCodeHuawei = ERROR_AD_NOT_INITIALIZED;
    private int errorCodeYandex = ERROR_AD_NOT_INITIALIZED;
    /**
     * False by default, so no provider block appears in the bundle until the matching setter
     * enables it.
     */
    private boolean enabledAdMob = false;
    private boolean enabledHuawei = false;
    private boolean enabledYandex = false;

    private static final int ERROR_AD_NOT_INITIALIZED = -1;
    private static final int ERROR_AD_DONT_LOAD = 200;
    private static final String CONSTANT_NAME_INTERSTITIAL = "tr_interstitial";
    private static final String CONSTANT_NAME_REWARDED = "tr_rewarded";

    private String provider = "";
    private Analizable onAdAnalyticsListener;
    /**
     * A weak reference, so this tracker does not keep the Context alive. onDestroy clears it and
     * sets it to null.
     */
    private WeakReference<Context> context;
    /**
     * Fixed at construction, so tr_elapsed_activity_open grows across events and is never reset.
     */
    private final long elapsedActivityOpen;
    /**
     * Restarted by clear after each sent event, so tr_elapsed_click measures from the previous
     * event, or from construction for the first one.
     */
    private long elapsedClick;
    private int skipped = 0;
    private String connectivity = "";
    /**
     * Bitmask written by init (1, 2 and 4 per provider) and never reset by clear.
     */
    private int tr_ad_initialized = 0;
    /**
     * Bitmask written by updateAdsAvailiable with the same bit layout as tr_ad_initialized.
     */
    private int tr_ad_loaded = 0;

    public AdAnalytics2(Context context, Analizable onAdAnalyticsListener) {
        this.onAdAnalyticsListener = onAdAnalyticsListener;
        this.context = new WeakReference<>(context);
        elapsedActivityOpen = System.currentTimeMillis();
        elapsedClick = System.currentTimeMillis();
    }

    /**
     * Wifi outranks general availability, and a single known flag is used alone. Example: wifi
     * false and availability unknown gives "unknown". If the context was collected, the previous
     * value stays. After onDestroy the reference itself is null, so the call throws and the catch
     * sets "unknown".
     */
    public void loadConnectivity() {
        try {
            if (context.get() != null) {

                // Held as Boolean and null-checked below, where null is treated as unknown.
                Boolean conected = Internet.isNetworkAvailable(context.get());
                Boolean conectedWifi = Internet.isConnectedToWifi(context.get());

                if (conected != null && conectedWifi != null) {
                    if (conectedWifi) {
                        connectivity = "wifi";
                    } else {
                        if (conected) {
                            connectivity = "online";
                        } else {
                            connectivity = "offline";
                        }
                    }
                } else if (conected != null) {
                    if (conected) {
                        connectivity = "online";
                    } else {
                        connectivity = "offline";
                    }
                } else if (conectedWifi != null) {
                    if (conectedWifi) {
                        connectivity = "wifi";
                    } else {
                        connectivity = "unknown";
                    }
                } else {
                    connectivity = "unknown";
                }
            }
        } catch (Exception e) {
            connectivity = "unknown";
        }
    }

    /**
     * Resets only per-show state. Enabled flags, bitmasks and connectivity survive, and
     * elapsedActivityOpen is untouched.
     */
    public void clear() {
        provider = "";
        tag = "";
        tagAdMob = "";
        tagHuawei = "";
        tagYandex = "";
        errorCodeAdMob = ERROR_AD_NOT_INITIALIZED;
        errorCodeHuawei = ERROR_AD_NOT_INITIALIZED;
        errorCodeYandex = ERROR_AD_NOT_INITIALIZED;
        attempsAdMob = 0;
        attempsHuawei = 0;
        attempsYandex = 0;
        skipped = 0;
        elapsedClick = System.currentTimeMillis();
    }

    /**
     * Afterwards send drops events silently, because the listener is null.
     */
    public void onDestroy() {
        try {
            context.clear();
            context = null;
            onAdAnalyticsListener = null;
        } catch (Exception e) {
        }
    }

    /**
     * The count accumulates, and only the newest code is kept. Example: two calls with 3 then show
     * gives tr_admob_attemps 2 and response code 3.
     */
    public void onErrorLoadingAdmobInterstitial(int errorCode) {
        attempsAdMob++;
        this.errorCodeAdMob = errorCode;
    }

    public void onErrorLoadingHuaweiInterstitial(int errorCode) {
        attempsHuawei++;
        this.errorCodeHuawei = errorCode;
    }

    public void onErrorLoadingYandexInterstitial(int errorCode) {
        attempsYandex++;
        this.errorCodeYandex = errorCode;
    }

    /**
     * Counts passes where no ad was available. Reported as tr_skipped and reset once an event is
     * sent.
     */
    public void onNoneAd() {
        skipped++;
    }

    /**
     * Sends without touching any provider error code, so those keep their current values, -1
     * included.
     */
    public void onLocalAd(String tag) {
        this.provider = "Local";
        this.tag = tag;
        send(CONSTANT_NAME_INTERSTITIAL, getParams());
    }

    public void onAdmobInterstitialShowed(String tag) {
        // Only this provider's code is swapped from -1 to 200. The other providers' codes go out
        // as they stand.
        if (errorCodeAdMob == ERROR_AD_NOT_INITIALIZED) {
            errorCodeAdMob = ERROR_AD_DONT_LOAD;
        }
        this.provider = "AdMob";
        this.tag = tag;
        send(CONSTANT_NAME_INTERSTITIAL, getParams());
    }

    public void onHuaweiInterstitialShowed(String tag) {
        if (errorCodeHuawei == ERROR_AD_NOT_INITIALIZED) {
            errorCodeHuawei = ERROR_AD_DONT_LOAD;
        }
        this.provider = "Huawei";
        this.tag = tag;
        send(CONSTANT_NAME_INTERSTITIAL, getParams());
    }

    public void onYandexInterstitialShowed(String tag) {
        if (errorCodeYandex == ERROR_AD_NOT_INITIALIZED) {
            errorCodeYandex = ERROR_AD_DONT_LOAD;
        }
        this.provider = "Yandex";
        this.tag = tag;
        send(CONSTANT_NAME_INTERSTITIAL, getParams());
    }

    /**
     * Reported as tr_admob_tag when that provider is enabled, and cleared after each sent event.
     */
    public void onAdMobInterstitialStartLoading(String tag) {
        this.tagAdMob = tag;
    }

    public void onHuaweiInterstitialStartLoading(String tag) {
        this.tagHuawei = tag;
    }

    public void onYandexInterstitialStartLoading(String tag) {
        this.tagYandex = tag;
    }

    /**
     * clear() comes after delivery; counters restart for the next show.
     */
    private void send(String eventoName, Bundle params) {
        // With no listener the event is lost, but clear below still runs, so the counters restart
        // either way.
        if (onAdAnalyticsListener != null) {
            onAdAnalyticsListener.onEvent(eventoName, params);
        }
        clear();
    }

    /**
     * Provider blocks appear only for enabled providers. tr_tag joins provider and tag, e.g.
     * "Local" and "home" give "Local > home". Connectivity is read afresh for each bundle.
     */
    public Bundle getParams() {
        loadConnectivity();
        Bundle params = new Bundle();
        // Omitted keys are absent from the Bundle rather than zero, so a disabled provider's -1 or
        // 0 is never sent.
        if (isEnabledAdMob()) {
            params.putInt("tr_admob_attemps", attempsAdMob);
            params.putInt("tr_admob_response_code", errorCodeAdMob);
            params.putString("tr_admob_tag", tagAdMob);
        }
        if (isEnabledHuawei()) {
            params.putInt("tr_huawei_attemps", attempsHuawei);
            params.putInt("tr_huawei_response_code", errorCodeHuawei);
            params.putString("tr_huawei_tag", tagHuawei);
        }
        if (isEnabledYandex()) {
            params.putInt("tr_yandex_attemps", attempsYandex);
            params.putInt("tr_yandex_response_code", errorCodeYandex);
            params.putString("tr_yandex_tag", tagYandex);
        }
        params.putString("tr_provider", provider);
        params.putString("tr_tag", provider + " > " + tag);
        params.putInt("tr_ad_initialized", tr_ad_initialized);
        params.putInt("tr_ad_loaded", tr_ad_loaded);
        params.putInt("tr_skipped", skipped);
        // Computed before send calls clear, so the click timer runs from the last reset up to this
        // event.
        params.putInt("tr_elapsed_click", getSecondsFromMillis(System.currentTimeMillis() - elapsedClick));
        params.putInt("tr_elapsed_activity_open", getSecondsFromMillis(System.currentTimeMillis() - elapsedActivityOpen));
        params.putString("connectivity", connectivity);
        return params;
    }

    /**
     * Truncating division: 1999 ms gives 1 and 999 ms gives 0.
     */
    private int getSecondsFromMillis(long millis) {
        try {
            return (int) (millis / 1000);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Always reported under the "AdMob" provider name with event tr_rewarded. errorCodeAdMob is
     * not swapped from -1 to 200 here.
     */
    public void onRewardedShowed(String tag) {
        this.provider = "AdMob";
        this.tag = tag;
        send(CONSTANT_NAME_REWARDED, getParams());
    }

    /**
     * Packs three flags as bits: AdMob 1, Huawei 2, Yandex 4. Example: AdMob and Huawei enabled
     * gives 1 + 2 = 3.
     */
    public void init(boolean admob, boolean huawei, boolean yandex) {
        // Example: admob false, huawei true and yandex true gives 2 + 4 = 6.
        int value = 0;
        if (admob) {
            value++;
        }
        if (huawei) {
            value += 2;
        }
        if (yandex) {
            value += 4;
        }
        tr_ad_initialized = value;
    }

    /**
     * Same encoding as init, stored in tr_ad_loaded. Example: only admob true gives 1.
     */
    public void updateAdsAvailiable(boolean admob, boolean huawei, boolean yandex) {
        int value = 0;
        if (admob) {
            value++;
        }
        if (huawei) {
            value += 2;
        }
        if (yandex) {
            value += 4;
        }
        tr_ad_loaded = value;
    }

    public boolean isEnabledAdMob() {
        return enabledAdMob;
    }

    /**
     * The flag is set before notifying, so it still takes effect if the listener throws; any
     * Throwable from it is swallowed.
     */
    public void setEnabledAdMob(boolean enabledAdMob) {
        this.enabledAdMob = enabledAdMob;
        try {
            if (onAdAnalyticsListener != null) {
                onAdAnalyticsListener.onProfileValue("AdMobSDK", enabledAdMob);
            }
        } catch (Throwable exception){
        }
    }

    public boolean isEnabledHuawei() {
        return enabledHuawei;
    }

    public void setEnabledHuawei(boolean enabledHuawei) {
        this.enabledHuawei = enabledHuawei;
        try {
            if (onAdAnalyticsListener != null) {
                onAdAnalyticsListener.onProfileValue("HuaweiSDK", enabledHuawei);
            }
        } catch (Throwable exception){
        }
    }

    public boolean isEnabledYandex() {
        return enabledYandex;
    }

    public void setEnabledYandex(boolean enabledYandex) {
        this.enabledYandex = enabledYandex;
        try {
            if (onAdAnalyticsListener != null) {
                onAdAnalyticsListener.onProfileValue("YandexSDK", enabledYandex);
            }
        } catch (Throwable exception){
        }
    }

    /**
     * Passes the value straight to the listener, ignoring failures and doing nothing after
     * onDestroy.
     */
    public void onProfileValue(String key, boolean value) {
        try {
            if (onAdAnalyticsListener != null) {
                onAdAnalyticsListener.onProfileValue(key, value);
            }
        } catch (Throwable exception){
        }
    }

    /**
     * String variant of the pass-through above, with the same null check and swallowed errors.
     */
    public void onProfileValue(String key, String value) {
        try {
            if (onAdAnalyticsListener != null) {
                onAdAnalyticsListener.onProfileValue(key, value);
            }
        } catch (Throwable exception){
        }
    }
}
