package es.renlarel.json.configuration.billing;

import java.io.Serializable;

/**
 * The "ads" section of the monetization settings. No caller reads any of its fields, so it holds
 * none; Gson skips the section's content.
 */
public class JSONAds implements Serializable {
}
