/*
 * Callback that reports the newly checked item as an int id only.
 */
package es.renlarel.activity.listeners;

public class Radiogroup {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(int id);
    }
}
