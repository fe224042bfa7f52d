/*
 * Checks ActivityLicenses: one row for each entry of getLicenses, and a row or button click starts
 * ActivityLicensesShow with the page address in its URL extra, which that screen loads into its
 * WebView. openedUrl takes the next started intent off the queue, so each click can be read only
 * once.
 */
package es.renlarel.activity.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import es.renlarel.app.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class ActivityLicensesTest {

    /**
     * Takes the next started activity, checks that it is ActivityLicensesShow and returns its URL
     * extra.
     */
    private String openedUrl(ActivityLicenses licenses) {
        Intent show = shadowOf(licenses).getNextStartedActivity();
        assertEquals(ActivityLicensesShow.class.getName(), show.getComponent().getClassName());
        return show.getStringExtra("URL");
    }

    @Test
    public void listedLicenceOpensItsAssetPage() throws Exception {
        ActivityLicenses licenses = Robolectric.buildActivity(ActivityLicenses.class).setup().get();
        LinearLayout rows = licenses.findViewById(R.id.app_container_licenses);
        assertEquals(licenses.getLicenses().size(), rows.getChildCount());

        rows.getChildAt(0).findViewById(R.id.app_activity_license_text_item).performClick();
        // peek leaves the intent queued so openedUrl can still take it; the peeked intent later
        // builds the page screen.
        Intent show = shadowOf(licenses).peekNextStartedActivity();
        String url = openedUrl(licenses);
        assertEquals("file:///android_asset/apache2.html", url);

        ActivityLicensesShow page = Robolectric.buildActivity(ActivityLicensesShow.class, show).setup().get();
        WebView webView = page.findViewById(R.id.app_webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // The asset behind the first row exists and holds the Apache licence text; the \A
        // delimiter reads the whole stream as one token.
        try (InputStream in = page.getAssets().open("apache2.html")) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("Apache License"));
        }
    }

    @Test
    public void buttonsOpenOpenSourcePageAndGoBack() {
        ActivityLicenses licenses = Robolectric.buildActivity(ActivityLicenses.class).setup().get();
        licenses.findViewById(R.id.button_more_licenses).performClick();
        assertEquals("file:///android_asset/licencia_google_mobile_ads_consent.html", openedUrl(licenses));

        // The return button closes the list screen.
        licenses.findViewById(R.id.button_return).performClick();
        assertTrue(licenses.isFinishing());
    }
}
