package es.renlarel.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the layout of an activity's content view and tells the listener when the soft keyboard
 * appears or goes: the keyboard is taken as shown when the visible part of the window is more than
 * a quarter shorter than the content view. The listener hears only changes.
 */
public class KeyboardUtilsHelper implements ViewTreeObserver.OnGlobalLayoutListener {

	private final View rootView;
	private KeyboardUtils.SoftKeyboardToggleListener listener;
	private Boolean visible = null;

	public KeyboardUtilsHelper(Activity activity, KeyboardUtils.SoftKeyboardToggleListener listener) {
		this.listener = listener;
		this.rootView = activity.findViewById(android.R.id.content);
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@Override
	public void onGlobalLayout() {
		Rect visibleFrame = new Rect();
		rootView.getWindowVisibleDisplayFrame(visibleFrame);
		int hidden = rootView.getRootView().getHeight() - visibleFrame.height();
		boolean isVisible = hidden > rootView.getRootView().getHeight() / 4;
		if (listener != null && (visible == null || visible != isVisible)) {
			visible = isVisible;
			listener.onToggleSoftKeyboard(isVisible);
		}
	}

	public void removeListener() {
		listener = null;
		rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}
}
