/*
 * Checks the Gson-parsed ad provider configuration. Interstitial and rewarded lists are filtered
 * and ordered only by cleanAds, so it runs before any list is read. The nested monetization
 * section is also checked: the ads and register objects must parse.
 */
package es.renlarel.json.configuration.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

import es.renlarel.json.configuration.Configuration;

public class JSONProviderTest {

    @Test
    public void adListsDropUncodedUnitsAndStartWithTheHighestPriority() {
        // The interstitial list covers each case: an empty code, a null entry, an entry with no
        // priority and two entries with equal priority.
        String json = "{\"admob\":{\"app_id\":\"app\",\"interstitial\":["
                + "{\"code\":\"low\",\"priority\":1},{\"code\":\"\"},null,{\"code\":\"none\"},"
                + "{\"code\":\"high\",\"priority\":9},{\"code\":\"low2\",\"priority\":1}],"
                + "\"rewarded\":[{\"code\":\"\"}],\"banner\":{\"tag\":\"t\"}}}";
        JSONProviders providers = new Gson().fromJson(json, JSONProviders.class);
        JSONProvider admob = providers.getAdmob();
        admob.cleanAds();

        StringBuilder codes = new StringBuilder();
        for (Object ad : admob.getInterstitial()) {
            codes.append(((JSONAnuncio) ad).getCode()).append(' ');
        }
        // Entries with an empty code or no entry at all are dropped. The rest are ordered by
        // highest priority first, and the two entries with priority 1 keep their order. The entry
        // with no priority comes last.
        assertEquals("high low low2 none ", codes.toString());
        // A list left with no coded unit becomes null rather than empty.
        assertNull(admob.getRewarded());
        // A banner with only a tag and no code is not kept.
        assertNull(admob.getBanner());
        assertEquals("app", admob.getAppId());
        assertFalse(providers.hasNoProvider());

        Configuration configuration = new Gson().fromJson(
                "{\"monetization\":{\"ads\":{\"x\":1},\"register\":{\"app_id\":\"r\"}}}", Configuration.class);
        assertNotNull(configuration.getMonetization().getAds());
        assertNotNull(configuration.getMonetization().getRegister());
    }
}
