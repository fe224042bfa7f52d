/*
 * Checks the preferences wrapper: values saved under a file name are read back, with defaults,
 * through a second instance opened on the same file. The test also covers the format longs are
 * stored in, a type mismatch, and deletion.
 */
package es.renlarel.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferences2Test {

    @Test
    public void savesIntoTheNamedFileAndReadsBackWithDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        // The name-only constructor and the name-plus-mode constructor below open the same
        // preferences file.
        SharedPreferences2 prefs = new SharedPreferences2("datos", context);
        prefs.save("n", 5);
        prefs.save("on", true);
        // 1L << 35 is above the int range, so reading it back correctly shows the full long is
        // kept.
        prefs.save("t", 1L << 35);

        SharedPreferences2 again = new SharedPreferences2("datos", Context.MODE_PRIVATE, context);
        assertEquals(5, again.read("n", 0));
        assertTrue(again.read("on", false));
        // Longs are kept as text in the same file.
        assertEquals(1L << 35, again.read("t", 0L));
        assertEquals("" + (1L << 35), context.getSharedPreferences("datos", 0).getString("t", null));
        // A key of another type gives the default.
        assertEquals("d", again.read("n", "d"));

        again.delete("n");
        // A delete through one instance is seen by the other, because both wrap the same named
        // file.
        assertEquals(-1, prefs.read("n", -1));
    }
}
