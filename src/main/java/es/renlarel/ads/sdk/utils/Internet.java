/*
 * Checks device connectivity through ConnectivityManager. On Android M and later it uses the
 * capabilities API, and on older releases it uses NetworkInfo. The nullable Boolean methods return
 * null when the lookup throws, and isNetWorkAvailable2 folds that null into false.
 */
package es.renlarel.ads.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class Internet {

    /**
     * Treats an unknown result, which is null from a thrown exception, as offline.
     */
    public static boolean isNetWorkAvailable2(Context context) {
        Boolean b = isNetworkAvailable(context);
        if(b ==null)return false;
        else return b;
    }
	public static Boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            // On M and later, an active network counts only when it carries Wi-Fi, cellular,
            // Ethernet or Bluetooth transport; missing capabilities also give false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = cm.getActiveNetwork();
                if (network == null)
                    return false;
                NetworkCapabilities nc = cm.getNetworkCapabilities(network);
                return nc != null && (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        nc.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
            } else {
                // Older releases rely on the active NetworkInfo reporting itself connected.
                NetworkInfo ni = cm.getActiveNetworkInfo();
                return ni != null && ni.isConnected();
            }
        }catch (Throwable e){
            return null;
        }
	}

    public static Boolean isConnectedToWifi(Context context) {
        try {
            ConnectivityManager connManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            // Uses the type-based Wi-Fi lookup on every release; only a CONNECTED state counts,
            // and a null NetworkInfo gives false.
            NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo != null) {
                return networkInfo.getState() == NetworkInfo.State.CONNECTED;
            } else return false;
        }catch (Exception e){
            return null;
        }
	}
}
