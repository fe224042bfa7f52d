/*
 * Builds each thank-you activity and checks that its result launcher exists, its message string
 * appears somewhere in its views and its close button finishes it.
 */
package es.renlarel.activity.monetization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import es.renlarel.activity.ActivityCommon;
import es.renlarel.activity.BaseScreensTest;
import es.renlarel.app.R;

/**
 * Thank-you screens: each shows its message and its close button, without haptics,
 * closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ThanksScreensTest {

    private void check(Class<? extends ActivityCommon> type, int message) {
        ActivityCommon screen = Robolectric.buildActivity(type).setup().get();
        // resultLauncher is read directly and is expected to be set once setup has run.
        assertNotNull(screen.resultLauncher);
        assertTrue(BaseScreensTest.containsText(screen.getWindow().getDecorView(), screen.getString(message)));
        View close = screen.findViewById(R.id.button_cerrar);
        assertFalse(screen.isFinishing());
        close.performClick();
        assertTrue(screen.isFinishing());
        // The button's last haptic feedback is -1, so the click performed none.
        assertEquals(-1, shadowOf(close).lastHapticFeedbackPerformed());
    }

    @Test
    public void thanksScreensShowTheirMessageAndClose() {
        check(ActivityThanksDonation.class, R.string.app_thanks_donation);
        check(ActivityThanksPurchase.class, R.string.app_thanks_purchase);
        check(ActivityThanksSubscription.class, R.string.app_thanks_subscription);
    }
}
