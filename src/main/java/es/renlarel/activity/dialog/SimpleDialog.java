/*
 * Shows one-button message dialogs for an activity. openSimpleDialog builds an AppCompat
 * AlertDialog whose accept button dismisses it, then positions its window by the GRAVITY value,
 * which defaults to CENTER. abrirDialogoSimple instead inflates the app's own layout into a themed
 * full-screen Dialog anchored at the bottom. It wires the close and accept views only once the
 * dialog is showing.
 */
package es.renlarel.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import es.renlarel.activity.AppCompatActivity2;
import es.renlarel.app.R;

@SuppressWarnings("unused,deprecation")
public class SimpleDialog {

    public enum GRAVITY {
        CENTER,
        BOTTOM,
        TOP
    }

    public static void openSimpleDialog(String message, Activity activity){
        openSimpleDialog(message,GRAVITY.CENTER,activity);
    }

    public static void openSimpleDialog(String message, GRAVITY gravity, Activity activity){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.app_basic_accept, (dialog, which) -> {
            try {
                dialog.dismiss();
            }catch (Exception ignored){}
        });
        AlertDialog alertDialog = builder.create();
        // Gravity is applied to the window after show(); the three switch cases cover every
        // GRAVITY value.
        alertDialog.show();
        switch (gravity) {
            case TOP:
                alertDialog.getWindow().setGravity(Gravity.TOP);
                break;
            case CENTER:
                alertDialog.getWindow().setGravity(Gravity.CENTER);
                break;
            case BOTTOM:
                alertDialog.getWindow().setGravity(Gravity.BOTTOM);
                break;
        }
    }

    public static void abrirDialogoSimple(String message, Activity activity) {
        try {
            // Any failure in building or showing this dialog is swallowed by the outer catch, so
            // the caller gets no dialog and no error.
            final Dialog dialog = new Dialog(new ContextThemeWrapper(activity, R.style.AppDialogUpdate));
            dialog.setContentView(R.layout.app_simple_dialog);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            try {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (NullPointerException npe) {
            }

            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // The dialog is shown only while the activity is alive; otherwise it is built but
            // never displayed.
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                dialog.show();
                // findViewById runs after show(), once the layout's views exist. The close view
                // dismisses without haptic feedback, while accept triggers feedback first.
                RelativeLayout close = dialog.findViewById(R.id.app_simple_dialog_close);
                close.setOnClickListener(v -> dialog.dismiss());

                dialog.findViewById(R.id.app_simple_dialog_accept).setOnClickListener(v -> {
                    AppCompatActivity2.hapticFeedback(activity);
                    dialog.dismiss();
                });

                TextView mensResultado = dialog.findViewById(R.id.mensr_texto);
                mensResultado.setText(message);
            }
        }catch (Exception ignored){}
    }

}
