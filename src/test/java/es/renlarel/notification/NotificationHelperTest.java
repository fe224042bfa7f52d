/*
 * Checks the notification helper: each show method posts a notification with its title and body on
 * the channel named by its arguments. The silent variant's channel has low importance, and hiding
 * removes one notification by id. The test also checks the bundle logger, which prints each extra
 * with its type, including the keys of a nested bundle.
 */
package es.renlarel.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void notificationsCarryTitleAndBodyAndCanBeHidden() {
        Context context = RuntimeEnvironment.getApplication();
        // The subclass supplies the small icon a notification needs and the intent attached to it.
        NotificationHelper helper = new NotificationHelper(context) {
            @Override public void setSmallIcon(NotificationCompat.Builder b) { b.setSmallIcon(android.R.drawable.stat_notify_sync); }
            @Override public Intent getIntent(Context context) { return new Intent(Intent.ACTION_VIEW); }
        };
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager shadow = shadowOf(manager);

        // The arguments are the notification id, title, body, channel id and channel name.
        helper.showNotificationSimple(1, "Titulo", "Cuerpo", "simple", "Simple");
        helper.showNotification(2, "Titulo 2", "Texto largo", "normal", "Normal");
        helper.showNotificationSilent(3, "Titulo 3", "Silencio", "mudo", "Mudo");

        Notification simple = shadow.getNotification(1);
        assertEquals("Titulo", simple.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Cuerpo", simple.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The normal variant puts its body in the big-text extra, so the full text shows when
        // expanded.
        assertEquals("Texto largo", shadow.getNotification(2).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The silent variant's channel is created with low importance.
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("mudo").getImportance());

        helper.hideNotification(1);
        assertNull(shadow.getNotification(1));
        // Hiding the first notification leaves the other two.
        assertEquals(2, shadow.size());
    }

    @Test
    public void logNotificationPrintsNestedExtras() {
        Bundle inner = new Bundle();
        inner.putInt("n", 3);
        Bundle extras = new Bundle();
        extras.putString("s", "x");
        extras.putBundle("b", inner);
        // Starting at level 0, top-level keys have no prefix, and the keys of a nested bundle are
        // printed with a |-- prefix under it.
        String text = LogNotification.genera(extras, 0);
        // Each line gives the key, its type in brackets and then its value, with strings in
        // quotes.
        assertTrue(text, text.contains("\ns [String] ->  \"x\""));
        assertTrue(text, text.contains("\n|--n [Integer] ->  3"));
    }
}
