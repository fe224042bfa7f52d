package es.renlarel.wallpapers.galicia;

import static es.renlarel.wallpapers.galicia.TestSupport.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import es.renlarel.wallpapers.galicia.meteogalicia.GetCamaras;
import es.renlarel.wallpapers.galicia.meteogalicia.MeteoGaliciaServer;
import es.renlarel.wallpapers.galicia.meteogalicia.WallpaperClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric (the README's start command, not part of the test run):
 * mvn -o -B test -Dtest=StartApp [-Dscreenshot=file.png]
 * Robolectric builds the real Application from the manifest; this starts the feed stand-in with
 * the Vigo cameras and a few more, points the feed setting at it, opens the launcher screen,
 * waits for the list and the preview, prints the camera names shown and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The launcher sizes its first preview when the picture arrives, so the pictures come
        // with a network's delay rather than at once.
        MeteoGaliciaServer server = new MeteoGaliciaServer().setLatency(1500);
        try {
            pointAt(server.getAddress());
            int[][] colours = {{0x4A90D9, 0x2E6B3A}, {0x87CEEB, 0x1F4E79}, {0xF4A261, 0x6B4226}};
            int i = 0;
            for (WallpaperClass vigo : GetCamaras.getVigoWalls()) {
                server.addCamera(vigo.getName(), vigo.getUrl().substring(server.getAddress().length()),
                        42.23, -8.72, colours[i][0], colours[i++][1]);
            }
            server.addCamera("Santiago - Obradoiro", "/cam/santiago.png", 42.88, -8.54, 0xB0C4DE, 0x8B8378)
                    .addCamera("A Coruña - Riazor", "/cam/coruna.jpg", 43.37, -8.41, 0x5DADE2, 0xF5DEB3);

            Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
            ActivityConfirmWallpaper activity = Robolectric.buildActivity(ActivityConfirmWallpaper.class, launcher).setup().get();
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            ImageView preview = activity.findViewById(R.id.thumbnail);
            waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0 && preview.getDrawable() != null
                    && activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
            waitFor(() -> {
                for (int c = 0; c < list.getChildCount(); c++) {
                    if (((ImageView) list.getChildAt(c).findViewById(R.id.thumbnail)).getDrawable() == null) return false;
                }
                return true;
            });
            System.out.println("Cameras in the list (" + list.getAdapter().getItemCount() + "):");
            for (int c = 0; c < list.getAdapter().getItemCount(); c++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(c);
                System.out.println("  " + (holder == null ? "(off screen)" : ((TextView) holder.itemView.findViewById(R.id.title)).getText()));
            }

            View screen = activity.getWindow().getDecorView();
            Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            File file = new File(System.getProperty("screenshot", "target/start-screen.png"));
            file.getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
