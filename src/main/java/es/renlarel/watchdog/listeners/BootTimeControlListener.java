/*
 * Callback that BootTimeControl calls when a timed interval exceeds its threshold.
 */
package es.renlarel.watchdog.listeners;

public interface BootTimeControlListener {

    public void tooDelayed();
}
