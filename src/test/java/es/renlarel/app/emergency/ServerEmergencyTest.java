/*
 * Checks ServerEmergency and the dialog it opens, with an EmergencyServer on the loopback address
 * giving each answer. A ServerEmergency built with disabled true and no server is used only to
 * produce those answers through generateEmergencyMessage and generateCheckMessage. The emergency
 * subclass points at one server and reports version 110. Fetches run in the background, so
 * awaitDialog idles the main looper until a new dialog appears.
 */
package es.renlarel.app.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import es.renlarel.app.R;
import es.renlarel.app.memory.SharedPreferences2;

/**
 * ServerEmergency + EmergencyDialog against the stand-in server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerEmergencyTest {

    /**
     * The notice page address: port 1 on loopback, only read back from the WebView shadow.
     */
    private static final String NOTICE = "http://127.0.0.1:1/aviso";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private ServerEmergency emergency(boolean disabled, boolean force, String server) {
        return new ServerEmergency(disabled, force, activity) {
            @Override public ArrayList<String> getServerURLs() { return new ArrayList<>(List.of(server)); }
            @Override public int getVersionCode() { return 110; }
        };
    }

    /**
     * Up to 100 rounds of idle plus a 50 ms sleep, about five seconds. Returns the newest dialog
     * that differs from previous, or null on timeout.
     */
    private Dialog awaitDialog(Dialog previous) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != previous) return dialog;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void serverNoticeOpensTheEmergencyPage() throws Exception {
        // With the second argument false the notice cannot be closed. The next test passes true
        // and gets a close bar.
        String answer = emergency(true, false, null).generateEmergencyMessage(NOTICE, false);
        try (EmergencyServer server = new EmergencyServer(answer)) {
            // force true makes the helper ask the server.
            emergency(false, true, server.url());
            Dialog dialog = awaitDialog(null);
            assertNotNull(dialog);
            assertTrue(dialog.isShowing());
            assertEquals(NOTICE, shadowOf((WebView) dialog.findViewById(R.id.webview2)).getLastLoadedUrl());
            // not cancelable: no close bar, Back does not close it
            assertEquals(View.GONE, dialog.findViewById(R.id.webbar).getVisibility());
            dialog.onBackPressed();
            assertTrue(dialog.isShowing());
        }
    }

    @Test
    public void checkedVersionReusesTheStoredPageWithoutAsking() throws Exception {
        ServerEmergency generator = emergency(true, false, null);
        Dialog first;
        try (EmergencyServer server = new EmergencyServer(generator.generateEmergencyMessage(NOTICE, true))) {
            emergency(false, true, server.url());
            first = awaitDialog(null);
        }
        // A closable notice shows the close bar, and its close button dismisses the dialog.
        assertEquals(View.VISIBLE, first.findViewById(R.id.webbar).getVisibility());
        first.findViewById(R.id.cerrar_webbar).performClick();
        assertFalse(first.isShowing());

        // the daily check answers "ok": the time is stored, no page is opened
        try (EmergencyServer server = new EmergencyServer(generator.generateCheckMessage())) {
            emergency(false, true, server.url());
            SharedPreferences2 db = new SharedPreferences2("EmergencyDB", activity);
            // Polls up to five seconds until the check answer has written LastUpdate in
            // EmergencyDB.
            for (int i = 0; i < 100 && db.read("LastUpdate", 0L) == 0L; i++) Thread.sleep(50);
            assertTrue(db.read("LastUpdate", 0L) > 0L);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The check answer opened no dialog, so the latest one is still the first.
        assertEquals(first, ShadowDialog.getLatestDialog());
        // within the day, the stored page opens again without asking any server
        emergency(false, false, "http://127.0.0.1:1/none");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(first, again);
        assertEquals(NOTICE, shadowOf((WebView) again.findViewById(R.id.webview2)).getLastLoadedUrl());
    }
}
