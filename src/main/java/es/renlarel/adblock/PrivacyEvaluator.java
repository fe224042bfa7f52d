/*
 * Reads IAB TCF consent values from default SharedPreferences and decides whether ads, and
 * personalized ads, may be shown. isAValidConfiguration counts a configuration as invalid only
 * when GDPR applies and canShowAds fails. evaluateUser reports the inverse of that, on a
 * background thread, to an optional Analizable under "PrivacyBlock" and to an optional callback.
 * Each consent value is a string of '0' and '1' characters in which position n, counting from 1,
 * stands for purpose or vendor n.
 */
package es.renlarel.adblock;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import es.renlarel.ads.block.Analizable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrivacyEvaluator {

    public interface OnEvaluatorResult {
        void onDetected(boolean result);
    }

    /**
     * Logs the three checks at verbose level and swallows any exception.
     */
    public static void print(Context context) {
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            Log.v("Privacy", "isGDPR = " + isGDPR(sp));
            Log.v("Privacy", "canShowAds = " + canShowAds(sp));
            Log.v("Privacy", "canShowPersonalizedAds = " + canShowPersonalizedAds(sp));
        } catch (Throwable ignored) {
        }
    }

    public static boolean isAValidConfiguration(Context context) {
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            // Outside GDPR, or when preferences cannot be read, the configuration counts as valid.
            if (isGDPR(sp)) {
                return canShowAds(sp);
            }
        } catch (Throwable ignored) {
        }
        return true;
    }

    public static void evaluateUser(Context context, Analizable analizable, OnEvaluatorResult onEvaluatorResult){
        // When neither receiver is set, no thread is started.
        if(analizable != null || onEvaluatorResult != null) {
            try {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new Runnable() {
                    public void run() {
                        // isAValidConfiguration runs separately for each receiver, so the two
                        // results can differ if preferences change in between.
                        try{if(analizable != null) analizable.onProfileValue("PrivacyBlock", !isAValidConfiguration(context));}catch(Throwable ignored){}
                        try {if(onEvaluatorResult != null) onEvaluatorResult.onDetected(!isAValidConfiguration(context));} catch (Throwable ignored) {}
                    }
                });
                executor.shutdown();
            } catch (Throwable ignored) {
            }
        }
    }

    public static boolean isGDPR(SharedPreferences sp) {
        // Only the stored value 1 counts; a missing key reads as 0.
        int gdpr = sp.getInt("IABTCF_gdprApplies", 0);
        return gdpr == 1;
    }

    public static boolean canShowAds(SharedPreferences sp) {
        String purposeConsent = sp.getString("IABTCF_PurposeConsents", "");
        String vendorConsent = sp.getString("IABTCF_VendorConsents", "");
        String vendorLI = sp.getString("IABTCF_VendorLegitimateInterests", "");
        String purposeLI = sp.getString("IABTCF_PurposeLegitimateInterests", "");

        // Vendor position 755 is read from both the consent and the legitimate-interest vendor
        // strings; a string shorter than 755 characters counts as no.
        boolean hasGoogleVendorConsent = hasAttribute(vendorConsent, 755);
        boolean hasGoogleVendorLI = hasAttribute(vendorLI, 755);

        // Purpose 1 needs explicit consent. Purposes 2, 7, 9 and 10 each accept either consent or
        // legitimate interest, each paired with the matching vendor flag.
        return hasConsentFor(new int[]{1}, purposeConsent, hasGoogleVendorConsent)
                && hasConsentOrLegitimateInterestFor(new int[]{2, 7, 9, 10},
                purposeConsent, purposeLI, hasGoogleVendorConsent, hasGoogleVendorLI);
    }

    public static boolean canShowPersonalizedAds(SharedPreferences sp) {
        String purposeConsent = sp.getString("IABTCF_PurposeConsents", "");
        String vendorConsent = sp.getString("IABTCF_VendorConsents", "");
        String vendorLI = sp.getString("IABTCF_VendorLegitimateInterests", "");
        String purposeLI = sp.getString("IABTCF_PurposeLegitimateInterests", "");

        boolean hasGoogleVendorConsent = hasAttribute(vendorConsent, 755);
        boolean hasGoogleVendorLI = hasAttribute(vendorLI, 755);

        // Same as canShowAds, except that purposes 3 and 4 also need explicit consent.
        return hasConsentFor(new int[]{1, 3, 4}, purposeConsent, hasGoogleVendorConsent)
                && hasConsentOrLegitimateInterestFor(new int[]{2, 7, 9, 10},
                purposeConsent, purposeLI, hasGoogleVendorConsent, hasGoogleVendorLI);
    }

    private static boolean hasAttribute(String input, int index) {
        // The index counts from 1, so index 3 reads charAt(2). The length check makes short or
        // empty strings return false instead of throwing.
        return input.length() >= index && input.charAt(index - 1) == '1';
    }

    private static boolean hasConsentFor(int[] indexes, String purposeConsent, boolean hasVendorConsent) {
        boolean hasConsent = true;
        // Every index is checked without an early exit. One missing purpose makes the result
        // false, and the vendor flag must also hold.
        for (int i : indexes) {
            if (!hasAttribute(purposeConsent, i)) {
                hasConsent = false;
            }
        }
        return hasConsent && hasVendorConsent;
    }

    private static boolean hasConsentOrLegitimateInterestFor(int[] indexes, String purposeConsent,
                                                             String purposeLI, boolean hasVendorConsent, boolean hasVendorLI) {
        boolean hasConsentOrLI = true;
        for (int i : indexes) {
            // A purpose fails only when both routes fail. Example: purpose 7 with LI bit '1' and
            // vendor LI true passes even if its consent bit is '0'.
            if ((!hasAttribute(purposeLI, i) || !hasVendorLI) && (!hasAttribute(purposeConsent, i) || !hasVendorConsent))
                hasConsentOrLI = false;
        }
        return hasConsentOrLI;
    }
}
