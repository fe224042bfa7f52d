/*
 * Drives a RepetitiveTask on Robolectric's main looper, advancing its clock by hand. The test
 * checks that runs come one interval apart, that they stop once isNecessaryANewRepetition returns
 * false, and that pause stops them.
 */
package es.renlarel.thread;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RepetitiveTaskTest {

    private int runs;

    @Test
    public void repeatsEveryIntervalUntilItSaysNoOrIsPaused() {
        RepetitiveTask task = new RepetitiveTask(1000) {
            @Override
            public boolean isNecessaryANewRepetition() {
                // Counts each run and returns true only after runs one and two, so the task runs
                // exactly three times.
                return ++runs < 3;
            }
        };
        task.start();
        // 999 ms is just short of the 1000 ms interval, so the first run must wait a full interval
        // after start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(0, runs);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("stops when no new repetition is needed", 3, runs);

        runs = 0;
        task.pause();
        task.start();
        // After exactly one interval a single run has happened; the pause that follows must cancel
        // the next one, so ten more seconds add nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        task.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, runs);
    }
}
