/*
 * Tests Theme2, which keeps a light, dark or auto choice in a SharedPreferences2 file and answers
 * isDarkTheme from that choice. On auto, isDarkTheme follows the configuration's night qualifier.
 * Two Theme2 objects on the same file see each other's writes, and a stored value that matches no
 * mode counts as light.
 */
package es.renlarel.theme;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import es.renlarel.memory.SharedPreferences2;

@RunWith(RobolectricTestRunner.class)
public class Theme2Test {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void choiceIsKeptInItsFileAndAutoFollowsTheNightMode() {
        Theme2 theme = new Theme2("tema", context);
        // Android 10 and up start on auto, which follows the system.
        assertTrue(theme.isAuto());
        // The '+' prefix adds the qualifier to the current configuration; the same instance
        // answers differently on each call, so the system mode is read every time.
        RuntimeEnvironment.setQualifiers("+night");
        assertTrue(theme.isDarkTheme());
        RuntimeEnvironment.setQualifiers("+notnight");
        assertFalse(theme.isDarkTheme());

        theme.setDark();
        // Built from a SharedPreferences2 on the same "tema" file, so it sees the choice made
        // through the other constructor.
        Theme2 again = new Theme2(new SharedPreferences2("tema", context), context);
        assertTrue(again.isDark());
        assertTrue(again.isDarkTheme());
        // The default file is another store.
        assertTrue(new Theme2(context).isAuto());

        again.setLight();
        // The first object reports light after the other one writes, so the choice is read from
        // the file rather than held per instance.
        assertTrue(theme.isLight());
        assertFalse(theme.isDarkTheme());
    }

    @Test
    public void unknownStoredValueReadsAsLight() {
        // Stores 7 under the theme key in the default "theme" file; no mode matches that number.
        new SharedPreferences2("theme", context).save(Theme2.CONSTANT_THEME, 7);
        RuntimeEnvironment.setQualifiers("+night");
        Theme2 theme = new Theme2(context);
        // Even with night mode on, the unknown value counts as light, not as auto.
        assertTrue(theme.isLight());
        assertFalse(theme.isDarkTheme());
    }
}
