/*
 * Two static hooks taking a Context; both bodies are empty, so calling them has no effect.
 */
package es.renlarel.ads.sdk.provider;

import android.content.Context;

public class YandexInitializationLock {
    public static void lockYandex(Context context){
    }

    public static void unlockYandex(Context context){
    }
}
