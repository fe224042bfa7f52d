package es.renlarel.activity.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import es.renlarel.activity.AppCompatActivity0;
import es.renlarel.app.R;

/**
 * View animations shared by the base activities: grow/shrink a container and slide a view up
 * while it fades in.
 */
public class Animations {

    /**
     * Grows the view to the height its content wants: the base screen's own animation.
     */
    public static void expand(final View v) {
        AppCompatActivity0.expand(v);
    }

    /**
     * Shrinks the view and hides it (GONE) at the end: the base screen's own animation.
     */
    public static void collapse(final View v) {
        AppCompatActivity0.collapse(v);
    }

    /**
     * Shows the view and slides it up while it fades in, starting after delay milliseconds.
     */
    public static void animacionSubirAparecer(View v, Context context, int delay) {
        if (v == null || context == null) return;
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_up_y_aparecer);
        animation.setStartOffset(delay);
        v.setVisibility(View.VISIBLE);
        v.startAnimation(animation);
    }

}
