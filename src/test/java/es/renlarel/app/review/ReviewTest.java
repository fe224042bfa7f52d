/*
 * Covers the rate dialog of ReviewLegacy and the store dispatch of MultiPlatform. review builds a
 * ReviewLegacy whose due flag is fixed and whose help and countdown hooks append to calls, so a
 * test can read what a button did. The WRHelpers review is used as shipped for the postpone path.
 * launch registers packages and records which of the three store methods MultiPlatform calls.
 */
package es.renlarel.app.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import es.renlarel.app.R;
import es.renlarel.memory.SharedPreferences2;
import es.renlarel.wallpapers.galicia.helpers.WRHelpers;

/**
 * Rate-the-app dialog (ReviewLegacy) and store dispatch (MultiPlatform).
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    /**
     * The Play id set here ends up in the store address.
     */
    private ReviewLegacy review(boolean due) {
        return new ReviewLegacy(activity) {
            @Override public void openHelp() { calls.add("help"); }
            @Override public boolean isNecessaryOpenReview(Context context) { return due; }
            @Override public String getAppName() { return "Galicia"; }
            @Override public String getGooglePlayID() { return "es.renlarel.wallpapers.galicia"; }
            @Override public String getAppGalleryID() { return "1"; }
            @Override public void setReviewCountdown(int value, Context context) { calls.add("countdown " + value); }
        };
    }

    /**
     * evaluate shows the dialog only when due. The latest dialog is returned, or null if none was
     * ever shown.
     */
    private Dialog open(boolean due) {
        review(due).evaluate();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rateNowCountsDownAndOpensTheStoreOnceInSixHours() {
        assertNull(open(false));
        Dialog dialog = open(true);
        assertTrue(dialog.isShowing());
        String content = ((TextView) dialog.findViewById(R.id.app_review_contenedor)).getText().toString();
        assertTrue(content, content.contains("Galicia"));
        // The next button dismisses the dialog, sets the countdown to -1 and starts the store
        // page.
        dialog.findViewById(R.id.boton_next).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("countdown -1"), calls);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent is ACTION_VIEW, and its data ends with id= followed by the Play id.
        assertTrue(store.getDataString().endsWith("id=es.renlarel.wallpapers.galicia"));
        // shown again only after six hours
        assertSame(dialog, open(true));
    }

    @Test
    public void appReviewWaitsOutTheLaterCountdown() {
        ReviewLegacy review = WRHelpers.getAppBasic().getReview(activity);
        review.evaluate();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The shipped review keeps the extra help container hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.app_review_container_help).getVisibility());
        // Postponing closes the dialog and starts the shipped countdown.
        dialog.findViewById(R.id.estrella_posponer).performClick();
        assertFalse(dialog.isShowing());
        // i runs from 0 to 7. Showed is set to 1 each round so the six-hour wait never blocks, and
        // only the eighth evaluation, at i == 7, opens a new dialog.
        for (int i = 0; i <= 7; i++) {
            // six hours passed since the last dialog
            new SharedPreferences2("ReviewLegacy", activity).save("Showed", 1L);
            review.evaluate();
            assertEquals(i == 7, ShadowDialog.getLatestDialog() != dialog);
        }
    }

    @Test
    public void helpButton() {
        Dialog dialog = open(true);
        dialog.findViewById(R.id.ayuda_adicional).performClick();
        assertFalse(dialog.isShowing());
        // The help button sets the countdown to 105 before calling openHelp.
        assertEquals(List.of("countdown 105", "help"), calls);
    }

    /**
     * The activity is shared, so packages installed in earlier calls of one test stay installed.
     */
    private String launch(String... installed) {
        for (String pkg : installed) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
        List<String> chosen = new ArrayList<>();
        new MultiPlatform(activity) {
            @Override public void GooglePlayVersion() { chosen.add("play"); }
            @Override public void AmazonVersion() { chosen.add("amazon"); }
            @Override public void HuaweiAppGalleryVersion() { chosen.add("gallery"); }
        }.launch();
        return String.join(",", chosen);
    }

    @Test
    public void multiPlatformPicksTheInstalledStore() {
        // With no store package installed, GooglePlayVersion is chosen.
        assertEquals("play", launch());
        assertEquals("gallery", launch("com.huawei.appmarket"));
        // Each call adds one package to those already there. With both the appmarket and venezia
        // packages present AmazonVersion wins, and once com.android.vending is added
        // GooglePlayVersion wins over both.
        assertEquals("amazon", launch("com.amazon.venezia"));
        assertEquals("play", launch("com.android.vending"));
    }
}
