/*
 * Opens both SimpleDialog kinds on Robolectric activities, reads the shown dialog back through
 * ShadowDialog.getLatestDialog, and clicks Accept to close it. The message dialog is opened on an
 * AppCompatActivity and read as an appcompat AlertDialog, while the bottom dialog is opened on a
 * plain Activity.
 */
package es.renlarel.activity.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import es.renlarel.app.R;

/**
 * SimpleDialog: the message dialog and the bottom dialog show the text and Accept closes
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleDialogTest {

    @Test
    public void messageDialogShowsTextAndAcceptCloses() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SimpleDialog.openSimpleDialog("Hecho", SimpleDialog.GRAVITY.BOTTOM, activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The BOTTOM choice reaches the dialog window's gravity.
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        assertEquals("Hecho", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dismiss after the click is only checked once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bottomDialogShowsTextAndAcceptCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SimpleDialog.abrirDialogoSimple("Listo", activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Listo", ((TextView) dialog.findViewById(R.id.mensr_texto)).getText().toString());
        // Here Accept closes the dialog at once, with no idling.
        dialog.findViewById(R.id.app_simple_dialog_accept).performClick();
        assertFalse(dialog.isShowing());

        // On a finishing activity abrirDialogoSimple shows nothing, so the latest dialog is still
        // the one from before.
        activity.finish();
        SimpleDialog.abrirDialogoSimple("Otro", activity);
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }
}
