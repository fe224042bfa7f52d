/*
 * Callback with three argument-free outcomes: success, error and load.
 */
package es.renlarel.activity.listeners;

public interface FreeAndPremiumResult {
    void OnSuccess();
    void OnError();
    void OnLoad();
}
