package es.renlarel.wallpapers.galicia;

import static es.renlarel.wallpapers.galicia.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import es.renlarel.base.filter.WallPreferencesZ;
import es.renlarel.wallpapers.galicia.meteogalicia.MeteoGaliciaServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The wallpaper's refresh decision and its picture: the update flag and getBitmap at an exact
 * size or null.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallPreferencesTest {

    @Test
    public void save_storesTheChoiceAndMarksAnUpdateThatEachInstanceReadsOnce() {
        // Clears the flag first so the first instance starts with no update.
        WallPreferencesZ.setUpdate(false, app());
        WallPreferences before = new WallPreferences(app());
        assertFalse(before.isUpdateNeeded());
        before.setUrl("http://127.0.0.1/cam.png");
        before.setBlur(ActivityConfirmWallpaper.BLOCK);
        before.save();
        // The saving instance keeps what it read before; only a new instance sees the update.
        assertFalse(before.isUpdateNeeded());
        WallPreferences after = new WallPreferences(app());
        assertTrue(after.isUpdateNeeded());
        assertEquals("http://127.0.0.1/cam.png", after.getUrl());
        assertEquals(ActivityConfirmWallpaper.BLOCK, after.getBlur());
    }

    @Test
    public void getBitmap_givesThePictureAtExactlyTheSize_orNullWhenUnreachable() throws Exception {
        MeteoGaliciaServer server = feed();
        WallPreferences preferences = new WallPreferences(app());
        // No effect, so pixels can be compared with the raw camera colours.
        preferences.setBlur(0);
        try {
            preferences.setUrl(server.url(PORTO));
            Bitmap bitmap = preferences.getBitmap(90, 160);
            assertEquals(90, bitmap.getWidth());
            assertEquals(160, bitmap.getHeight());
            // At 90x160, row 5 lies in the sky and row 155 in the ground.
            assertTrue(near(bitmap.getPixel(45, 5), PORTO_SKY));
            assertTrue(near(bitmap.getPixel(45, 155), PORTO_GROUND));
        } finally {
            server.stop();
        }
        // The server is stopped, so the fetch fails and getBitmap gives null.
        assertNull(preferences.getBitmap(90, 160));
    }
}
