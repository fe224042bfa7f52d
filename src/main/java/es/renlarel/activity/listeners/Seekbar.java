/*
 * Callback with the new progress value plus argument-free start and stop tracking events.
 */
package es.renlarel.activity.listeners;

public class Seekbar {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(int progreso);

        void onStartTrackingTouch();

        void onStopTrackingTouch();
    }
}
