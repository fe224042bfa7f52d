// Stand-in for the User Messaging Platform (com.google.android.ump), which Maven Central does not
// serve: only the members this project calls. Consent is not required; the form dismisses.
package com.google.android.ump;

/**
 * Nothing in this stub reads these values, while the real UMP uses the under-age tag and debug
 * settings when it updates consent info.
 */
public class ConsentRequestParameters {
  final String adMobAppId;
  final ConsentDebugSettings consentDebugSettings;
  final boolean tagForUnderAgeOfConsent;

  private ConsentRequestParameters(String adMobAppId, ConsentDebugSettings consentDebugSettings, boolean tagForUnderAgeOfConsent) {
    this.adMobAppId = adMobAppId;
    this.consentDebugSettings = consentDebugSettings;
    this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
  }

  public static class Builder {
    private String adMobAppId;
    private ConsentDebugSettings consentDebugSettings;
    private boolean tagForUnderAgeOfConsent;

    public Builder setAdMobAppId(String adMobAppId) {
      this.adMobAppId = adMobAppId;
      return this;
    }

    public Builder setConsentDebugSettings(ConsentDebugSettings consentDebugSettings) {
      this.consentDebugSettings = consentDebugSettings;
      return this;
    }

    public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
      this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
      return this;
    }

    public ConsentRequestParameters build() {
      return new ConsentRequestParameters(adMobAppId, consentDebugSettings, tagForUnderAgeOfConsent);
    }
  }
}
