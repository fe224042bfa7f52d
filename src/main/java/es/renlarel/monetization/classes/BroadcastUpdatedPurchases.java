/*
 * Broadcast receiver that takes no action: onReceive has an empty body.
 */
package es.renlarel.monetization.classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BroadcastUpdatedPurchases extends BroadcastReceiver {
  @Override
  public final void onReceive(final Context context,
                              final Intent intent) {
  }
}
