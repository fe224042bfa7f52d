package es.renlarel.wallpapers.galicia;

import static es.renlarel.wallpapers.galicia.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.preference.PreferenceManager;

import es.renlarel.base.filter.WallPreferencesZ;
import es.renlarel.wallpapers.galicia.meteogalicia.MeteoGaliciaServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The wallpaper's refresh decision and its picture: the update flag, the interval with data
 * saving, and getBitmap at an exact size or null.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallPreferencesTest {

    @Test
    public void save_storesTheChoiceAndMarksAnUpdateThatEachInstanceReadsOnce() {
        WallPreferencesZ.setUpdate(false, app());
        WallPreferences before = new WallPreferences(app());
        assertFalse(before.isUpdateNeeded());
        before.setUrl("http://127.0.0.1/cam.png");
        before.setBlur(ActivityConfirmWallpaper.BLOCK);
        before.save();
        assertFalse(before.isUpdateNeeded());
        WallPreferences after = new WallPreferences(app());
        assertTrue(after.isUpdateNeeded());
        assertEquals("http://127.0.0.1/cam.png", after.getUrl());
        assertEquals(ActivityConfirmWallpaper.BLOCK, after.getBlur());
    }

    private static void network(int type) {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void interval_followsTheSetting_dataSavingStretchesItOnMobileData() {
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString(WallPreferences.KEY_REFRESH, "600000").putBoolean(WallPreferences.KEY_DATA_SAVE, true).commit();
        network(ConnectivityManager.TYPE_WIFI);
        assertEquals(600000, new WallPreferences(app()).getTimeInterval());
        network(ConnectivityManager.TYPE_MOBILE);
        assertEquals(WallPreferences.DATA_SAVE_INTERVAL, new WallPreferences(app()).getTimeInterval());
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean(WallPreferences.KEY_DATA_SAVE, false).commit();
        assertEquals(600000, new WallPreferences(app()).getTimeInterval());
    }

    @Test
    public void getBitmap_givesThePictureAtExactlyTheSize_orNullWhenUnreachable() throws Exception {
        MeteoGaliciaServer server = feed();
        WallPreferences preferences = new WallPreferences(app());
        preferences.setBlur(0);
        try {
            preferences.setUrl(server.url(PORTO));
            Bitmap bitmap = preferences.getBitmap(90, 160);
            assertEquals(90, bitmap.getWidth());
            assertEquals(160, bitmap.getHeight());
            assertTrue(near(bitmap.getPixel(45, 5), PORTO_SKY));
            assertTrue(near(bitmap.getPixel(45, 155), PORTO_GROUND));
        } finally {
            server.stop();
        }
        assertNull(preferences.getBitmap(90, 160));
    }
}
