package clicks;

import android.view.View;

import actions.ClickAction;
import es.renlarel.activity.ActivityCommon;

/**
 * Click listener set by ActivityCommon.setClickListener: gives the haptic feedback the screen
 * allows, then runs the screen's action.
 */
public class ClickAdapter implements View.OnClickListener {

    /**
     * One of HapticFeedbackConstants.
     */
    private final int hapticFeedback;
    private final ActivityCommon activity;
    private final ClickAction action;

    public ClickAdapter(int hapticFeedback, ActivityCommon activity, ClickAction action) {
        this.hapticFeedback = hapticFeedback;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (activity.isHapticEnabled()) {
            view.performHapticFeedback(hapticFeedback);
        }
        if (action != null) {
            action.onClick(view);
        }
    }

}
