/*
 * Checks, through Robolectric's captured log, that an Elapser logs the milliseconds since its last
 * reset under a tag, and that printReset restarts the count so a following print starts near zero.
 */
package es.renlarel.performance;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ElapserTest {

    private static long logged(String tag) {
        // Takes the first entry logged under the tag and parses the number after the "time = "
        // prefix; it throws if nothing was logged there.
        return Long.parseLong(ShadowLog.getLogsForTag(tag).get(0).msg.substring("time = ".length()));
    }

    @Test
    public void logsTheMillisecondsSinceTheLastReset() throws InterruptedException {
        Elapser elapser = new Elapser("carga");
        Thread.sleep(30);
        elapser.printReset();
        elapser.print("otra");
        assertTrue(logged("carga") >= 30);
        // A value under 30 shows that printReset restarted the clock, since the sleep happened
        // before it.
        assertTrue(logged("otra") < 30);
    }
}
