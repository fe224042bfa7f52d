/*
 * Times an interval that begins at construction or at start(); if end() then finds more than
 * umbral milliseconds have passed, it calls the listener's tooDelayed().
 */
package es.renlarel.watchdog;

import es.renlarel.watchdog.listeners.BootTimeControlListener;

@Deprecated
public class BootTimeControl {

    private boolean launchable = false;
    private final BootTimeControlListener onEvent;
    private final long umbral;
    private long timeStart;

    public BootTimeControl(long umbral, BootTimeControlListener onEvent) {
        this.onEvent = onEvent;
        this.umbral = umbral;
        start();
    }

    public void start() {
        launchable = true;
        timeStart = System.currentTimeMillis();
    }

    public void end() {

        // Only the first end() after a start() checks the time; further calls do nothing until
        // start() re-arms it.
        if (launchable) {
            launchable = false;
            if ((System.currentTimeMillis() - timeStart) > umbral) {
                if (onEvent != null) onEvent.tooDelayed();
            }
        }
    }
}
