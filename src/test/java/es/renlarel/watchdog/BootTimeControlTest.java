/*
 * Checks that BootTimeControl runs its callback when more than the threshold in ms passes between
 * construction or start and end, and only once per start.
 */
package es.renlarel.watchdog;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BootTimeControlTest {

    private int delays;

    @Test
    public void reportsOnceWhenTheStartTookLongerThanTheThreshold() throws InterruptedException {
        BootTimeControl fast = new BootTimeControl(60_000, () -> delays++);
        fast.end();
        assertEquals(0, delays);

        // A 1 ms threshold against a 20 ms sleep.
        BootTimeControl slow = new BootTimeControl(1, () -> delays++);
        Thread.sleep(20);
        slow.end();
        // A second end without a new start adds nothing.
        slow.end();
        assertEquals(1, delays);
        slow.start();
        Thread.sleep(20);
        slow.end();
        assertEquals(2, delays);
    }
}
