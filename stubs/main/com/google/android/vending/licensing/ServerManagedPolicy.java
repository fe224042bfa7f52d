// Stand-in for Google Play Licensing (LVL) com.google.android.vending.licensing.ServerManagedPolicy:
// not served by Maven Central. Only its constructor is called.
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy implements Policy {

    private final Context context;
    private final AESObfuscator obfuscator;

    public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
        this.context = context;
        this.obfuscator = obfuscator;
    }

}
