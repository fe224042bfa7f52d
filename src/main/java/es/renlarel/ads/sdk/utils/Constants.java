/*
 * Shared timing constant: 1000 * 10 gives 10000 milliseconds, ten seconds, for local interstitial
 * ads.
 */
package es.renlarel.ads.sdk.utils;

public class Constants {

    public static final long TIME_BETWEEN_INTERSTITIAL_LOCAL_ADS = 1000 * 10;
}
