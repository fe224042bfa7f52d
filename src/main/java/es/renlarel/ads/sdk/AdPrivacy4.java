/*
 * Runs the Google User Messaging Platform consent flow for the app and falls back to opening the
 * app's privacy policy URL in a browser. show() asks for a consent info update and, if a form is
 * available, hands off to loadForm(), which shows the form again after each dismissal while
 * consent is still needed. Once consent is settled, the registered listener fires and is cleared.
 * The ConsentInformation fetched by reload() is the state read by the status queries, show() and
 * reset(). Debug geography and a test device id are used only when a hashed id has been set before
 * show().
 */
package es.renlarel.ads.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import es.renlarel.app.AppBasic;

public class AdPrivacy4 {
    /**
     * Fetched by reload(); the status queries answer true when it is null, while show() and
     * reset() read it with no null check, so they rely on the constructor having called reload().
     */
    private ConsentInformation consentInformation;
    private final Context context;

    private final String appId;
    private final String policyURL;
    /**
     * One-shot callback, set back to null right after it fires on a dismissal that leaves consent
     * no longer needed.
     */
    private ConsentChangeListener consentChangeListener;

    /**
     * When non-null, show() builds debug settings from this id and debugGeography; when null, the
     * request carries no debug settings.
     */
    private String hashedId = null;
    /**
     * Starts as EEA and is read only when hashedId is set.
     */
    private int debugGeography = ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;

    public enum GEOGRAPHY {
        EEA,
        NOT_EEA
    }

    public AdPrivacy4(AppBasic app, Context context) {
        this.context = context;
        appId = app.getAdmobID();
        policyURL = app.getPrivacyPolicyURL();
        consentChangeListener = null;
        // Called here so consentInformation exists before any status query or show() call.
        reload();
    }

    public void reload(){
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public void setConsentChangeListener(ConsentChangeListener consentChangeListener) {
        this.consentChangeListener = consentChangeListener;
    }

    public void setTestDeviceHashedId(String hashedId){
        this.hashedId = hashedId;
    }

    /**
     * Translates the public enum into the library constant; a null argument matches neither branch
     * and keeps the previous value.
     */
    public void setDebugGeography(GEOGRAPHY debugGeography){
        if (debugGeography == GEOGRAPHY.EEA){
            this.debugGeography = ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
        }
        if (debugGeography == GEOGRAPHY.NOT_EEA){
            this.debugGeography = ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA;
        }
    }

    /**
     * True for every status except NOT_REQUIRED and OBTAINED, so REQUIRED or UNKNOWN both count as
     * needing consent; a null consentInformation also gives true.
     */
    public boolean isConsentNeeded(){
        if(consentInformation!=null){
            return !(consentInformation.getConsentStatus()==ConsentInformation.ConsentStatus.NOT_REQUIRED || consentInformation.getConsentStatus()==ConsentInformation.ConsentStatus.OBTAINED);
        }
        return true;
    }

    /**
     * Counts any status other than NOT_REQUIRED as in the EEA, so an UNKNOWN status before an
     * update is treated as EEA; same test as isConsentRequired().
     */
    public boolean isEEA(){
        if (consentInformation!=null){
            return consentInformation.getConsentStatus()!=ConsentInformation.ConsentStatus.NOT_REQUIRED;
        }else{
            return true;
        }
    }

    public boolean isConsentRequired(){
        if (consentInformation!=null){
            return consentInformation.getConsentStatus()!=ConsentInformation.ConsentStatus.NOT_REQUIRED;
        }else{
            return true;
        }
    }

    /**
     * EEA users get the form with the URL as fallback; everyone else goes straight to the privacy
     * policy, and any throwable is swallowed.
     */
    public void forcedShow(final Activity activity){
        try {
            if (isEEA()) {
                show(activity, true);
            } else {
                openPrivacyUrl(activity);
            }
        } catch (Throwable ignored) {
        }
    }

    public void show(final Activity activity, final boolean openURLOnError) {
        ConsentRequestParameters params;
        // A set hashed id switches the request to the debug path, forcing the chosen geography for
        // that test device.
        if(hashedId != null){
            ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                    .setDebugGeography(debugGeography)
                    .addTestDeviceHashedId(hashedId)
                    .build();
            params = new ConsentRequestParameters
                    .Builder().setAdMobAppId(appId).setConsentDebugSettings(debugSettings).setTagForUnderAgeOfConsent(false)
                    .build();
        }else{
            params = new ConsentRequestParameters
                    .Builder().setAdMobAppId(appId).setTagForUnderAgeOfConsent(false)
                    .build();
        }
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // Form availability is read after the update succeeds; without a form, the
                        // URL is the only thing shown, and only when openURLOnError is true.
                        if (consentInformation.isConsentFormAvailable()) {
                            loadForm(activity, openURLOnError);
                        }else{
                            if (openURLOnError){
                                openPrivacyUrl(activity);
                            }
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError error) {
                        // Failures are only logged; the user sees nothing unless the URL fallback
                        // is enabled.
                        Log.v("Privacy","Error = "+error.getMessage());
                        if (openURLOnError){
                            openPrivacyUrl(activity);
                        }
                    }
                });

    }

    /**
     * NEW_TASK lets the browser start in its own task; any failure to resolve or start the intent
     * is ignored.
     */
    private void openPrivacyUrl(final Activity activity){
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(policyURL));
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(browserIntent);
        } catch (Throwable ignored){
            //Nothing to do
        }
    }

    private void loadForm(final Activity activity, final boolean openURLOnError){
        UserMessagingPlatform.loadConsentForm(
                activity,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(
                            ConsentForm consentForm) {
                        consentForm.show(
                                activity,
                                new ConsentForm.OnConsentFormDismissedListener() {
                                    @Override
                                    public void onConsentFormDismissed(FormError formError) {
                                        // Showing the form again keeps the user in a loop until
                                        // the status turns NOT_REQUIRED or OBTAINED; the formError
                                        // passed in is not checked.
                                        if (isConsentNeeded()) {
                                            loadForm(activity, openURLOnError);
                                        }else{
                                            if (consentChangeListener!=null){
                                                consentChangeListener.OnConsentChange();
                                                // Clearing it means a later show() that ends with
                                                // consent settled will not notify again unless a new
                                                // listener is set.
                                                consentChangeListener = null;
                                            }
                                        }
                                    }
                                }
                        );
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    // On a load failure the URL fallback opens when the caller asked for it.
                    @Override
                    public void onConsentFormLoadFailure(
                            FormError formError) {
                        if (openURLOnError){
                            openPrivacyUrl(activity);
                        }
                    }
                }
        );
    }

    public void reset() {
        // Clears the consent state held by the library, so isConsentNeeded() and isEEA() answer as
        // if no consent had been gathered.
        consentInformation.reset();
    }

    public interface ConsentChangeListener {
        void OnConsentChange();
    }
}
