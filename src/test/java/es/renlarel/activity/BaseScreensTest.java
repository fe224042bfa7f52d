/*
 * Drives subclasses of BaseActivity, AppCompatActivity2 and AppActivity2S through Robolectric
 * lifecycles, checking what the base classes wire up and when they send the user to
 * ActivityNotOriginal. Screen is the main subject: its overrides record events and haptic checks
 * so the tests can see which hooks ran, and its static originalPackage lets one test change the
 * expected package. Each guard test builds a screen, expects it to be finishing, and passes the
 * next started intent to assertNotOriginalShown, which builds that screen too and looks for its
 * title. containsText is also used by ThanksScreensTest.
 */
package es.renlarel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import es.renlarel.activity.beta.AppActivity2S;
import es.renlarel.activity.broadcast.BroadcastContainer;
import es.renlarel.activity.error.ActivityNotOriginal;
import es.renlarel.app.R;
import es.renlarel.theme.Theme3;

/**
 * Base screens through a concrete BaseActivity, and the originality guard and licence
 * check.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /**
     * The package the guards expect; the first test expects Screen to pass the package guard with
     * it, and foreignAdsIdOpensNotOriginalScreen edits this package's info, so it has to match the
     * test application's package.
     */
    static final String PACKAGE = "es.renlarel.wallpapers.galicia";

    public static class Screen extends BaseActivity {
        /**
         * Static, so a test can change it before the activity is built; it also lasts past each
         * test, which is why wrongPackageOpensNotOriginalScreen puts it back in a finally block.
         */
        static String originalPackage = PACKAGE;
        /**
         * Hook calls in the order they ran: setDarkThemeStyle adds darkStyle, the setContentView2
         * callback adds dark, and the receiver adds each action it gets.
         */
        final List<String> events = new ArrayList<>();
        /**
         * Counts calls to isRefuerzoHapticoEnabled; the first test expects one click to ask once.
         */
        int hapticChecks = 0;

        @Override protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The callback only records dark when the base class runs it, which the dark theme
            // test expects only after a dark Theme3 choice.
            setContentView2(R.layout.app_activity_error_dialogx, () -> events.add("dark"));
        }
        @Override public boolean isRefuerzoHapticoEnabled() { hapticChecks++; return true; }
        @Override public void restart() { }
        @Override public Theme3 getTheme2(Context c) { return new Theme3(c); }
        @Override public int getColorFondo() { return 0xFF000000; }
        @Override public int getColorPrimaryDark() { return 0xFF000000; }
        @Override public void setDarkThemeStyle() { events.add("darkStyle"); }
        @Override protected String getAdsApplicationID() { return "ca-app-pub-0~1"; }
        @Override protected String getOriginalPackage() { return originalPackage; }
        /**
         * No public key, yet the first test expects isOriginalApp to be true, so no licence check
         * turns this screen away.
         */
        @Override public String getBase64PublicKey() { return null; }
        /**
         * One receiver for the PING action; the first test expects the base class to register it
         * while the screen lives and drop it on destroy.
         */
        @Override public BroadcastContainer[] getBroadcastContainers() {
            return new BroadcastContainer[]{new BroadcastContainer(new BroadcastReceiver() {
                @Override public void onReceive(Context context, Intent intent) { events.add(intent.getAction()); }
            }, new IntentFilter("PING"))};
        }
    }

    /** The other guard: package and ads id, no licence check. */
    public static class SignedScreen extends AppCompatActivity2 {
        @Override public boolean isRefuerzoHapticoEnabled() { return false; }
        @Override public void restart() { }
        @Override public Theme3 getTheme2(Context c) { return null; }
        @Override public int getColorFondo() { return 0; }
        @Override public int getColorPrimaryDark() { return 0; }
        @Override public void setDarkThemeStyle() { }
        /**
         * A package other than the test app's, so this screen fails its package guard in
         * wrongPackageOpensNotOriginalScreen.
         */
        @Override protected String getOriginalPackage() { return "com.example.other"; }
        @Override protected String getGooglePlaySignature() { return null; }
        @Override protected String getDebugSignature() { return null; }
        @Override protected String getAdsApplicationID() { return "ca-app-pub-0~1"; }
    }

    /** Older copy: builds a SecureHelper when it has a public key. */
    public static class LicensedScreen extends AppActivity2S {
        @Override public boolean isRefuerzoHapticoEnabled() { return false; }
        @Override public void restart() { }
        @Override public Theme3 getTheme2(Context c) { return null; }
        @Override public void setDarkThemeStyle() { }
        @Override public int getColorPrimaryDark() { return 0; }
        @Override public int getColorFondo() { return 0; }
        @Override protected String getAdsApplicationID() { return "ca-app-pub-0~1"; }
        @Override protected String getOriginalPackage() { return PACKAGE; }
        /**
         * A non-empty key makes this screen run the licence check that
         * refusedLicenceOpensNotOriginalScreen expects to refuse.
         */
        @Override public String getBase64PublicKey() { return "not-a-real-key"; }
    }

    /**
     * Runs every task queued on the main looper, for work the screens post instead of running at
     * once, such as the snackbar and the licence answer.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenWiresViewsReceiversResultsSnackbarAndSlideFinish() {
        // setup runs create, start, post-create, resume and visible, so the guards have already
        // run when the assertions start.
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        assertFalse(screen.isFinishing());
        assertTrue(screen.isOriginalApp());

        // view wiring: the click runs the listener and asks for haptic feedback
        List<View> clicked = new ArrayList<>();
        // The cast picks the Button.OnClickListener overload of button; the method reference adds
        // the clicked view to the list.
        screen.button(R.id.button_positive, (es.renlarel.activity.listeners.Button.OnClickListener) clicked::add);
        screen.findViewById(R.id.button_positive).performClick();
        assertEquals(1, clicked.size());
        // One click gave one haptic check, so the base class asks for the setting once per click.
        assertEquals(1, screen.hapticChecks);
        screen.text(R.id.button_neutral, "Hola");
        assertEquals("Hola", ((TextView) screen.findViewById(R.id.button_neutral)).getText().toString());

        // receivers live as long as the screen
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(screen);
        // sendBroadcastSync delivers on this thread, so the count can be checked straight after
        // without idling.
        lbm.sendBroadcastSync(new Intent("PING"));
        assertEquals(1, screen.events.stream().filter("PING"::equals).count());

        // result launcher hands the result to the listener
        List<Integer> results = new ArrayList<>();
        // The listener gets the whole result; only its result code is kept for the check.
        screen.setActivityResultListener(result -> results.add(result.getResultCode()));
        Intent request = new Intent(Intent.ACTION_VIEW);
        screen.getActivityResultLauncher().launch(request);
        // Robolectric does not run the started activity, so receiveResult feeds RESULT_OK back for
        // the intent the launcher started, and it reaches the listener set above.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals(List.of(Activity.RESULT_OK), results);

        // snackbar shows the message
        screen.snackbar(R.id.button_positive, "Guardado");
        // The snackbar is shown through the main looper, so its text only turns up in the decor
        // view after idling.
        idle();
        assertTrue(containsText(screen.getWindow().getDecorView(), "Guardado"));

        // slide finish
        screen.finish(true);
        assertTrue(screen.isFinishing());
        // finish(true) is expected to set the slide-right enter and slide-left exit animations.
        assertEquals(R.anim.app_basic_slide_right, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.app_basic_slide_left, shadowOf(screen).getPendingTransitionExitAnimationResourceId());

        // After destroy the receiver must be gone, so a second PING leaves the count at one, and
        // the result launcher is expected to be null.
        controller.pause().stop().destroy();
        lbm.sendBroadcastSync(new Intent("PING"));
        assertEquals(1, screen.events.stream().filter("PING"::equals).count());
        assertNull(screen.getActivityResultLauncher());
    }

    @Test
    public void darkThemeChosenInTheme3StylesTheScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // Theme3 keeps the choice outside any activity, so it is set before the screen is built;
        // the second half sets light again.
        new Theme3(context).setDark();
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertTrue(screen.isDarkTheme());
        // Order matters: setDarkThemeStyle runs before the content view callback.
        assertEquals(List.of("darkStyle", "dark"), screen.events);
        // light icons on the dark bars, in this screen and in the older copy's theme
        View decor = screen.getWindow().getDecorView();
        // With a dark theme the light navigation bar flag must be clear, as that flag asks for
        // dark icons.
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        // Sets the flag by hand so the next call has something to clear.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        // AppActivity1.aplicarTema with dark true is expected to clear the flag again.
        es.renlarel.activity.beta.AppActivity1.aplicarTema(true, screen.getWindow(), decor, screen, true, 0xFF000000, 0xFF000000);
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        new Theme3(context).setLight();
        Screen light = Robolectric.buildActivity(Screen.class).setup().get();
        assertFalse(light.isDarkTheme());
        // With a light choice neither hook runs, so nothing is recorded.
        assertTrue(light.events.isEmpty());
    }

    @Test
    public void wrongPackageOpensNotOriginalScreen() {
        // Changed before building, so getOriginalPackage returns a foreign package during
        // onCreate.
        Screen.originalPackage = "com.example.other";
        try {
            Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
            assertFalse(screen.isOriginalApp());
            assertTrue(screen.isFinishing());
            assertNotOriginalShown(shadowOf(screen).getNextStartedActivity());
        } finally {
            Screen.originalPackage = PACKAGE;
        }
        // SignedScreen reaches the same screen through AppCompatActivity2's guard, because of its
        // foreign package.
        SignedScreen signed = Robolectric.buildActivity(SignedScreen.class).setup().get();
        assertFalse(signed.isOriginalApp());
        assertTrue(signed.isFinishing());
        assertNotOriginalShown(shadowOf(signed).getNextStartedActivity());
    }

    @Test
    public void foreignAdsIdOpensNotOriginalScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        // Puts a different ads application id in the app's metadata than the one
        // getAdsApplicationID returns.
        metaData.putString("com.google.android.gms.ads.APPLICATION_ID", "ca-app-pub-9~9");
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(PACKAGE).applicationInfo.metaData = metaData;
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertFalse(screen.isAdsOriginal());
        // While the ids differ isAdsOriginal is false and the screen finishes itself.
        assertTrue(screen.isFinishing());
        assertNotOriginalShown(shadowOf(screen).getNextStartedActivity());

        // With the ids matching again, a freshly built screen is expected to pass every guard.
        metaData.putString("com.google.android.gms.ads.APPLICATION_ID", "ca-app-pub-0~1");
        assertTrue(Robolectric.buildActivity(Screen.class).setup().get().isOriginalApp());
    }

    @Test
    public void refusedLicenceOpensNotOriginalScreen() {
        LicensedScreen screen = Robolectric.buildActivity(LicensedScreen.class).setup().get();
        // the check answers on the main thread; the stand-in licence server always refuses
        idle();
        // The answer is checked only after idle, as it reaches the screen through the main looper.
        assertFalse(screen.isOriginalApp());
        assertTrue(screen.isFinishing());
        assertNotOriginalShown(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Checks that the intent targets ActivityNotOriginal, then builds that screen from the same
     * intent and looks for the app_not_original text in its views.
     */
    private void assertNotOriginalShown(Intent intent) {
        assertNotNull(intent);
        assertEquals(ActivityNotOriginal.class.getName(), intent.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(ActivityNotOriginal.class, intent).setup().get();
        String title = shown.getString(R.string.app_not_original);
        assertTrue(containsText(shown.getWindow().getDecorView(), title));
    }

    /**
     * Depth-first search of a view tree for a TextView whose text contains the string; views that
     * are neither TextView nor ViewGroup end the branch with false.
     */
    public static boolean containsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
