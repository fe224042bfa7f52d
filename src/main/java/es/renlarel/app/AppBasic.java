/*
 * Base for per-app metadata. Subclasses supply names, package, version, ad and contact data, URLs,
 * local ad constants and review handling, and the base builds derived values from them. It
 * composes the store link and a tagged developer email. It also opens the terms or privacy URL in
 * a viewer, with a toast fallback, and creates a watermark from overridable resources.
 */
package es.renlarel.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import es.renlarel.ads.listener.Anunciable;
import es.renlarel.app.review.ReviewLegacy;
import es.renlarel.config.Configurable;
import es.renlarel.image.ImageTR;
import es.renlarel.image.Watermark2;

import java.util.ArrayList;

public abstract class AppBasic {
	public abstract String getAppName();
	public abstract String getDeveloperName();
	public abstract String getPaquete();
	public abstract boolean isDebug();
	public abstract String getAppVersionName();
	public abstract int getVersionCode();
	public abstract String getAdmobID();
	public abstract String getDeveloperEmail();
	public abstract String getRemoteAlertURL();

	public abstract String getDeveloperURL();
	public abstract String getTermsOfUseURL();
	public abstract String getPrivacyPolicyURL();

	/**
	 * Appends getPaquete to the store details link as the id parameter.
	 */
	public String getGooglePlayURL(){
		return "https://play.google.com/store/apps/details?id="+getPaquete();
	}

	/**
	 * Inserts a plus sign and the subject before the at sign of getDeveloperEmail, so local part L
	 * and domain D become L+subject@D. An address with nothing after an at sign, or with no at
	 * sign, throws ArrayIndexOutOfBoundsException; text after a second at sign is dropped.
	 */
	public String getDeveloperEmail(String subject){
		String regex = "@";
		String separator ="+";
		String[] split = getDeveloperEmail().split(regex);
		return split[0] + separator + subject + regex + split[1];
	}

	@Deprecated
	public void openTermsOfService(Activity activity){
		try {
			Uri uri = Uri.parse(getTermsOfUseURL());
			activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (ActivityNotFoundException exception) {
			// If no app can view the URI, the URL is shown as a long toast instead.
			Toast.makeText(activity, getTermsOfUseURL(), Toast.LENGTH_LONG).show();
			exception.printStackTrace();
		}
	}
	@Deprecated
	public void openPrivacy(Activity activity){
		try {
			Uri uri = Uri.parse(getPrivacyPolicyURL());
			activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (ActivityNotFoundException exception) {

			Toast.makeText(activity, getPrivacyPolicyURL(), Toast.LENGTH_LONG).show();
			exception.printStackTrace();
		}
	}

	/**
	 * watermark resources
	 * @return null
	 */
	public ArrayList<ImageTR> getWatermarkResources() {
		// The default supplies no watermark resources; subclasses override this to provide them to
		// getWatermark.
		return null;
	}

	public Watermark2 getWatermark(int size_px, boolean button){
		return new Watermark2(size_px, button, getWatermarkResources());
	}

	public abstract Anunciable getLocalAdsConstants(Configurable configurableDefault, Context context);
	public abstract ReviewLegacy getReview(Activity act);
}
