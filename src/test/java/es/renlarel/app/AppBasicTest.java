package es.renlarel.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import es.renlarel.ads.listener.Anunciable;
import es.renlarel.app.review.ReviewLegacy;
import es.renlarel.config.Configurable;

@RunWith(RobolectricTestRunner.class)
public class AppBasicTest {

    private final AppBasic app = new AppBasic() {
        @Override public String getAppName() { return "Galicia"; }
        @Override public String getDeveloperName() { return "dev"; }
        @Override public String getPaquete() { return "es.example.app"; }
        @Override public boolean isDebug() { return false; }
        @Override public String getAppVersionName() { return "1.1.0"; }
        @Override public int getVersionCode() { return 110; }
        @Override public String getAdmobID() { return "ca-app-pub-0~1"; }
        @Override public String getDeveloperEmail() { return "dev@example.org"; }
        @Override public String getRemoteAlertURL() { return "http://127.0.0.1/alert"; }
        @Override public String getDeveloperURL() { return "http://127.0.0.1/dev"; }
        @Override public String getTermsOfUseURL() { return "http://127.0.0.1/terms"; }
        @Override public String getPrivacyPolicyURL() { return "http://127.0.0.1/privacy"; }
        @Override public Anunciable getLocalAdsConstants(Configurable configurableDefault, Context context) { return null; }
        @Override public ReviewLegacy getReview(Activity act) { return null; }
    };

    @Test
    public void linksOpenOrShowTheirOwnAddress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        app.openPrivacy(activity);
        assertEquals("http://127.0.0.1/privacy", shadowOf(activity).getNextStartedActivity().getDataString());

        // checkActivities(true) makes startActivity fail when nothing resolves the intent, the
        // case in which the address is shown as a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        app.openPrivacy(activity);
        assertEquals("http://127.0.0.1/privacy", ShadowToast.getTextOfLatestToast());

        assertEquals("dev+ayuda@example.org", app.getDeveloperEmail("ayuda"));
    }
}
