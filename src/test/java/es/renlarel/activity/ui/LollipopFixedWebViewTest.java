/*
 * Checks that LollipopFixedWebView wraps the given context in one with its own Resources yet the
 * caller's font scale, and that loadUrl still reaches the shadow WebView.
 */
package es.renlarel.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LollipopFixedWebViewTest {

    @Test
    public void webViewGetsItsOwnResourcesAndLoadsPages() {
        // A font scale other than the default, so the check below would notice if the web view's
        // context lost the caller's configuration.
        RuntimeEnvironment.setFontScale(1.5f);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(1.5f, activity.getResources().getConfiguration().fontScale, 0);

        LollipopFixedWebView web = new LollipopFixedWebView(activity, null);
        // A context of its own, from an empty override: own Resources, the caller's settings.
        assertNotSame(activity, web.getContext());
        assertNotSame(activity.getResources(), web.getContext().getResources());
        assertEquals(1.5f, web.getContext().getResources().getConfiguration().fontScale, 0);
        // The shadow records the last address handed to loadUrl, which is what the next line
        // reads.
        web.loadUrl("http://127.0.0.1/licencia.html");
        assertEquals("http://127.0.0.1/licencia.html", shadowOf(web).getLastLoadedUrl());
    }
}
