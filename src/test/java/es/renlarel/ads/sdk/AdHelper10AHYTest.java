/*
 * Runs AdHelper10AHY and AdHelper9Compat end to end under Robolectric: consent through AdPrivacy4,
 * interstitials from AdMob or from cached house ads, rewarded videos, and debouncing. Each test
 * builds a new caller activity and sends the ad-block probes to a closed loopback port. Analytics
 * events and profile values are added to one list, which the tests search or count to see which
 * network served an ad. Continuation records each ListenerEventos callback as a letter, so a test
 * can tell whether and when the caller was told to go on (E) or that a rewarded ad closed (C).
 */
package es.renlarel.ads.sdk;

import static es.renlarel.ads.sdk.AdCodeHelperTest.block;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import es.renlarel.adblock.AdBlocker5;
import es.renlarel.ads.OnAdLoadListener;
import es.renlarel.ads.block.Analizable;
import es.renlarel.ads.listener.Anunciable;
import es.renlarel.ads.utils.ListenerEventos;
import es.renlarel.app.AppBasic;
import es.renlarel.config.Configurable;
import es.renlarel.wallpapers.galicia.helpers.WRHelpers;

/** Consent, interstitials (AdMob or house ad) and the rewarded gate, through the GMS/UMP stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "es.renlarel.ads.sdk") // its clock follows the looper's
public class AdHelper10AHYTest {

    /**
     * A copy-on-write list, so tests can stream over it while events are still being added.
     */
    private final List<String> analytics = new CopyOnWriteArrayList<>();
    /**
     * Each kind of call becomes one string. A bundle event becomes name:tr_provider, as in
     * tr_interstitial:AdMob, and a profile value becomes key=value, as in AdMobSDK=true.
     */
    private final Analizable analizable = new Analizable() {
        @Override public void onEvent(String value) { analytics.add(value); }
        @Override public void onEvent(String key, Integer value) { analytics.add(key); }
        @Override public void onEvent(String value, Bundle bundle) { analytics.add(value + ":" + bundle.getString("tr_provider")); }
        @Override public void onProfileValue(String key, String value) { analytics.add(key + "=" + value); }
        @Override public void onProfileValue(String key, boolean value) { analytics.add(key + "=" + value); }
    };
    private final AppBasic app = WRHelpers.getAppBasic();
    private Activity activity;
    /**
     * Set by the loads listener once an ad of each kind has loaded, and polled through waitFor.
     */
    private boolean interstitialLoaded, rewardedLoaded;
    private final OnAdLoadListener loads = new OnAdLoadListener() {
        @Override public void onInterstitialAdLoaded() { interstitialLoaded = true; }
        @Override public void onRewardedAdStartLoading() { }
        @Override public void onRewardedAdLoaded() { rewardedLoaded = true; }
        @Override public void onBannerAdLoaded() { }
    };

    /**
     * Appends E on onEvent and C on onClosed, so a rewarded show that pays and then closes reads
     * EC.
     */
    static class Continuation implements ListenerEventos {
        final StringBuilder calls = new StringBuilder();
        @Override public void onEvent() { calls.append('E'); }
        @Override public void onClosed() { calls.append('C'); }
    }

    @Before
    public void setUp() {
        // Detection probes stay on this machine: no host to resolve, a closed local port.
        AdBlocker5.setProbes("http://127.0.0.1:9/");
        // A new caller activity for each test, because started intents and shown dialogs are
        // recorded against it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Background loads (executors) end on the main looper: idles it until done, 10 s at most. */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
            idle();
        }
        fail("timed out");
    }

    /**
     * Sets the interstitial block inter only when admob is true. The rewarded block is always set,
     * so the no-admob tests still have a rewarded unit.
     */
    private Anunciable ads(boolean admob) {
        Anunciable anunciable = new Anunciable();
        if (admob) anunciable.setAdmobInterstitialBlocks(block("inter"));
        anunciable.setAdmobRewardedBlocks(block("rewarded"));
        return anunciable;
    }

    /**
     * Each helper gets its own AdPrivacy4 for the same activity. config is null in most tests.
     */
    private AdHelper10AHY helper(Anunciable anunciable, Configurable config, boolean showAds) {
        return new AdHelper10AHY(activity, showAds, false, anunciable, config, new AdPrivacy4(app, activity), analizable);
    }

    @Test
    public void consentSettlesAndStartsTheSdk() {
        AdHelper10AHY helper = helper(ads(true), null, true);
        assertFalse(analytics.contains("AdMobSDK=true"));
        // The consent check completes on the main looper, so the SDK start is logged only after
        // idle.
        helper.onCreate(activity);
        idle();
        assertTrue(analytics.contains("AdMobSDK=true"));
        // Once settled, the consent is kept and the next helper starts at once.
        analytics.clear();
        // Once consent is settled, building a helper is enough: neither onCreate nor idle is
        // called before the check.
        helper(ads(true), null, true);
        assertTrue(analytics.contains("AdMobSDK=true"));
    }

    @Test
    public void privacyFormThenPolicyPageThenReset() {
        AdPrivacy4 privacy = new AdPrivacy4(app, activity);
        // A new AdPrivacy4 needs consent until the form has run once.
        assertTrue(privacy.isConsentNeeded());
        privacy.forcedShow(activity);
        idle();
        assertFalse(privacy.isConsentNeeded());
        assertFalse(privacy.isEEA());
        // Outside the EEA there is no form: the privacy policy page opens.
        privacy.forcedShow(activity);
        // The page goes out as an intent whose data is the app's privacy policy address.
        assertEquals(app.getPrivacyPolicyURL(), shadowOf(activity).getNextStartedActivity().getDataString());
        privacy.reset();
        // After reset, a new instance needs consent again, so the answer is kept outside any one
        // instance.
        assertTrue(new AdPrivacy4(app, activity).isConsentNeeded());
    }

    @Test
    public void admobInterstitialShowsAndTheGapHoldsTheNext() throws Exception {
        AdHelper10AHY helper = helper(ads(true), null, true);
        helper.onCreate(activity);
        helper.loadRewarded("normal", loads);
        // Only the interstitial flag is awaited before showing.
        waitFor(() -> interstitialLoaded);

        Continuation first = new Continuation();
        helper.mostrarIntersticial(activity, 100, first, null);
        // The continuation stays silent until the looper runs the show, and only then does E
        // arrive.
        assertEquals("", first.calls.toString());
        idle();
        assertEquals("E", first.calls.toString());
        assertTrue(analytics.contains("tr_interstitial:AdMob"));

        // Inside the AdMob gap (12 s) nothing shows, but the caller goes on at once.
        Continuation second = new Continuation();
        helper.mostrarIntersticial(activity, 100, second, null);
        assertEquals("E", second.calls.toString());
        // Thirteen seconds of looper time passes the gap, so the third call shows a second AdMob
        // interstitial through the overload without the number.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        Continuation third = new Continuation();
        helper.mostrarIntersticial(activity, third, null);
        idle();
        assertEquals("E", third.calls.toString());
        // Two AdMob shows in all, since the second call was held inside the gap.
        assertEquals(2, analytics.stream().filter("tr_interstitial:AdMob"::equals).count());
    }

    @Test
    public void withoutNetworkAdAHouseAdShowsAndClosingContinues() throws Exception {
        AdHelper10AHY helper = helper(ads(false), null, true);
        helper.onCreate(activity);
        // With no AdMob interstitial unit, only a house ad can fill the slot.
        idle();
        // The first 7 s hold house ads back; the caller goes on without one.
        Continuation early = new Continuation();
        helper.mostrarIntersticial(activity, 100, early, null);
        assertEquals("E", early.calls.toString());
        assertNull(ShadowDialog.getLatestDialog());

        // Eight seconds of looper time clears the 7 s hold.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Continuation late = new Continuation();
        // House ads load in the background, so the call is repeated until a dialog appears. Each
        // round clears the record first, so only the final call's callbacks count.
        waitFor(() -> {
            late.calls.setLength(0);
            helper.mostrarIntersticial(activity, 100, late, null);
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.webview_local_interstitial));
        // While the house ad is open, the caller has not been told to go on.
        assertEquals("", late.calls.toString());
        // Closing the dialog is what releases the caller.
        dialog.findViewById(R.id.close_local_interstitial).performClick();
        idle();
        assertEquals("E", late.calls.toString());
        assertTrue(analytics.contains("tr_interstitial:Local"));
    }

    @Test
    public void rewardedVideoGrantsTheRewardOrLetsTheCallerGoOn() throws Exception {
        AdHelper10AHY helper = helper(ads(false), null, true);
        helper.onCreate(activity);
        idle();
        // No rewarded ad and no AdMob interstitial: the caller still goes on.
        Continuation none = new Continuation();
        helper.mostrarVideoBonificado(activity, none);
        // With no rewarded ad loaded yet, the caller is released at once.
        assertEquals("E", none.calls.toString());

        helper.loadRewarded("normal", loads);
        waitFor(() -> rewardedLoaded);
        Continuation rewarded = new Continuation();
        helper.mostrarVideoBonificado(activity, rewarded);
        // A full idle would also run the pending reload.
        shadowOf(Looper.getMainLooper()).runOneTask(); // reward and dismissal; the reload waits
        assertEquals("EC", rewarded.calls.toString());
        // Asked again before the reload ends: the used ad is not shown again.
        Continuation again = new Continuation();
        helper.mostrarVideoBonificado(activity, again);
        idle();
        assertEquals("E", again.calls.toString());
        // Across both requests only one rewarded AdMob show is logged.
        assertEquals(1, analytics.stream().filter("tr_rewarded:AdMob"::equals).count());
    }

    @Test
    public void olderHelperShowsTheInterstitialTooAndContinues() throws Exception {
        // This constructor starts both loads itself, which is why the test waits on both flags
        // without calling onCreate or loadRewarded.
        AdHelper9Compat helper = new AdHelper9Compat(activity, true, false, ads(true), null,
                new AdPrivacy4(app, activity), "inter", "normal", null, loads, analizable);
        waitFor(() -> interstitialLoaded && rewardedLoaded);
        Continuation l = new Continuation();
        helper.mostrarIntersticial(activity, l, null);
        idle();
        assertEquals("E", l.calls.toString());
        assertTrue(analytics.contains("tr_interstitial:AdMob"));
        helper.mostrarVideoBonificado(activity, l);
        shadowOf(Looper.getMainLooper()).runOneTask();
        // One continuation is shared: E from the interstitial, then E and C from the reward.
        assertEquals("EEC", l.calls.toString());
        // Again before the reload ends: the interstitial stands in for the used video.
        helper.mostrarVideoBonificado(activity, l);
        idle();
        // The interstitial adds its E, and the rewarded count below stays at one.
        assertEquals("EECE", l.calls.toString());
        assertEquals(1, analytics.stream().filter("tr_rewarded:AdMob"::equals).count());
    }

    @Test
    public void debouncingDropsRepeatsForAWhile() {
        // Only the tr_debouncing flag is on, and ads are off in this helper.
        Configurable debouncing = new Configurable() {
            @Override public String getString(String clave) { return ""; }
            @Override public boolean getBoolean(String clave) { return clave.equals("tr_debouncing"); }
            @Override public int getInt(String clave) { return 0; }
            @Override public long getLong(String clave) { return 0; }
        };
        AdHelper10AHY helper = helper(ads(false), debouncing, false);
        Continuation l = new Continuation();
        helper.mostrarIntersticial(activity, l, null);
        helper.mostrarIntersticial(activity, l, null);
        // The repeat made at once is dropped, so there is only one E.
        assertEquals("E", l.calls.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        helper.mostrarIntersticial(activity, l, null);
        // After 800 ms of looper time a call goes through again.
        assertEquals("EE", l.calls.toString());
        helper.mostrarIntersticial(activity, l, null);
        helper.onCreate(activity);
        helper.mostrarIntersticial(activity, l, null);
        // Of the two calls on either side of onCreate, only one releases the caller.
        assertEquals("EEE", l.calls.toString());
    }
}
