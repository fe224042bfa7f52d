// Stand-in for Google Play Licensing (LVL) com.google.android.vending.licensing.Policy: not served
// by Maven Central. Only the members the app calls; the response codes are this stand-in's own.
package com.google.android.vending.licensing;

public interface Policy {

    int LICENSED = 1;
    int NOT_LICENSED = 2;
    int RETRY = 3;

}
