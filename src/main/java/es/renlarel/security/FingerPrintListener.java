/*
 * Callback contract for a fingerprint check, with one method per outcome, including the case where
 * the check is not available.
 */
package es.renlarel.security;

public interface FingerPrintListener {
	void onNotAvailiable ();

	void onAuthenticationSucceeded ();
	void onAuthenticationError ();
	void onAuthentificationFailed ();
}
