/*
 * Runs a live wallpaper whose image comes from a WallPreferencesZ that each subclass supplies,
 * with one Engine2 per wallpaper instance holding the size, cached bitmap and timing state.
 * Surface creation, size changes, becoming visible and a Handler tick every 600000 ms (ten
 * minutes) while visible all call drawFrame. drawFrame rebuilds the bitmap on a worker thread when
 * it is missing, recycled, the wrong size or older than the preference interval, and then draws it
 * centered.
 */
package es.renlarel.base.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import es.renlarel.base.R;

public abstract class WallPaperService2 extends WallpaperService {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public Engine onCreateEngine() {
        return new Engine2(this);
    }

    /**
     * Called once when an engine is built and again each time it becomes visible; a later result
     * is kept only when its isUpdateNeeded is true.
     */
    public abstract WallPreferencesZ getWallPreferences(Context context);

    private class Engine2 extends WallpaperService.Engine {

        int width = 0;
        int height = 0;

        /**
         * Set on surface creation, change and destruction, so the next bitmap rebuild first paints
         * the loading screen; cleared once that screen is shown.
         */
        private boolean empty;
        /**
         * Time of the last successful bitmap build, in epoch milliseconds. Resetting it to zero
         * makes the elapsed time equal the full current time, which forces a rebuild for any
         * smaller interval.
         */
        private long lastUpdate = 0;
        private Bitmap bitmap;
        private SurfaceHolder myHolder;

        /**
         * The no-argument Handler is bound to the looper of the thread that constructs the engine,
         * so the runnable and its drawFrame call run there, while the drawing itself moves to a
         * worker thread.
         */
        final Handler handler = new Handler();
        final Runnable runnable;
        private final int delay = 600000;
        private final Context myContext;

        private WallPreferencesZ wallPreferences;


        public Engine2(Context context) {
            super();
            this.myContext = context;
            this.wallPreferences = getWallPreferences(context);

            // redraws the wallpaper and schedules itself again
            runnable = new Runnable() {
                @Override
                public void run() {
                    drawFrame();
                    handler.postDelayed(this, delay);
                }
            };
        }

        /**
         * Enables handler if visible and disables it if not. Handler allows running code at interval time.
         *
         * @param visible true if enable handler
         */
        private void loadHandler(boolean visible) {
            //if visible run code at interval
            if (visible) handler.postDelayed(runnable, delay);
            else handler.removeCallbacks(runnable);
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            //manage visibility - if visible it enables code loop, if not, it disables loop
            loadHandler(visible);
            if(visible){

                WallPreferencesZ wallPreferences = getWallPreferences(myContext);
                //if preferences changed, use the new ones and force a new bitmap
                if(wallPreferences.isUpdateNeeded()) {
                    this.wallPreferences = wallPreferences;
                    // Zeroing lastUpdate makes the drawFrame below rebuild the bitmap from the new
                    // preferences; without an update, the cached bitmap is just repainted.
                    lastUpdate = 0;
                }
                drawFrame();
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            empty = true;
            myHolder = holder;
            drawFrame();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            empty = true;
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            empty = true;
            this.width = width;
            this.height = height;
            drawFrame();
        }


        //Main logic
        public void drawFrame() {
            Log.v("DrawFrame", "Drawing");
            try {
                // Each call starts its own thread, so a slow bitmap rebuild never blocks the
                // caller. The synchronized block makes overlapping calls run one after another
                // against the same fields.
                Thread drawThread = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // One draw at a time: the surface callbacks each start a thread.
                        synchronized (Engine2.this) {
                            try {
                                if (width == 0 ||height == 0) return;

                                //update bitmap if necessary
                                if (bitmap == null || bitmap.isRecycled() ||
                                        width != bitmap.getWidth() || height != bitmap.getHeight() ||
                                        System.currentTimeMillis() - lastUpdate > wallPreferences.getTimeInterval()) {

                                    // The loading screen is shown only on the first rebuild after
                                    // a surface event; rebuilds caused by the timer or by fresh
                                    // preferences draw no loading screen.
                                    if (empty) {
                                        empty = false;
                                        loading();//show loading message
                                    }

                                    //obtains the bitmap from the preferences
                                    bitmap = wallPreferences.getBitmap(width, height);
                                    // A null result leaves lastUpdate and the stored flag
                                    // unchanged, so the next draw tries again, and nothing is
                                    // drawn this time.
                                    if (bitmap != null) {
                                        lastUpdate = System.currentTimeMillis();
                                        WallPreferencesZ.setUpdate(false, myContext);
                                    }
                                }

                                //draw bitmap
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    Paint paint = new Paint();
                                    paint.setAlpha(255);
                                    Canvas canvas = myHolder.lockCanvas();
                                    if (canvas != null) {
                                        try {
                                            // Integer centering: a 1000 by 1800 bitmap on a 1080
                                            // by 1920 canvas starts at 40, 60. A bitmap larger
                                            // than the canvas gets negative offsets and is cropped
                                            // evenly on both sides.
                                            int left = (canvas.getWidth() - bitmap.getWidth()) / 2;
                                            int top = (canvas.getHeight() - bitmap.getHeight()) / 2;
                                            canvas.drawBitmap(bitmap, left, top, paint);
                                        } finally {
                                            // Posted even when drawing throws, so later frames can
                                            // still lock the surface.
                                            myHolder.unlockCanvasAndPost(canvas);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
                drawThread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Paints a black screen with the loading icon centered, decoding the icon on each call. It
         * runs on the draw thread while the engine lock is held, and any exception is ignored so
         * the rebuild still goes ahead.
         */
        private void loading() {
            //show loading sign
            try {
                Bitmap bitmapLoading = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.ic_loading);

                Canvas canvas = myHolder.lockCanvas();
                if (canvas != null) {
                    Paint paint = new Paint();
                    paint.setAlpha(255);
                    canvas.drawColor(Color.BLACK);
                    canvas.drawBitmap(bitmapLoading, (canvas.getWidth() - bitmapLoading.getWidth()) / 2.0f, (canvas.getHeight() - bitmapLoading.getHeight()) / 2.0f, paint);
                    myHolder.unlockCanvasAndPost(canvas);
                }
            } catch (Exception e) {

            }
        }

    }
}
