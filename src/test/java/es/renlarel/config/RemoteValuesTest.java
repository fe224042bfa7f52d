/*
 * Checks that the remote values class reads typed values from Gson-parsed key/value pairs, and
 * that it returns the caller's default when a key is missing or its value can't be read as the
 * requested type.
 */
package es.renlarel.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

import es.renlarel.config.json.PreferencePair;

public class RemoteValuesTest {

    @Test
    public void valuesAreReadFromKeyValuePairsWithDefaults() {
        // The key n appears twice, with 12 and then 99; the expected 12 shows that the first
        // occurrence wins.
        PreferencePair[] pairs = new Gson().fromJson(
                "[{\"key\":\"n\",\"value\":\"12\"},{\"key\":\"on\",\"value\":\"true\"},{\"key\":\"f\",\"value\":\"1.5\"},"
                        + "{\"key\":\"n\",\"value\":\"99\"},{\"key\":\"up\",\"value\":\"TRUE\"}]", PreferencePair[].class);
        RemoteValues_deprecated values = new RemoteValues_deprecated(pairs);
        assertEquals(12, values.getValue("n", 0));
        // The text 1.5 is not an int, so the int default of 7 comes back.
        assertEquals(7, values.getValue("f", 7));
        assertTrue(values.getValue("on", false));
        // Only the exact text true reads as true here: TRUE gives false rather than the default of
        // true.
        assertFalse(values.getValue("up", true));
        assertEquals("d", values.getValue("missing", "d"));
        // With no pairs at all, every lookup gives its default.
        assertEquals(3, new RemoteValues_deprecated().getValue("n", 3));
    }
}
