/*
 * Checks GetCamaras.getCamaras against two failing feeds on the same address: a running
 * MeteoGaliciaServer with no cameras, then that address after the server has stopped. Both times
 * the callback must receive the getVigoWalls list, in order, with every URL under the configured
 * address.
 */
package es.renlarel.wallpapers.galicia;

import static es.renlarel.wallpapers.galicia.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import es.renlarel.wallpapers.galicia.meteogalicia.GetCamaras;
import es.renlarel.wallpapers.galicia.meteogalicia.MeteoGaliciaServer;
import es.renlarel.wallpapers.galicia.meteogalicia.WallpaperClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Feed errors: an unreachable feed and an empty list both give the offline Vigo cameras, on the
 * server of the setting.
 */
@RunWith(RobolectricTestRunner.class)
public class GetCamarasTest {

    private static ArrayList<WallpaperClass> load(String server) {
        // Sets the feed setting to this address before the load starts.
        pointAt(server);
        AtomicReference<ArrayList<WallpaperClass>> loaded = new AtomicReference<>();
        // The activity is only built, not created; it is passed to getCamaras without running its
        // lifecycle.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The callback stores the list in an AtomicReference, so a list set on another thread is
        // visible to the polling test thread.
        GetCamaras.getCamaras(activity, loaded::set);
        waitFor(() -> loaded.get() != null);
        return loaded.get();
    }

    private static void assertOffline(ArrayList<WallpaperClass> cameras, String server) {
        ArrayList<WallpaperClass> vigo = GetCamaras.getVigoWalls();
        assertFalse(vigo.isEmpty());
        // Same count and the same names in the same order as getVigoWalls.
        assertEquals(vigo.size(), cameras.size());
        for (int i = 0; i < vigo.size(); i++) {
            assertEquals(vigo.get(i).getName(), cameras.get(i).getName());
            // Each URL is rebased onto the configured server.
            assertTrue(cameras.get(i).getUrl().startsWith(server + "/"));
        }
    }

    @Test
    public void unreachableFeedOrEmptyList_giveTheOfflineVigoCameras() throws Exception {
        MeteoGaliciaServer empty = new MeteoGaliciaServer();
        try {
            // No cameras were added, so this is the empty-list case.
            assertOffline(load(empty.getAddress()), empty.getAddress());
        } finally {
            empty.stop();
        }
        // After stop the address refuses connections, which is the unreachable case.
        assertOffline(load(empty.getAddress()), empty.getAddress());
    }
}
