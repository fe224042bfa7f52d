// Stand-in for Google Play Licensing (LVL) com.google.android.vending.licensing.AESObfuscator: not
// served by Maven Central. Only its constructor is called; this stand-in keeps its arguments.
package com.google.android.vending.licensing;

public class AESObfuscator {

    private final byte[] salt;
    private final String applicationId;
    private final String deviceId;

    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
        this.salt = salt;
        this.applicationId = applicationId;
        this.deviceId = deviceId;
    }

}
