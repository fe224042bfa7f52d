/*
 * Holds at most one keyboard toggle listener through a KeyboardUtilsHelper, releasing the previous
 * one before registering a new one, and offers static helpers that toggle or hide the soft
 * keyboard. Owners call destroy or removeKeyboardToggleListeners when done, so that the helper's
 * removeListener runs.
 */
package es.renlarel.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {


	private KeyboardUtilsHelper keyboardUtilsHelper;

	public KeyboardUtils () {

	}

	public KeyboardUtils (Activity activity, SoftKeyboardToggleListener listener) {
		addKeyboardToggleListener(activity, listener);
	}

	public void addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
		// Removing first means a second add replaces the listener instead of leaving the old
		// helper attached.
		removeKeyboardToggleListeners();
		keyboardUtilsHelper = new KeyboardUtilsHelper(activity, listener);
	}

	public void removeKeyboardToggleListeners() {
		if(this.keyboardUtilsHelper != null) {
			this.keyboardUtilsHelper.removeListener();
			this.keyboardUtilsHelper = null;
		}
	}

	public static void toggleKeyboardVisibility(Context context) {
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) {
			inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
		}
	}

	public static void forceCloseKeyboard(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) {
			// Uses the view's window token, so the view must be attached to a window for the hide
			// to apply.
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public interface SoftKeyboardToggleListener
	{
		void onToggleSoftKeyboard(boolean isVisible);
	}

	public void destroy() {
		removeKeyboardToggleListeners();
	}

}
