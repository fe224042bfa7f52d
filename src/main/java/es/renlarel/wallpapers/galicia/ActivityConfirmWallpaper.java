/*
 * Lets the user choose a camera image and an effect for the live wallpaper, preview the result and
 * save it. onCreate restores the saved url and effect, fills a horizontal list from GetCamaras and
 * ties the six effect buttons to loadFrame. Picking an image sets url and calls loadBitmap, which
 * downloads and crops the image on a worker thread into recorte. loadBitmap then calls loadFrame,
 * which filters a copy of recorte on another thread and shows it. The save action is wired only
 * after a rewarded ad loads or five seconds pass. Saving stores url and effect, then opens either
 * the system live wallpaper chooser or a confirmation screen.
 */
package es.renlarel.wallpapers.galicia;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import es.renlarel.activity.AppCompatActivity0;
import es.renlarel.activity.listeners.Button;
import es.renlarel.activity.ui.LinearLayoutManagerFixed;
import es.renlarel.ads.OnAdLoadListener;
import es.renlarel.ads.sdk.AdHelper10AHY;
import es.renlarel.ads.utils.ListenerEventos;
import es.renlarel.base.filter.Files;
import es.renlarel.wallpapers.galicia.helpers.WRHelpers;
import es.renlarel.wallpapers.galicia.meteogalicia.GetCamaras;
import es.renlarel.wallpapers.galicia.meteogalicia.WallpaperClass;

import java.util.ArrayList;
import java.util.Objects;

public class ActivityConfirmWallpaper extends AppCompatActivity0 {
    /**
     * Zero and positive codes are blur amounts passed on through FilterEffects. The saved effect
     * is this number, so changing a value changes what an earlier save selects.
     */
    public final int BLUR_1 = 0;
    public final int BLUR_2 = 20;
    public final int BLUR_3 = 300;
    /**
     * Negative codes select the pattern effects in FilterEffects instead of a blur. Any negative
     * code other than BRICK and CIRCLES gives the same result as BLOCK.
     */
    public final static int BRICK = -1;
    public final static int BLOCK = -2;
    public final static int CIRCLES = -3;
    /**
     * The current effect code, which drives the button highlights, the preview filter and the
     * value that save stores.
     */
    private int blur = 0;
    AdHelper10AHY adHelper;
    private String url;
    private ImageView imageView;
    private View progressBar;

    public static void confirmWallpaper(Activity context) {
        Intent intent = new Intent(context, ActivityConfirmWallpaper.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void restart() {
    }

    @UiThread
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.WHITE);
        }
        setContentView(R.layout.activity_select_wallpaper_finish);
        try {
            Objects.requireNonNull(getSupportActionBar()).hide();
        } catch (Exception e) {
        }
        imageView = findViewById(R.id.thumbnail);
        progressBar = findViewById(R.id.progressBar);

