/*
 * Holds a broadcast receiver together with the intent filter it is meant to be registered with.
 * Both are fixed at construction and returned unchanged by the getters.
 */
package es.renlarel.activity.broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public class BroadcastContainer {

    private final IntentFilter intentFilter;
    private final BroadcastReceiver broadcastReceiver;

    public BroadcastContainer(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        this.broadcastReceiver = broadcastReceiver;
        this.intentFilter = intentFilter;
    }

    public BroadcastReceiver getBroadcastReceiver() {
        return broadcastReceiver;
    }

    public IntentFilter getIntentFilter() {
        return intentFilter;
    }

}
