package es.renlarel.wallpapers.galicia.meteogalicia;

import android.app.Activity;
import android.content.Context;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;

import es.renlarel.wallpapers.galicia.R;
import es.renlarel.wallpapers.galicia.WallApplication;
import es.renlarel.wallpapers.galicia.meteogalicia.json.Camaras;
import es.renlarel.wallpapers.galicia.meteogalicia.json.ListaCamara;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the MeteoGalicia camera feed. The server address is the preference SERVER_KEY, by default
 * the string meteogalicia_server; the feed and the offline pictures are paths on it.
 */
public class GetCamaras {

    public static final String SERVER_KEY = "meteogalicia_server";
    public static final String FEED_PATH = "/mgrss/observacion/jsonCamaras.action";

    /**
     * Vigo cameras known without the feed: name and picture path on the server.
     */
    private static final String[][] VIGO = {
            {"Vigo - Porto", "/datosred/camaras/MeteoGalicia/VigoPorto/ultima.jpg"},
            {"Vigo - Illas Cíes", "/datosred/camaras/MeteoGalicia/VigoCies/ultima.jpg"},
            {"Vigo - Castrelos", "/datosred/camaras/MeteoGalicia/VigoCastrelos/ultima.jpg"}
    };

    public interface OnCamarasListener {
        void OnLoaded(ArrayList<WallpaperClass> wallpaperClasses);
    }

    public static String getServer(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(SERVER_KEY, context.getString(R.string.meteogalicia_server));
    }

    /**
     * Loads the feed on a new thread and hands the cameras to the listener on that thread. An
     * unreachable feed or an empty list hands on the offline Vigo cameras instead.
     */
    public static void getCamaras(Activity activity, final OnCamarasListener listener) {
        final String feed = getServer(activity) + FEED_PATH;
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<WallpaperClass> camaras = readCamaras(feed);
                if (camaras.isEmpty()) {
                    camaras = getVigoWalls();
                }
                listener.OnLoaded(camaras);
            }
        }).start();
    }

    /**
     * Cameras with a name and a picture, in feed order; empty on any failure.
     */
    private static ArrayList<WallpaperClass> readCamaras(String feed) {
        ArrayList<WallpaperClass> camaras = new ArrayList<>();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(feed).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                Camaras json = new Gson().fromJson(reader, Camaras.class);
                List<ListaCamara> lista = json == null ? null : json.getListaCamaras();
                if (lista != null) {
                    for (ListaCamara camara : lista) {
                        if (camara != null && camara.getNomeCamara() != null && camara.getImaxeCamara() != null) {
                            camaras.add(new WallpaperClass(camara.getNomeCamara(), camara.getImaxeCamara()));
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception ignored) {
        }
        return camaras;
    }

    /**
     * Never empty and needs no network: DefaultPreferences takes its first camera at class load.
     */
    public static ArrayList<WallpaperClass> getVigoWalls() {
        String server = getServer(WallApplication.getContext());
        ArrayList<WallpaperClass> walls = new ArrayList<>();
        for (String[] camara : VIGO) {
            walls.add(new WallpaperClass(camara[0], server + camara[1]));
        }
        return walls;
    }
}
