/*
 * Checks how AdCodeHelper picks an ad unit code and how its retry delays grow as errors arrive.
 * The block helper builds always-valid listeners of priority 1 whose code and debug code come from
 * a tag, and AdHelper10AHYTest shares it.
 */
package es.renlarel.ads.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import es.renlarel.ads.listener.SingleAdListener;
import es.renlarel.ads.sdk.utils.ErrorCode;

public class AdCodeHelperTest {

    static SingleAdListener block(final String tag) {
        return new SingleAdListener() {
            @Override public String getTag() { return tag; }
            @Override public String getCode() { return "unit/" + tag; }
            @Override public int getPriority() { return 1; }
            @Override public boolean isValid() { return true; }
            @Override public String getDebug() { return "debug/" + tag; }
        };
    }

    /** No fill moves on to the next code; network errors retry the same one, ever more slowly. */
    @Test
    public void retryTimingAndCodeChoice() {
        // Three units, a then b then c, with debug off, so getCode starts at the first.
        AdCodeHelper helper = new AdCodeHelper(new SingleAdListener[]{block("a"), block("b"), block("c")}, false);
        assertEquals("unit/a", helper.getCode());

        // AdMob code 3 moves on to unit b and retries after 500 ms.
        assertEquals(500, helper.getReloadTimeForError(ErrorCode.parseAdmobErrorCode(3), false));
        assertEquals("unit/b", helper.getCode());
        // Code 2 keeps unit b. The first two retries take 500 ms and the third 7000. Passing true
        // adds 15000 to the next step of 9000, giving 24000.
        assertEquals(500, helper.getReloadTimeForError(ErrorCode.parseAdmobErrorCode(2), false));
        assertEquals(500, helper.getReloadTimeForError(ErrorCode.parseAdmobErrorCode(2), false));
        assertEquals(7000, helper.getReloadTimeForError(ErrorCode.parseAdmobErrorCode(2), false));
        assertEquals(9000 + 15000, helper.getReloadTimeForError(ErrorCode.parseAdmobErrorCode(2), true));
        assertEquals("unit/b", helper.getCode());
        // After sixty more network errors, the delay with true passed has reached 120000 ms.
        for (int i = 0; i < 60; i++) helper.getReloadTimeForError(ErrorCode.Code.ERROR_CODE_NETWORK_ERROR, false);
        assertEquals(120000, helper.getReloadTimeForError(ErrorCode.Code.ERROR_CODE_NETWORK_ERROR, true));

        // A loaded ad restarts the count: quick retries again; the debug code is asked for in debug.
        helper.onAdLoaded();
        assertEquals(500, helper.getReloadTimeForError(ErrorCode.Code.ERROR_CODE_NETWORK_ERROR, false));
        // With the debug flag set, getCode returns the listener's debug code.
        assertEquals("debug/a", new AdCodeHelper(new SingleAdListener[]{block("a")}, true).getCode());
    }
}
