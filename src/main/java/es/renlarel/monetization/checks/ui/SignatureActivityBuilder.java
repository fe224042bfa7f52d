/*
 * Activity that shows a dialog-style layout with a positive button and a neutral button. It reads
 * a "store" URL from the extras, picks the positive button label from that URL, and wires each
 * button to a ClickListener with its own index.
 */
package es.renlarel.monetization.checks.ui;

import listeners.BackPressedCallback;
import listeners.ClickListener;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.material.R;

import es.renlarel.activity.ActivityCommon;

public class SignatureActivityBuilder extends ActivityCommon {
  public static final int DEFAULT_INDEX = 0;

  @Override
  public final boolean isHapticEnabled() {
    return true;
  }

  @Override
  public final void reportError(final Throwable e) {
    // Errors are only printed to the stack trace; nothing else is reported.
    e.printStackTrace();
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The theme is set before setContentView so the inflated layout picks it up.
    this.setTheme(R.style.Theme_AppCompat_DayNight_NoActionBar);

    // Handle back button pressed
    this.getOnBackPressedDispatcher().addCallback(new BackPressedCallback(this, 0));

    this.setContentView(R.layout.app_activity_error_dialogx);

    final int positiveButtonId = R.id.button_positive;

    final String storeUrl = this.getExtrasBundle().getString("store");

    final int buttonTextId = storeUrl != null && storeUrl.startsWith("https://appgallery.huawei.com/app/")
      ? R.string.license_app_button_gallery
      : R.string.license_app_button;

    final TextView positiveButton = this.findViewById(positiveButtonId);
    // Guarded in case the layout has no view with this id.
    if (positiveButton != null) {
      positiveButton.setText(buttonTextId);
    }

    this.setClickListener(positiveButtonId, new ClickListener(this, 0));
    this.setClickListener(R.id.button_neutral, new ClickListener(this, 1));
  }
}
