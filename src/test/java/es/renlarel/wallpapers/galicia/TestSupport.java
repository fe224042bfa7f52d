package es.renlarel.wallpapers.galicia;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;

import androidx.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;

import es.renlarel.adblock.AdBlocker5;
import es.renlarel.base.filter.RealColors;
import es.renlarel.image.color.formats.RGB;
import es.renlarel.wallpapers.galicia.meteogalicia.GetCamaras;
import es.renlarel.wallpapers.galicia.meteogalicia.MeteoGaliciaServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Shared set-up: a feed stand-in with two cameras, the feed setting pointed at it, waiting for the
 * app's background threads, and colour checks.
 */
final class TestSupport {
    static final int PORTO_SKY = 0x2060C0, PORTO_GROUND = 0x208020;
    static final int LUGO_SKY = 0xF0C000, LUGO_GROUND = 0x804020;
    static final String PORTO = "/cam/porto.png", LUGO = "/cam/lugo.jpg";

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static MeteoGaliciaServer feed() throws IOException {
        MeteoGaliciaServer server = new MeteoGaliciaServer()
                .addCamera("Vigo - Porto", PORTO, 42.24, -8.72, PORTO_SKY, PORTO_GROUND)
                .addCamera("Lugo - Catedral", LUGO, 43.01, -7.56, LUGO_SKY, LUGO_GROUND);
        pointAt(server.getAddress());
        return server;
    }

    /**
     * Points the feed setting at the stand-in, and the ads library's ad-block probe (run when the
     * launcher loads its ads) at a closed local port.
     */
    static void pointAt(String address) {
        AdBlocker5.setProbes("http://127.0.0.1:9/");
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString(GetCamaras.SERVER_KEY, address).commit();
    }

    /**
     * Runs the main looper until the condition holds, for at most 20 s.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Same colour within the loss of JPEG and scaling.
     */
    static boolean near(int color, int rgb) {
        return Math.abs(Color.red(color) - ((rgb >> 16) & 0xFF)) < 16
                && Math.abs(Color.green(color) - ((rgb >> 8) & 0xFF)) < 16
                && Math.abs(Color.blue(color) - (rgb & 0xFF)) < 16;
    }

    static boolean inPalette(int color) {
        for (RGB rgb : RealColors.getRGBList()) {
            if (rgb.getIntFromColor() == (color | 0xFF000000)) return true;
        }
        return false;
    }
}