        // The disabled save button stays shown and blocked until bonificadoCargado switches it off
        // and wires up the real one.
        container(R.id.button_save_wallpaper_disabled, true);
        block(R.id.button_save_wallpaper_disabled);
        button(R.id.button_settings, new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActividadAjustes.openActivity(getAppCompatActivity2());
            }
        });
        adHelper = WRHelpers.getAdHelper(getAppCompatActivity2());
        adHelper.onCreate(getAppCompatActivity2());
        // Once the rewarded ad loads, the save action is unlocked.
        adHelper.loadRewarded("normal", new OnAdLoadListener() {
            @Override
            public void onInterstitialAdLoaded() {

            }

            @Override
            public void onRewardedAdLoaded() {
                bonificadoCargado();
            }

            @Override
            public void onRewardedAdStartLoading() {

            }

            @Override
            public void onBannerAdLoaded() {

            }
        });
        // After five seconds the save action unlocks even if no ad has loaded. The flag in
        // bonificadoCargado makes whichever call comes second do nothing.
        delay(5000L, new Runnable() {
            @UiThread
            @Override
            public void run() {
                bonificadoCargado();
            }
        });
        // The saved effect and url seed the screen, and the adapter built below uses this url to
        // mark its selected item.
        WallPreferences wallPreferences = new WallPreferences(this);
        blur = wallPreferences.getBlur();
        url = wallPreferences.getUrl();
        GetCamaras.getCamaras(getAppCompatActivity2(), new GetCamaras.OnCamarasListener() {
            @UiThread
            @Override
            public void OnLoaded(ArrayList<WallpaperClass> wallpaperClasses) {
                // The adapter and the RecyclerView are set up on the UI thread through
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WallAdapter2 wallAdapter = new WallAdapter2(url, wallpaperClasses, getAppCompatActivity2(), new WallAdapter2.OnClickListener() {
                            @UiThread
                            @Override
                            public void onWallSelected(String name, String url) {
                                // url must be set before loadBitmap runs, because loadBitmap reads
                                // it as the pick its download belongs to.
                                ActivityConfirmWallpaper.this.url = url;
                                loadBitmap();
                            }
                        });
                        LinearLayoutManagerFixed mLayoutManager = new LinearLayoutManagerFixed(getAppCompatActivity2(), LinearLayoutManager.HORIZONTAL, false);
                        RecyclerView recyclerView = findRecyclerView(R.id.recycler_view);
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(wallAdapter);
                    }
                });
            }
        });
        // The preview loads here only when a url was saved earlier. Otherwise it waits for a pick
        // from the list. It starts after the first layout, as the crop is sized to the view.
        if (url != null && url.length() > 0) {
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    loadBitmap();
                }
            });
        }
        // Only the container matching the restored effect is marked as selected.
        container(R.id.select_blur_1, blur == BLUR_1);
        container(R.id.select_blur_2, blur == BLUR_2);
        container(R.id.select_blur_3, blur == BLUR_3);
        container(R.id.select_brick, blur == BRICK);
        container(R.id.select_block, blur == BLOCK);
        container(R.id.select_circles, blur == CIRCLES);

        // Each effect button sets its own code and refilters the current crop through loadFrame.
        button(R.id.button_blur_1, new Button.OnClickListener() {
            @UiThread
            @Override
            public void onClick(View view) {
                loadFrame(BLUR_1);
            }
        });
        button(R.id.button_blur_2, new Button.OnClickListener() {
            @UiThread
            @Override
            public void onClick(View view) {
                loadFrame(BLUR_2);

            }
        });
        button(R.id.button_blur_3, new Button.OnClickListener() {
            @UiThread
            @Override
            public void onClick(View view) {
                loadFrame(BLUR_3);
            }
        });
        button(R.id.button_brick, new Button.OnClickListener() {
            @UiThread
            @Override
            public void onClick(View view) {
                loadFrame(BRICK);
            }
        });
        button(R.id.button_block, new Button.OnClickListener() {
            @UiThread
            @Override
            public void onClick(View view) {
                loadFrame(BLOCK);
            }
        });
        button(R.id.button_circles, new Button.OnClickListener() {
            @UiThread
            @Override
            public void onClick(View view) {
                loadFrame(CIRCLES);
            }
        });
    }

    @Override
    public boolean isRefuerzoHapticoEnabled() {
        return true;
    }

    private boolean bonificadoLoaded = false;

    /**
     * This runs from both the ad callback and the delay. With synchronized and the flag, only the
     * first call changes the buttons.
     */
    @UiThread
    private synchronized void bonificadoCargado() {
        if (!bonificadoLoaded) {
            bonificadoLoaded = true;
            container(R.id.button_save_wallpaper_disabled, false);
            button(R.id.button_save_wallpaper, new Button.OnClickListener() {
                @UiThread
                @Override
                public void onClick(View view) {
                    // save runs only from the ad's onEvent callback, so closing the ad without
                    // that event leaves nothing saved.
                    adHelper.mostrarVideoBonificado(getAppCompatActivity2(), new ListenerEventos() {
                        @UiThread
                        @Override
                        public void onEvent() {
                            save();
                        }

                        @Override
                        public void onClosed() {

                        }
                    });
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @UiThread
    private void save() {
        // The current url and effect are written first, so both branches below leave them stored.
        WallPreferences wallPreferences = new WallPreferences(getContext2());
        wallPreferences.setBlur(blur);
        wallPreferences.setUrl(url);
        wallPreferences.save();

        // When another wallpaper is active, the system preview for this app's service opens so the
        // user can apply it. A failure there is ignored and the screen still closes.
        if (!isWallpaperRunning()) {
            try {
                Intent intent = new Intent();
                intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                String packageName = getContext2().getPackageName();
                String className = WallPaper.class.getCanonicalName();
                ComponentName componentName = new ComponentName(packageName, className);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);
                startActivity(intent);
            } catch (Exception ignored) {
            }
        } else {
            ActivityWallpaperConfirmed.openActivity(getAppCompatActivity2());
        }
        finish();

    }

    /**
     * Returns true only when the current wallpaper is a live one from this package. A static
     * wallpaper gives null info, and any exception counts as not running.
     */
    private boolean isWallpaperRunning() {
        try {
            WallpaperManager manager = (WallpaperManager) this.getSystemService(Context.WALLPAPER_SERVICE);
            WallpaperInfo info = manager.getWallpaperInfo();
            return info != null && info.getComponent().getPackageName().equals(getPackageName());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Written by the loader thread and read by the filter thread as the preview's scaled size,
     * both together with recorte under the activity's lock.
     */
    int targetWidth = 0;
    int targetHeight = 0;

    @UiThread
    private void loadBitmap() {
        // The pick this download is for, so one that ends after a later pick's can be dropped.
        final String bitmapUrl = url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // La imagen bitmap original
                Bitmap bitmap = Files.getBitmapFromURL(bitmapUrl);
                // A failed or empty download does nothing, so the preview keeps its last image.
                if (bitmap != null && bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
                    int screenWidth = imageView.getWidth(); // Ancho de la vista
                    int screenHeight = imageView.getHeight(); // Alto de la vista
                    int imageWidth = bitmap.getWidth(); // Ancho de la imagen original
                    int imageHeight = bitmap.getHeight(); // Alto de la imagen original
                    double imageAspectRatio = (double) imageWidth / imageHeight; // Relación de aspecto de la imagen original
                    Log.v("Cosiendo", imageWidth + " / " + imageHeight+" & "+screenWidth+" / "+screenHeight);
                    double screenAspectRatio = (double) screenWidth / screenHeight; // Relación de aspecto de la vista
                    synchronized (ActivityConfirmWallpaper.this) {
                        // A pick made while this image was downloading has changed url, so this
                        // older result is dropped and the latest pick wins.
                        if (!bitmapUrl.equals(url)) return;
                        try {
                            // Example: a 1080 by 1920 view (ratio 0.5625) and a 1000 by 2000 image
                            // (ratio 0.5) take this branch. targetHeight becomes 2160 and
                            // cropWidth becomes 1080 / 2160 * 2000 = 1000, so the whole image is
                            // kept and later scaled to 1080 by 2160.
                            if (screenAspectRatio > imageAspectRatio) {
                                // La pantalla es más "ancha" que la imagen, ajustamos el ancho de la imagen al ancho de la pantalla
                                // Ancho objetivo de la imagen ajustada al ancho de la pantalla
                                targetWidth = screenWidth;
                                // Alto objetivo de la imagen ajustado para mantener la relación de aspecto original
                                targetHeight = (int) (targetWidth * (1 / imageAspectRatio));
                                // Ancho de recorte de la imagen original
                                int cropWidth = (int) ((double) targetWidth / targetHeight * imageHeight);
                                recorte = Bitmap.createBitmap(bitmap, 0, 0, cropWidth, imageHeight);

                            } else {
                                // La pantalla es más "alta" o igual que la imagen, ajustamos el alto de la imagen al alto de la pantalla
                                // Alto objetivo de la imagen ajustado al alto de la pantalla
                                targetHeight = screenHeight;
                                // Ancho objetivo de la imagen ajustado para mantener la relación de aspecto original
                                targetWidth = (int) (targetHeight * imageAspectRatio);
                                // Alto de recorte de la imagen original
                                int cropHeight = (int) ((double) targetHeight / targetWidth * imageWidth);
                                // Example: the same view with a 1920 by 1080 image (ratio about
                                // 1.78) gives targetHeight 1920 and targetWidth 3413. cropHeight
                                // is then 1920 / 3413 * 1920 = 1080, the full image height.
                                recorte = Bitmap.createBitmap(bitmap, 0, 0, imageWidth, cropHeight);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // The current effect is reapplied to the new crop on the UI thread, which
                    // starts the filter thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadFrame(blur);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * The unfiltered crop of the latest download, null until the first download finishes. It is
     * replaced and read only under the activity's lock.
     */
    private Bitmap recorte;

    @UiThread
    public void loadFrame(final int blureado) {
        // blur is set before the thread starts so that the check in the posted result drops any
        // older filter run.
        blur = blureado;
        container(R.id.select_blur_1, blureado == BLUR_1);
        container(R.id.select_blur_2, blur == BLUR_2);
        container(R.id.select_blur_3, blur == BLUR_3);
        container(R.id.select_brick, blur == BRICK);
        container(R.id.select_block, blur == BLOCK);
        container(R.id.select_circles, blur == CIRCLES);
        // The spinner shows until a result for the current effect arrives. With no crop yet, it
        // stays until loadBitmap finishes and calls back here.
        progressBar.setVisibility(View.VISIBLE);
        if (recorte != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The filter gets a mutable copy, so recorte stays unfiltered for the next
                    // effect. The copy and its size are taken together, as a new pick's loader
                    // thread may be replacing them.
                    Bitmap out;
                    int width, height;
                    synchronized (ActivityConfirmWallpaper.this) {
                        out = recorte.copy(recorte.getConfig(), true);
                        width = targetWidth;
                        height = targetHeight;
                    }
                    // The filter and the scaling to the target size both run on this worker
                    // thread, off the UI thread.
                    Bitmap output = FilterEffects.apply(out, blureado, ActivityConfirmWallpaper.this);
                    final Bitmap res = Bitmap.createScaledBitmap(output, width, height, true);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the result for the latest effect is shown. For example, tapping
                            // BLUR_2 and then BRICK discards the BLUR_2 result whenever it
                            // arrives.
                            if (blureado == blur) {
                                progressBar.setVisibility(View.GONE);
                                imageView.setImageBitmap(res);
                            }
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    @UiThread
    public void onDestroy() {
        super.onDestroy();
        try {
            // The ad helper is released and cleared, and a failure here is ignored so destruction
            // completes.
            adHelper.onDestroy();
            adHelper = null;
        } catch (Exception ignored) {
        }
    }
}
