package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import actions.ClickAction;
import es.renlarel.activity.ActivityCommon;

/**
 * Buttons of the licence error screen (SignatureActivityBuilder). Action 0 opens the store page
 * of the original app (the "store" extra, else its Play page) and closes the screen; action 1
 * only closes it.
 */
public class ClickListener implements ClickAction {

    private final ActivityCommon activity;
    private final int action;

    public ClickListener(ActivityCommon activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            String store = activity.getExtrasBundle().getString("store");
            if (store == null) {
                store = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            }
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(store)));
            } catch (Exception e) {
                activity.reportError(e);
            }
        }
        activity.finish();
    }

}
