/*
 * Stand-in for com.facebook.soloader.SoLoader (Facebook SoLoader): the served 0.10.5 AAR fails in
 * SoLoader.init under Robolectric (its class loader is no BaseDexClassLoader) and needs the
 * nativeloader jar. Only the members the project calls: init has no native sources to prepare,
 * loadLibrary loads a native library through the JVM.
 */
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {

    public static void init(Context context, boolean nativeExopackage) {
        // Nothing to unpack: the JVM finds native libraries on java.library.path.
    }

    public static boolean loadLibrary(String shortName) {
        System.loadLibrary(shortName);
        return true;
    }
}
