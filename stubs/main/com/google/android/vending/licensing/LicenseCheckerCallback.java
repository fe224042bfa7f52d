// Stand-in for Google Play Licensing (LVL) com.google.android.vending.licensing.LicenseCheckerCallback:
// not served by Maven Central. The answers a licence check reports.
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {

    void allow(int reason);

    void dontAllow(int reason);

    void applicationError(int errorCode);

}
