// Stand-in for the User Messaging Platform (com.google.android.ump), which Maven Central does not
// serve: only the members this project calls. Consent is not required; the form dismisses.
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {
  final int debugGeography;
  final List<String> testDeviceHashedIds;

  private ConsentDebugSettings(int debugGeography, List<String> testDeviceHashedIds) {
    this.debugGeography = debugGeography;
    this.testDeviceHashedIds = testDeviceHashedIds;
  }

  public static class DebugGeography {
    public static final int DEBUG_GEOGRAPHY_DISABLED = 0;
    public static final int DEBUG_GEOGRAPHY_EEA = 1;
    public static final int DEBUG_GEOGRAPHY_NOT_EEA = 2;
  }

  public static class Builder {
    private int debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
    private final List<String> testDeviceHashedIds = new ArrayList<>();

    public Builder(Context context) {
    }

    public Builder setDebugGeography(int debugGeography) {
      this.debugGeography = debugGeography;
      return this;
    }

    public Builder addTestDeviceHashedId(String hashedId) {
      testDeviceHashedIds.add(hashedId);
      return this;
    }

    public ConsentDebugSettings build() {
      return new ConsentDebugSettings(debugGeography, testDeviceHashedIds);
    }
  }
}
