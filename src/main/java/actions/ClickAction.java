package actions;

import android.view.View;

/**
 * What a screen does when one of its views is clicked (ActivityCommon.setClickListener).
 */
public interface ClickAction {

    void onClick(View view);

}
