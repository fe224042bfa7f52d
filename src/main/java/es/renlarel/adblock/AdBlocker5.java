/*
 * Guesses on a background thread whether an ad blocker is active. It first checks whether any of a
 * list of ad host names resolves to a local, loopback or any-local address. If none does, it
 * requests a probe page and treats an unexpected HTTP status as blocking. The result goes to an
 * optional Analizable under the "AdBlock" key and to an optional callback. The probe targets are
 * volatile static fields that setProbes replaces.
 */
package es.renlarel.adblock;

import android.content.Context;

import es.renlarel.ads.block.Analizable;
import es.renlarel.ads.sdk.utils.Internet;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdBlocker5 {

    public interface OnEvaluatorResult {
        void onDetected(boolean result);
    }

    /**
     * Hosts an ad blocker sends to this device, and the page whose status is checked. Settings, so
     * runs and tests point them at this machine.
     */
    private static volatile String[] probeHosts = {"a.admob.com", "mm.admob.com", "p.admob.com", "r.admob.com", "mmv.admob.com",
            "aax-fe-sin.amazon-adsystem.com", "rcm-na.amazon-adsystem.com", "aax-us-east.amazon-adsystem.com",
            "ir-na.amazon-adsystem.com", "aax-eu.amazon-adsystem.com"};
    private static volatile String probeUrl = "https://admob.com";

    /**
     * Replaces both probes for all later evaluations; an empty host list makes the name check
     * always false.
     */
    public static void setProbes(String url, String... hosts) {
        probeUrl = url;
        probeHosts = hosts;
    }

    private static boolean isLocalHost(String hostname){
        try {
            // A resolution failure, such as an unknown host, is swallowed and counted as not
            // local.
            InetAddress address = InetAddress.getByName(hostname);
            if(address != null){
                return address.isAnyLocalAddress() || address.isLinkLocalAddress() || address.isLoopbackAddress();
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static boolean detectHostName(){
        // The field is read once, so a concurrent setProbes cannot swap the array during the loop.
        String[] hostname = probeHosts;
        for (String host : hostname) {
            if (isLocalHost(host)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isValidResponseCode() {
        int responseCode = getAdMobResponseCode();
        switch(responseCode){
            case 200: //OK
            case 307: //TEMPORARY REDIRECT
            case 308: //PERMANENT REDIRECT
            case 302: //FOUND
            case 301: //MOVED PERMANENTLY
            case 303: //SEE OTHER
            case 304: //NOT MODIFIED
            case 300: //MULTIPLE CHOICES
                return true;
            default:
                return false;
        }
    }

    private static int getAdMobResponseCode() {
        // Starts at 200, so a failure to connect or read still counts as valid. Only an actual
        // reply outside 200 and the listed 3xx codes flags a blocker.
        int responseCode = 200;
        try {
            URL url = new URL(probeUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setReadTimeout(1000);
            responseCode = connection.getResponseCode();
            connection.disconnect();
        } catch (Exception ignore) {}
        return responseCode;
    }

    public static void evaluateUser(Context context, Analizable analizable, OnEvaluatorResult onEvaluatorResult){
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            public void run() {
                boolean evaluate;
                try {
                    Boolean isInternetAvailable = Internet.isNetworkAvailable(context);
                    // Nothing is reported when the network is unavailable or its state is unknown
                    // (null).
                    if(isInternetAvailable != null && isInternetAvailable){
                        // Short-circuits, so a local resolution skips the HTTP probe. Example:
                        // every host resolves publicly and the probe answers 404, so
                        // isValidResponseCode is false and evaluate is true.
                        evaluate = detectHostName() || !isValidResponseCode();
                        try{if(analizable != null) analizable.onProfileValue("AdBlock", evaluate);}catch(Throwable ignored){}
                        if(onEvaluatorResult != null) onEvaluatorResult.onDetected(evaluate);
                    }
                } catch (Throwable ignored) {
                }
            }
        });
        // shutdown lets the queued task finish and then ends the thread; both receivers are called
        // on that background thread.
        executor.shutdown();
    }
}
