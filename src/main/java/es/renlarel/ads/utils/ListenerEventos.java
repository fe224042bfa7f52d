/*
 * Two callbacks a caller implements: onEvent for an event, onClosed for closing.
 */
package es.renlarel.ads.utils;

public interface ListenerEventos {
	public void onEvent();
	public void onClosed();
}
