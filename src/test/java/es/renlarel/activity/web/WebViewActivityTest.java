/*
 * Checks that WebViewActivity, when started through its launchActivity helper, loads the given
 * address into its WebView and that Back finishes it only when it was launched as cancelable.
 */
package es.renlarel.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import es.renlarel.app.R;

/**
 * WebViewActivity: opens the page it is launched with; Back leaves only when cancelable.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Port 1 on the loopback address keeps the load on this machine, and the test only reads the
     * requested address back from the WebView shadow.
     */
    private static final String URL = "http://127.0.0.1:1/pagina.html";

    /**
     * Builds the activity the way an app would: a caller activity calls launchActivity, the intent
     * it started is taken from the caller's shadow, and that same intent drives a new
     * WebViewActivity through setup, so its extras reach onCreate.
     */
    private WebViewActivity launch(boolean cancelable) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.launchActivity(URL, cancelable, caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePageAndBackClosesWhenCancelable() {
        WebViewActivity page = launch(true);
        WebView webView = page.findViewById(R.id.appbasic_webview);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void backIsIgnoredWhenNotCancelable() {
        WebViewActivity page = launch(false);
        page.onBackPressed();
        assertFalse(page.isFinishing());
    }
}
