/*
 * Tests KeyboardUtils by shrinking the display height, as an open keyboard would, and recording
 * which visibility changes its listener reports. It also checks the static helpers that show and
 * hide the soft keyboard, through Robolectric's InputMethodManager shadow. JUnit builds a new test
 * instance for each method, so every test gets its own activity and content view.
 */
package es.renlarel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyboardUtilsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final View content = activity.findViewById(android.R.id.content);

    /** The keyboard shortens the visible frame (the display here) while the window keeps its height. */
    private void visibleHeight(int height) {
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(height);
        content.requestLayout();
        // Idling the main looper runs the requested layout, so anything reacting to layout sees
        // the new height before this method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listenerHearsOnlyChangesPastAQuarterOfTheWindow() {
        // The root view's height stays the full window height while the display shrinks.
        int full = content.getRootView().getHeight();
        List<Boolean> heard = new ArrayList<>();
        KeyboardUtils keyboard = new KeyboardUtils(activity, heard::add);
        visibleHeight(full);
        visibleHeight(full - full / 5);
        visibleHeight(full / 2);
        visibleHeight(full / 3);
        visibleHeight(full);
        // One false while at full height, nothing at 80% (a fifth hidden, under a quarter), true
        // at half, nothing at a third because it is still open, then false back at full.
        assertEquals(List.of(false, true, false), heard);

        // A new listener replaces the old one; destroy removes it.
        List<Boolean> second = new ArrayList<>();
        keyboard.addKeyboardToggleListener(activity, second::add);
        visibleHeight(full / 2);
        keyboard.destroy();
        visibleHeight(full);
        // Still three, so the first listener heard nothing after it was replaced.
        assertEquals(3, heard.size());
        // The second listener heard the opening at half height and nothing after destroy, when the
        // height went back to full.
        assertEquals(List.of(true), second);
    }

    @Test
    public void togglesAndClosesTheKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling while the keyboard is hidden shows it.
        KeyboardUtils.toggleKeyboardVisibility(activity);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // Closing works from a view of the window; here it is the content view.
        KeyboardUtils.forceCloseKeyboard(content);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
