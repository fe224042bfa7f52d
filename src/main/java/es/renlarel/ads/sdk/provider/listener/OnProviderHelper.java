/*
 * Callbacks a provider calls to log messages, report throwables, and reach the analytics object
 * and the ad-load listener.
 */
package es.renlarel.ads.sdk.provider.listener;

import es.renlarel.ads.OnAdLoadListener;
import es.renlarel.ads.sdk.AdAnalytics2;

public interface OnProviderHelper {
    void console(String msg);
    void capture(Throwable ex);
    AdAnalytics2 getAdAnalytics2();
    OnAdLoadListener getOnAdLoadListener();
}
