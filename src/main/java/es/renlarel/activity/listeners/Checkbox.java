/*
 * Callback that reports only the new checked state, without the view.
 */
package es.renlarel.activity.listeners;

public class Checkbox {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean checked);
    }
}
