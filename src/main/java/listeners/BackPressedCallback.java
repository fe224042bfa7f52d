package listeners;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back handling of the base screens. Mode 0 closes the screen; any other mode hands Back on to
 * the dispatcher's next handler.
 */
public class BackPressedCallback extends OnBackPressedCallback {

    private final Activity activity;
    private final int mode;

    public BackPressedCallback(Activity activity, int mode) {
        super(true);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void handleOnBackPressed() {
        if (mode == 0) {
            activity.finish();
        } else {
            setEnabled(false);
            activity.onBackPressed();
        }
    }

}
