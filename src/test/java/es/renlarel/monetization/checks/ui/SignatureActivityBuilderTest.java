package es.renlarel.monetization.checks.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.HapticFeedbackConstants;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import es.renlarel.app.R;

/**
 * Licence error screen: store button label and target, close button and Back.
 */
@RunWith(RobolectricTestRunner.class)
public class SignatureActivityBuilderTest {

    /**
     * Builds and sets up the licence screen; when a store link is given, it is passed as the store
     * extra, otherwise the screen works with no store extra.
     */
    private SignatureActivityBuilder start(String store) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, SignatureActivityBuilder.class);
        if (store != null) intent.putExtra("store", store);
        return Robolectric.buildActivity(SignatureActivityBuilder.class, intent).setup().get();
    }

    /**
     * Reads the text shown on the positive button.
     */
    private String positiveLabel(SignatureActivityBuilder screen) {
        return ((TextView) screen.findViewById(R.id.button_positive)).getText().toString();
    }

    @Test
    public void storeButtonOpensTheStorePageAndCloses() {
        String gallery = "https://appgallery.huawei.com/app/C1";
        SignatureActivityBuilder screen = start(gallery);
        // A store link of this kind switches the button label to the gallery text.
        assertEquals(screen.getString(R.string.license_app_button_gallery), positiveLabel(screen));
        screen.findViewById(R.id.button_positive).performClick();
        // The click also gives a keyboard-tap haptic feedback on the button.
        assertEquals(HapticFeedbackConstants.KEYBOARD_TAP, shadowOf((android.view.View) screen.findViewById(R.id.button_positive)).lastHapticFeedbackPerformed());
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(gallery, opened.getDataString());
        // The screen opens the store link with a view intent and then finishes itself.
        assertTrue(screen.isFinishing());

        SignatureActivityBuilder play = start(null);
        assertEquals(play.getString(R.string.license_app_button), positiveLabel(play));
        play.findViewById(R.id.button_positive).performClick();
        // With no store extra, the opened link ends with id= and the app's own package name.
        assertTrue(shadowOf(play).getNextStartedActivity().getDataString().endsWith("id=" + play.getPackageName()));
    }

    @Test
    public void closeButtonAndBackOnlyClose() {
        SignatureActivityBuilder screen = start(null);
        // The neutral button finishes the screen without starting any activity.
        screen.findViewById(R.id.button_neutral).performClick();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        SignatureActivityBuilder back = start(null);
        // Back goes through the activity's back dispatcher and also finishes the screen.
        back.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(back.isFinishing());
    }
}
