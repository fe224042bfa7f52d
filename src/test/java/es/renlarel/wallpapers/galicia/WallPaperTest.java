package es.renlarel.wallpapers.galicia;

import static es.renlarel.wallpapers.galicia.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import es.renlarel.base.filter.WallPreferencesZ;
import es.renlarel.preferences.Preferencias2;
import es.renlarel.wallpapers.galicia.meteogalicia.MeteoGaliciaServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The WallPaper service's engine draws on a surface that keeps every posted frame.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallPaperTest {
    private static final int W = 120, H = 200;
    private MeteoGaliciaServer server;
    /**
     * Written by unlockCanvasAndPost and read by the test while the engine draws, so every access
     * locks the list itself.
     */
    private final List<Bitmap> frames = new ArrayList<>();
    /**
     * One bitmap reused for every canvas, so each draw paints over the last; frames hold copies
     * taken at post time.
     */
    private Bitmap surface = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);

    // As on a device, one canvas at a time: lockCanvas waits until the last one is posted.
    private final Semaphore canvasLock = new Semaphore(1);

    private final SurfaceHolder holder = new SurfaceHolder() {
        public Canvas lockCanvas() {
            // Blocks while a canvas is out; the last test takes the permit itself so that a draw
            // waits here.
            canvasLock.acquireUninterruptibly();
            return new Canvas(surface);
        }

        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        public void unlockCanvasAndPost(Canvas canvas) {
            synchronized (frames) {
                // An immutable copy, so later draws onto surface cannot change a recorded frame.
                frames.add(surface.copy(Bitmap.Config.ARGB_8888, false));
            }
            // Released only after the copy, so the next lockCanvas cannot draw into surface before
            // the snapshot is taken.
            canvasLock.release();
        }

        public void addCallback(Callback callback) {
        }

        public void removeCallback(Callback callback) {
        }

        public boolean isCreating() {
            return false;
        }

        public void setType(int type) {
        }

        public void setFixedSize(int width, int height) {
        }

        public void setSizeFromLayout() {
        }

        public void setFormat(int format) {
        }

        public void setKeepScreenOn(boolean screenOn) {
        }

        public Rect getSurfaceFrame() {
            return new Rect(0, 0, W, H);
        }

        public Surface getSurface() {
            return null;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = feed();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Null when nothing was posted; callers use it only after waiting for frames.
     */
    private Bitmap last() {
        synchronized (frames) {
            return frames.isEmpty() ? null : frames.get(frames.size() - 1);
        }
    }

    /**
     * save marks an update that new WallPreferences instances read, which is what makes the engine
     * pick up the change.
     */
    private static void store(String url, int effect) {
        WallPreferences preferences = new WallPreferences(app());
        preferences.setUrl(url);
        preferences.setBlur(effect);
        preferences.save();
    }

    @Test
    public void engine_drawsLoadingThenThePictureAndRefreshesOnNewSettings() {
        store(server.url(PORTO), ActivityConfirmWallpaper.BRICK);
        WallpaperService.Engine engine = Robolectric.setupService(WallPaper.class).onCreateEngine();
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, 0, W, H);
        // Two frames: the loading frame and then the picture.
        waitFor(() -> frames.size() >= 2);

        // The loading frame is looked for among the frames drawn.
        synchronized (frames) {
            // A loading frame has a black corner at (2, 2) and a white pixel 22 px right of the
            // centre.
            assertTrue(frames.stream().anyMatch(frame -> frame.getPixel(2, 2) == Color.BLACK
                    && frame.getPixel(W / 2 + 22, H / 2) == Color.WHITE));
        }
        // With BRICK the corner colour must come from the RealColors palette, not from the camera.
        assertTrue(inPalette(last().getPixel(5, 5)));
        // Waits until the stored need_update reads false, so the next store sets it afresh.
        waitFor(() -> !new Preferencias2().read("need_update", true));

        // No effect (0) on the new camera.
        store(server.url(LUGO), 0);
        engine.onVisibilityChanged(true);
        // With no effect the raw picture shows: top-left near LUGO_SKY and bottom-right near
        // LUGO_GROUND, each channel within 15.
        waitFor(() -> near(last().getPixel(5, 5), LUGO_SKY));
        assertTrue(near(last().getPixel(W - 5, H - 5), LUGO_GROUND));
        waitFor(() -> !new Preferencias2().read("need_update", true));
        assertFalse(new Preferencias2().read("need_update", true));
    }

    /**
     * The wallpaper, counting the pictures its engine builds.
     */
    public static class CountingWallPaper extends WallPaper {
        /**
         * Atomic because getBitmap is called from the engine's thread while the test reads the
         * count.
         */
        final AtomicInteger builds = new AtomicInteger();

        @Override
        public WallPreferencesZ getWallPreferences(Context context) {
            // Anonymous subclass that counts each getBitmap call, then delegates the real build.
            return new WallPreferences(context) {
                @Override
                public Bitmap getBitmap(int width, int heigth) {
                    builds.incrementAndGet();
                    return super.getBitmap(width, heigth);
                }
            };
        }
    }

    @Test
    public void engine_sizedAndShownAtOnce_buildsThePictureOnce() {
        store(server.url(PORTO), 0);
        // 500 ms of latency keeps the first build running while the size change and visibility
        // arrive back to back.
        server.setLatency(500);
        CountingWallPaper service = Robolectric.setupService(CountingWallPaper.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, 0, W, H);
        engine.onVisibilityChanged(true);
        waitFor(() -> frames.size() >= 3);
        // Size change plus visibility must share one build, not start two.
        assertEquals(1, service.builds.get());
    }

    @Test
    public void engine_surfaceDestroyedWhileADrawWaits_leavesTheSurfaceUnlocked() throws Exception {
        store(server.url(PORTO), 0);
        WallpaperService.Engine engine = Robolectric.setupService(WallPaper.class).onCreateEngine();
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, 0, W, H);
        waitFor(() -> frames.size() >= 2);

        // The surface's buffer is busy, so the next draw waits in lockCanvas as the surface goes.
        canvasLock.acquireUninterruptibly();
        engine.onVisibilityChanged(true);
        // Proceeds only once the drawing thread is queued on the semaphore.
        waitFor(canvasLock::hasQueuedThreads);
        // Releases the permit 300 ms later, so onSurfaceDestroyed runs while the draw is still
        // blocked.
        new Thread(() -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException ignored) {
            }
            canvasLock.release();
        }).start();
        engine.onSurfaceDestroyed(holder);
        // Succeeds within 5 s only if the draw that got the permit then posted and released it; a
        // canvas left locked keeps the permit and the assert fails.
        assertTrue(canvasLock.tryAcquire(5, TimeUnit.SECONDS));
    }
}
