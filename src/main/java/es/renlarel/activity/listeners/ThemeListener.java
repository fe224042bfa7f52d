/*
 * Single argument-free callback, onDarkTheme, for dark-theme notification.
 */
package es.renlarel.activity.listeners;

public interface ThemeListener {

    void onDarkTheme();
}
