/*
 * One test walks through small helpers in Utils and ArrayUtils with fixed inputs. It also flips
 * the low-RAM flag through Robolectric's ActivityManager shadow to check isAndroidGoEdition.
 */
package es.renlarel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void convertsAndComparesAsTheHelpersSay() {
        Context context = RuntimeEnvironment.getApplication();
        // The alpha byte 0x80 is dropped; only the low six hex digits 00FF0A are kept, in lower
        // case.
        assertEquals("#00ff0a", Utils.getColorStringFromInt(0x8000FF0A));
        // At mdpi the density is 1, so 2.6 dp is 2.6 px, which comes out as 3 rather than being
        // cut to 2.
        assertEquals(3, Utils.dpToPx(context, 2.6f)); // mdpi
        // A decimal string does not parse as a long, so the default -1 comes back.
        assertEquals(-1L, Utils.getProtectedLongFromString("1.5", -1));
        assertTrue(Utils.isStringEqualsFixed("\u200EHola", "hola"));
        // The equality check ignores the leading U+200E left-to-right mark and the case, yet the
        // contains check fails on the same pair.
        assertFalse(Utils.isStringAContainsBFixed("\u200EHola", "ho"));

        assertTrue(ArrayUtils.equalsStringToArray(new String[]{"a", "b"}, new ArrayList<>(Arrays.asList("a", "b"))));
        // The same items in another order are unequal, so order counts.
        assertFalse(ArrayUtils.equalsStringToArray(new String[]{"a", "b"}, new String[]{"b", "a"}));

        assertFalse(Utils.isAndroidGoEdition(context));
        // Marking the device as low-RAM is what makes it count as Go edition.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setIsLowRamDevice(true);
        assertTrue(Utils.isAndroidGoEdition(context));
    }
}
