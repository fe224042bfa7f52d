/*
 * Exercises AdBlocker5 and PrivacyEvaluator, which each report a Boolean through a callback that
 * the tests collect in a queue. Each test gets a new AdsStandInServer for the probes, and tearDown
 * points the probes back at a closed loopback port, so later tests never resolve outside hosts.
 */
package es.renlarel.adblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import es.renlarel.ads.local.AdsStandInServer;

/** Ad-block and privacy detection, with the probed hosts on this machine. */
@RunWith(RobolectricTestRunner.class)
public class AdBlocker5Test {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The bounded queue lets a test block until each answer arrives, even when the callback runs
     * on another thread.
     */
    private final BlockingQueue<Boolean> results = new ArrayBlockingQueue<>(4);
    private AdsStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new AdsStandInServer();
    }

    @After
    public void tearDown() {
        server.stop();
        AdBlocker5.setProbes("http://127.0.0.1:9/");
    }

    /**
     * Sends the probe to the server's probe path along with the given hosts, then waits up to 10
     * seconds. A missing answer fails with a message instead of returning null, which would throw
     * when unboxed.
     */
    private boolean adBlock(String... hosts) throws InterruptedException {
        AdBlocker5.setProbes(server.url() + "probe", hosts);
        AdBlocker5.evaluateUser(context, null, results::add);
        Boolean detected = results.poll(10, TimeUnit.SECONDS);
        assertTrue("no result", detected != null);
        return detected;
    }

    @Test
    public void blockedHostOrRefusedPageFlagsAdBlock() throws Exception {
        assertEquals(false, adBlock());
        // A blocker answers ad hosts with this device's own address.
        assertEquals(true, adBlock("192.0.2.1", "localhost"));
        // A 403 from the probe page, with no hosts listed, is enough on its own to report
        // blocking.
        server.setProbeStatus(403);
        assertEquals(true, adBlock());
    }

    @Test
    public void gdprUserWithoutConsentFlagsPrivacyBlock() throws Exception {
        // With no IABTCF key stored, the evaluation reports false.
        PrivacyEvaluator.evaluateUser(context, null, results::add);
        assertEquals(false, results.poll(10, TimeUnit.SECONDS));
        // commit writes synchronously, so the next evaluation already sees gdprApplies set to 1
        // and reports true.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("IABTCF_gdprApplies", 1).commit();
        PrivacyEvaluator.evaluateUser(context, null, results::add);
        assertEquals(true, results.poll(10, TimeUnit.SECONDS));
    }
}
