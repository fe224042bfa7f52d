/*
 * Drives ActivityConfirmWallpaper against a local MeteoGaliciaServer feed created by TestSupport.
 * The list fills with camera names and thumbnails, a chosen or saved camera is previewed, and a
 * later choice wins over an earlier slow one. Effects are redrawn on the preview, and Save stores
 * the choice and then opens either the live wallpaper picker or ActivityWallpaperConfirmed.
 * WallpaperManagerShadow is installed as a Robolectric shadow. Pictures come from the feed after a
 * delay, so checks poll with waitFor until the views settle instead of asserting at once.
 */
package es.renlarel.wallpapers.galicia;

import static es.renlarel.wallpapers.galicia.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import es.renlarel.preferences.Preferencias2;
import es.renlarel.wallpapers.galicia.meteogalicia.MeteoGaliciaServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The launcher screen, started by the launcher intent against the feed stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WallpaperManagerShadow.class)
public class ActivityConfirmWallpaperTest {
    /**
     * A new feed for each test, created in setUp and stopped in tearDown.
     */
    private MeteoGaliciaServer server;

    @Before
    public void setUp() throws Exception {
        // running is static, so it is cleared before each test; otherwise the value set by the
        // running-wallpaper test would carry into the next one.
        WallpaperManagerShadow.running = null;
        server = feed();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ActivityConfirmWallpaper launch() {
        // The package's launch intent starts the activity the way the home screen would.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        ActivityConfirmWallpaper activity = Robolectric.buildActivity(ActivityConfirmWallpaper.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The feed answers after setup, so this waits until the adapter is set and row 1 is bound;
        // tests then click rows 0 and 1.
        waitFor(() -> list.getAdapter() != null && item(list, 1) != null);
        return activity;
    }

    private static View item(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when the row has no bound holder, for example before layout; waitFor conditions
        // call this again on every check.
        return holder == null ? null : holder.itemView;
    }

    private static Bitmap preview(ActivityConfirmWallpaper activity) {
        ImageView preview = activity.findViewById(R.id.thumbnail);
        // Null until the view holds a bitmap, whether it is empty or shows some other kind of
        // drawable.
        return preview.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) preview.getDrawable()).getBitmap() : null;
    }

    private static boolean shown(ActivityConfirmWallpaper activity, int id) {
        // True only for VISIBLE; both INVISIBLE and GONE count as hidden.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void start_listsTheFeedCamerasWithThumbnails() {
        RecyclerView list = launch().findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) item(list, i).findViewById(R.id.title)).getText().toString());
        }
        // The feed's two cameras, in the feed's order.
        assertEquals(Arrays.asList("Vigo - Porto", "Lugo - Catedral"), names);
        // Thumbnails are fetched per row after the names, so they are awaited separately.
        waitFor(() -> ((ImageView) item(list, 0).findViewById(R.id.thumbnail)).getDrawable() != null
                && ((ImageView) item(list, 1).findViewById(R.id.thumbnail)).getDrawable() != null);
    }

    @Test
    public void start_previewsTheSavedCameraThoughItArrivesBeforeTheFirstLayout() throws Exception {
        WallPreferences saved = new WallPreferences(app());
        saved.setUrl(server.url(LUGO));
        // Saves Lugo's picture URL as the chosen camera before the screen exists.
        saved.save();
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Only onCreate runs here; the rest of the lifecycle follows a second later.
        ActivityController<ActivityConfirmWallpaper> screen = Robolectric.buildActivity(ActivityConfirmWallpaper.class, intent).create();
        // The second gives the saved camera's picture time to arrive while the screen has not yet
        // been laid out.
        Thread.sleep(1000);
        ActivityConfirmWallpaper activity = screen.start().postCreate(null).resume().visible().get();
        waitFor(() -> preview(activity) != null && !shown(activity, R.id.progressBar));
        // Lugo's sky colour in the preview shows that the saved camera was loaded rather than the
        // list's first row.
        assertTrue(near(preview(activity).getPixel(10, 10), LUGO_SKY));
    }

    @Test
    public void chooseCamera_highlightsItAndPreviewsItsPicture() {
        ActivityConfirmWallpaper activity = launch();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        item(list, 1).performClick();
        // Row 1's selected mark shows and row 0's is gone; rows are looked up again on each check
        // because rebinding can swap their views.
        waitFor(() -> item(list, 1) != null && item(list, 1).findViewById(R.id.selected).getVisibility() == View.VISIBLE
                && item(list, 0) != null && item(list, 0).findViewById(R.id.selected).getVisibility() == View.GONE);
        waitFor(() -> preview(activity) != null && !shown(activity, R.id.progressBar));
        assertTrue(near(preview(activity).getPixel(10, 10), LUGO_SKY));
    }

    @Test
    public void chooseTwoCameras_previewsTheLastEvenIfTheFirstArrivesLater() throws Exception {
        ActivityConfirmWallpaper activity = launch();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Row 0's request goes out with 1000 ms latency; latency is back to 0 when row 1 is
        // clicked 200 ms later, so Lugo's picture should come first and Porto's about 800 ms after
        // it.
        server.setLatency(1000);
        item(list, 0).performClick();
        Thread.sleep(200);
        server.setLatency(0);
        item(list, 1).performClick();
        waitFor(() -> preview(activity) != null && near(preview(activity).getPixel(10, 10), LUGO_SKY));
        // The first picture arrives after the second.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
        // Two seconds covers Porto's late answer, and the preview must still show Lugo.
        assertTrue(near(preview(activity).getPixel(10, 10), LUGO_SKY));
    }

    @Test
    public void chooseEffect_marksItAndPreviewsBricks() {
        ActivityConfirmWallpaper activity = launch();
        item(activity.findViewById(R.id.recycler_view), 0).performClick();
        waitFor(() -> preview(activity) != null && !shown(activity, R.id.progressBar));
        // Row 0's picture is shown plain first, so the effect is drawn over a known sky colour.
        assertTrue(near(preview(activity).getPixel(10, 10), PORTO_SKY));

        activity.findViewById(R.id.button_brick).performClick();
        assertTrue(shown(activity, R.id.select_brick));
        // The brick marker shows and the blur marker is gone right after the click, before the
        // redraw finishes.
        assertEquals(View.GONE, activity.findViewById(R.id.select_blur_1).getVisibility());
        waitFor(() -> !shown(activity, R.id.progressBar));
        Bitmap bricks = preview(activity);
        assertTrue(inPalette(bricks.getPixel(20, 20)));
        // A palette colour that differs from the sky shows that bricks were drawn over the
        // picture.
        assertTrue(!near(bricks.getPixel(20, 20), PORTO_SKY));
    }

    /**
     * Picks Lugo with circles and presses Save once the rewarded stand-in has loaded.
     */
    private ActivityConfirmWallpaper chooseAndSave() {
        ActivityConfirmWallpaper activity = launch();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        item(list, 1).performClick();
        activity.findViewById(R.id.button_circles).performClick();
        // The disabled copy of the Save button hides once Save can be pressed; clicking before
        // that would do nothing useful.
        waitFor(() -> !shown(activity, R.id.button_save_wallpaper_disabled));
        activity.findViewById(R.id.button_save_wallpaper).performClick();
        // The activity finishes after saving, which marks the flow as done.
        waitFor(activity::isFinishing);
        return activity;
    }

    @Test
    public void save_afterTheRewardStoresTheChoiceAndOpensThePicker() {
        ActivityConfirmWallpaper activity = chooseAndSave();
        WallPreferences stored = new WallPreferences(app());
        assertEquals(server.url(LUGO), stored.getUrl());
        // Lugo and circles, the choices made in chooseAndSave.
        assertEquals(ActivityConfirmWallpaper.CIRCLES, stored.getBlur());
        // A Preferencias2 built with no arguments reads the default store, where the save has set
        // need_update.
        assertTrue(new Preferencias2().read("need_update", false));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // With no wallpaper from this app running, Save opens the system live-wallpaper picker
        // preset to the WallPaper component.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(app(), WallPaper.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void save_whileTheWallpaperRuns_opensTheConfirmationWhichCloses() throws Exception {
        // Reports this app's WallPaper as the running live wallpaper through the shadow.
        WallpaperManagerShadow.running = new ComponentName(app(), WallPaper.class);
        Intent next = shadowOf(chooseAndSave()).getNextStartedActivity();
        assertEquals(ActivityWallpaperConfirmed.class.getName(), next.getComponent().getClassName());

        ActivityWallpaperConfirmed confirmed = Robolectric.buildActivity(ActivityWallpaperConfirmed.class, next).setup().get();
        confirmed.findViewById(R.id.button_finish).performClick();
        assertTrue(confirmed.isFinishing());
        // A second instance from the same intent, because the first one has already finished; this
        // one closes through Back instead of the button.
        ActivityWallpaperConfirmed back = Robolectric.buildActivity(ActivityWallpaperConfirmed.class, next).setup().get();
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }
}
