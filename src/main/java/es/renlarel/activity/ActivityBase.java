/*
 * Base for the app's activities that ties each screen to ApplicationBase. It caches the services,
 * manager and error reporter taken from the application. It applies the saved language before the
 * context is attached and the saved light or dark theme in onCreate, and it colours the system
 * bars whenever a layout is set. For ActivityConfirmWallpaper it creates or resets, attaches,
 * listens to and releases the wallpaper loader across onCreate and onDestroy, doing the work on
 * background threads. onResume and onPause add visible time to a stored counter.
 */
package es.renlarel.activity;

import listeners.ActivityListener;

import view.ViewAccessibility;

import compat.ColorLuminance;

import callbacks.BackPressedCallback;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.P_2;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.r1_2;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.dc;
import com.google.android.gms.internal.ads.s0_2;
import com.google.android.gms.internal.ads.w8;
import com.tencent.mmkv.MMKV;

import server.AdServer;

import manager.AppManager;

import es.renlarel.ApplicationBase;
import es.renlarel.activity.error.ActivityErrorCaptured;
import es.renlarel.activity.error.ActivityNotOriginal;
import es.renlarel.wallpapers.galicia.ActivityConfirmWallpaper;

import handlers.ActivityEventHandler;

import loaders.WallpaperLoader;
import loaders.ManagerTask;
import tasks.LoaderListener;
import tasks.LoaderRelease;
import config.AdConfig;
import fetch.AdConfigTask;

import prefs.Preferences;

import services.AppServices;

import ads.AdLoader;

import reporting.DefaultErrorReporter;

import java.util.Locale;
import java.util.concurrent.ExecutorService;

import enums.EnumValues;

public abstract class ActivityBase extends ActivityCommon implements ActivityListener {

    public abstract Integer getLightThemeRes();

    public abstract Integer getDarkThemeRes();

    @Override
    public boolean isHapticEnabled() {
        // Replaces ActivityCommon's class check with the stored "haptic" preference, which
        // defaults to on.
        return Preferences.open("preferencias_app").getBoolean("haptic", true);
    }

    @Override
    public final void reportError(Throwable throwable) {
        // Goes through getErrorReporter, so errors are still delivered when the application
        // supplies no reporter.
        getErrorReporter().onError(throwable);
    }

    /**
     * Subclasses return view ids to get click handlers in onStart. Null, the default, registers
     * none.
     */
    public Integer[] getClickViewIds() {
        return null;
    }

    /**
     * Set the first time onStart registers listeners, so later starts of the same instance add
     * none.
     */
    public boolean listenersRegistered = false;
    /**
     * Wall-clock time of the latest onResume, which onPause subtracts to measure time on screen.
     */
    public long resumeTime = 0L;
    public ActivityEventHandler eventHandler;
    public AdServer errorReporter;
    public AppServices services;
    public AppManager appManager;

    /**
     * Cached after the first lookup. It stays null when the application is not an ApplicationBase,
     * and onDestroy clears it.
     */
    public final AppServices getServices() {
        if (services == null) {
            Application application = getApplication();
            if (application instanceof ApplicationBase) {
                services = ((ApplicationBase) application).getServices();
            }
        }
        return services;
    }

    /**
     * Reads the field that the application fills at the end of its onCreate. A null result is not
     * cached, so a later call looks again.
     */
    public final AppManager getManager() {
        if (appManager == null) {
            Application application = getApplication();
            if (application instanceof ApplicationBase) {
                appManager = ((ApplicationBase) application).appManager;
            }
        }
        return appManager;
    }

    /**
     * Unlike getServices and getManager, this never returns null, because it falls back to a
     * DefaultErrorReporter(25).
     */
    public final AdServer getErrorReporter() {
        if (errorReporter == null) {
            Application application = getApplication();
            if (application instanceof ApplicationBase) {
                errorReporter = ((ApplicationBase) application).getErrorReporter();
            }
            if (errorReporter == null) {
                errorReporter = new DefaultErrorReporter(25);
            }
        }
        return errorReporter;
    }

    public final boolean isDarkTheme() {

        MMKV mmkv = Preferences.open("preferencias_app");
        int theme = mmkv.getInt("theme", 0);

        // 1 follows the system night mode, 3 forces the dark theme
        int savedTheme = 1;
        // Takes the first id from EnumValues.values(3) whose mapped value equals the stored int.
        // If no id matches, savedTheme stays 1.
        for (int id : EnumValues.values(3)) {
            if (s0_2.b(id) != theme) {
                continue;
            }
            savedTheme = id;
            break;
        }

        // In follow-system mode on API 29 and up, night mode yes returns true. No or undefined
        // fall through to the last line, which returns false because savedTheme is 1. Below API 29
        // the result is false.
        if (savedTheme == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                int currentNightMode = getResources().getConfiguration().uiMode
                        & Configuration.UI_MODE_NIGHT_MASK;
                switch (currentNightMode) {
                    case Configuration.UI_MODE_NIGHT_NO:
                        break;
                    case Configuration.UI_MODE_NIGHT_YES:
                        return true;
                    case Configuration.UI_MODE_NIGHT_UNDEFINED:
                }
            } else {
                // Set to light theme by default
                return false;
            }
        }

        return savedTheme == 3;

    }

    /**
     * Error screens skip the package check and run ManagerTask in mode 1 instead of the wallpaper
     * setup.
     */
    public boolean isErrorActivity() {
        return this instanceof ActivityErrorCaptured;
    }

    @Override
    public final void attachBaseContext(Context base) {

        // Reading preferences before super.attachBaseContext relies on MMKV being set up in
        // ApplicationBase.onCreate, which Android runs before any activity is created.
        String language = Preferences.open("preferencias_app").getString("idioma", "");

        // With no saved language the base context is passed on unchanged, without the
        // ContextWrapper added below.
        if (language == null || language.isEmpty()) {
            super.attachBaseContext(base);
            return;
        }

        Configuration configuration = base.getResources().getConfiguration();

        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = dc.l(configuration.getLocales());
        } else {
            locale = configuration.locale;
        }

        // Only the first configured locale is compared. The configuration is rebuilt and the
        // process default changed only when its language differs. Example: a device in English
        // with "fr" saved gets a new Locale("fr") context, while "en" saved keeps the base.
        if (!locale.getLanguage().equals(language)) {
            locale = new Locale(language);
            Locale.setDefault(locale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocale(locale);
            } else {
                configuration.locale = locale;
            }
            base = base.createConfigurationContext(configuration);
        }

        base = new ContextWrapper(base);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The theme is applied after super.onCreate. A null id from the subclass leaves the
        // current theme in place.
        if (isDarkTheme()) {
            Integer darkThemeRes = getDarkThemeRes();
            if (darkThemeRes != null) {
                setTheme(darkThemeRes);
            }
        } else {
            Integer lightThemeRes = getLightThemeRes();
            if (lightThemeRes != null) {
                setTheme(lightThemeRes);
            }
        }

        getErrorReporter().init();

        // Only the original package may run the app
        if (!isErrorActivity()) {
            // On a different package name, this opens the not-original screen in a new task,
            // passes the expected name in "PAQUETE" and finishes. The rest of onCreate still runs.
            if (!"es.renlarel.wallpapers.galicia".equals(getPackageName())) {
                Intent intent = new Intent(this, ActivityNotOriginal.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("PAQUETE", "es.renlarel.wallpapers.galicia");
                startActivity(intent);
                finish();
            }
        }

        BackPressedCallback callback = new BackPressedCallback(this, 2);
        q().b(callback);

        if (this instanceof ActivityConfirmWallpaper) {
            AppManager appManager = getManager();
            ApplicationBase application = (ApplicationBase) appManager.application;
            try {
                // The manager is either reset or, when it has no loader yet, given a
                // WallpaperLoader built from its glide and executor fields. A failure goes to the
                // application's reporter and may leave the loader null.
                if (appManager.shouldReset()) {
                    appManager.reset();
                } else if (appManager.loader == null) {
                    ((ApplicationBase) appManager.application).getServices();
                    c_2 glide = (c_2) appManager.glide;
                    ExecutorService executor = (ExecutorService) appManager.executor;
                    appManager.loader = new WallpaperLoader(appManager, this, glide, executor);
                }
            } catch (Throwable throwable) {
                application.getErrorReporter().onError(throwable);
            }
            // Attaching the ad loader has its own try block, so a failure here does not affect the
            // loader setup above.
            WallpaperLoader loader = (WallpaperLoader) appManager.loader;
            if (loader != null) {
                try {
                    AdLoader adLoader = loader.adLoader;
                    if (adLoader != null) {
                        adLoader.attach(this);
                    }
                } catch (Throwable throwable) {
                    application.getErrorReporter().onError(throwable);
                }
            }
            // ManagerTask mode 0 runs only while the activity is neither finishing nor destroyed,
            // and the package check above may already have finished it.
            if (isActivityAlive(this)) {
                runInBackground(new ManagerTask(appManager, this, 0));
            }
            // The ad configuration is fetched on a background thread with its own
            // DefaultErrorReporter(29), separate from the activity's reporter.
            AdConfig adConfig = new AdConfig();
            adConfig.errorReporter = new DefaultErrorReporter(29);
            adConfig.packageName = "es.renlarel.wallpapers.galicia";
            adConfig.appName = "Wallpapers Galicia";
            try {
                runInBackground(new AdConfigTask(adConfig, this));
            } catch (Throwable t) {
                ApplicationBase.getErrorReporter(this).onError(t);
            }
        } else if (isErrorActivity()) {
            AppManager appManager = getManager();
            runInBackground(new ManagerTask(appManager, this, 1));
        }

        // A new event handler is linked to the loader through a LoaderListener on a background
        // thread. Without a loader, no listener is added.
        if (this instanceof ActivityConfirmWallpaper) {
            eventHandler = new ActivityEventHandler(this);
            AppManager appManager = getManager();
            ActivityEventHandler handler = eventHandler;
            WallpaperLoader loader = (WallpaperLoader) appManager.loader;
            if (loader != null) {
                LoaderListener listener = new LoaderListener(loader, handler);
                runInBackground(new w8(7, loader, listener, false));
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // The loader is released on a background thread, and the manager is reset only when
            // shouldReset says so.
            if (this instanceof ActivityConfirmWallpaper) {
                AppManager appManager = getManager();
                WallpaperLoader loader = (WallpaperLoader) appManager.loader;
                if (loader != null) {
                    LoaderRelease execute = new LoaderRelease(loader);
                    runInBackground(new w8(7, loader, execute, false));
                    if (appManager.shouldReset()) {
                        appManager.reset();
                    }
                }
            }
        } catch (Throwable throwable) {
            reportError(throwable);
        }
        // Clearing the cached references makes the getters look them up again if they are called
        // after destruction.
        errorReporter = null;
        appManager = null;
        services = null;
        eventHandler = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only visits longer than one second are added to the total in "app_basic_review".
        // Example: resumed at 10,000 ms and paused at 13,500 ms adds 3,500, while a 900 ms visit
        // adds nothing.
        long time = System.currentTimeMillis() - resumeTime;
        if (time > 1000L) {
            String PREF_APP_RATING_SCREEN_TIME = "app_rating_screen_time";
            long total = Preferences.open("app_basic_review").getLong(PREF_APP_RATING_SCREEN_TIME, 0L);
            total += time;
            Preferences.open("app_basic_review").putLong(PREF_APP_RATING_SCREEN_TIME, total);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public final void setContentView(int layoutResId) {

        super.setContentView(layoutResId);

        // Each time a layout is set on an activity with an action bar, the title is emptied and
        // the home-as-up option is cleared.
        if (z() != null) {
            P_2 supportActionBar = z();
            r1_2 support = (r1_2) supportActionBar.g_3;
            // Empty toolbar title
            support.h = true;
            support.i = "";
            if ((support.b & 8) != 0) {
                Toolbar toolbarView = support.a;
                toolbarView.setTitle("");
                if (support.h) {
                    ViewAccessibility.setPaneTitle(toolbarView.getRootView(), "");
                }
            }

            r1_2 toolbar = (r1_2) supportActionBar.g_3;
            final int options = toolbar.b;
            supportActionBar.j = true;
            // Hide the home-as-up button
            toolbar.a(options & ~4);
        }

        boolean isDarkTheme = isDarkTheme();

        final Window window = getWindow();
        final View decorView = window.getDecorView();
        int visibility;

        // Light theme uses a white status bar and a black navigation bar. Each ratio is (lighter +
        // 0.05) / (darker + 0.05), which is never below 1 for non-negative luminances.
        if (!isDarkTheme) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Dark icons when they contrast better on the white status bar
                final double colorBottom = ColorLuminance.luminance(Color.WHITE);
                final double colorTop = ColorLuminance.luminance(Color.WHITE);
                final double topResult = (Math.max(colorBottom, colorTop) + 0.05) / (Math.min(colorBottom, colorTop) + 0.05);
                final double colorBottom2 = ColorLuminance.luminance(Color.WHITE);
                final double colorTop2 = ColorLuminance.luminance(Color.BLACK);
                final double bottomResult = (Math.max(colorBottom2, colorTop2) + 0.05) / (Math.min(colorBottom2, colorTop2) + 0.05);
                // White against white gives exactly 1, so topResult cannot exceed bottomResult and
                // lightStatusBar comes out true.
                final boolean lightStatusBar = !(topResult > bottomResult);

                // Dark icons when they contrast better on the black navigation bar
                final double navigationBottom = ColorLuminance.luminance(Color.BLACK);
                final double navigationTop = ColorLuminance.luminance(Color.WHITE);
                final double navigationTopResult = (Math.max(navigationBottom, navigationTop) + 0.05) / (Math.min(navigationBottom, navigationTop) + 0.05);
                final double navigationBottom2 = ColorLuminance.luminance(Color.BLACK);
                final double navigationTop2 = ColorLuminance.luminance(Color.BLACK);
                final double navigationBottomResult = (Math.max(navigationBottom2, navigationTop2) + 0.05) / (Math.min(navigationBottom2, navigationTop2) + 0.05);
                // Black against black gives exactly 1, so lightNavigationBar is true only when
                // black and white have equal luminance.
                final boolean lightNavigationBar = !(navigationTopResult > navigationBottomResult);

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (lightStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    decorView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                window.setStatusBarColor(Color.WHITE);

                // From Oreo we can change the navigation color
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // Below API 26 only the light status flag is toggled on the current flags.
                    // From API 26 the flags are replaced by Integer.MIN_VALUE plus the light flags
                    // chosen above.
                    visibility = decorView.getSystemUiVisibility();
                    visibility = lightStatusBar ?
                            visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR :
                            visibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    window.setNavigationBarColor(Color.BLACK);
                    if (lightNavigationBar && lightStatusBar) {
                        visibility = (Integer.MIN_VALUE
                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        );
                    } else if (lightNavigationBar) {
                        visibility = (Integer.MIN_VALUE
                                | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        );
                    } else if (lightStatusBar) {
                        visibility = (Integer.MIN_VALUE
                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        );
                    } else {
                        // With no light bar, only Integer.MIN_VALUE is set, and the method returns
                        // before the shared call below.
                        decorView.setSystemUiVisibility(Integer.MIN_VALUE);
                        return;
                    }
                }
                decorView.setSystemUiVisibility(visibility);
            }
        } else {
            // Dark theme makes the status bar black and removes the light icon flag below API 26.
            // From API 26 it also makes the navigation bar black and replaces all flags with
            // Integer.MIN_VALUE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.BLACK);

                // From Oreo we can change the navigation color
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    visibility = decorView.getSystemUiVisibility();
                    visibility = visibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    window.setNavigationBarColor(Color.BLACK);
                    visibility = Integer.MIN_VALUE;
                }
                decorView.setSystemUiVisibility(visibility);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getClickViewIds is read twice, once for this check and once for the loop. Each id gets
        // its own ActivityEventHandler.
        if (listenersRegistered || getClickViewIds() == null) {
            return;
        }
        listenersRegistered = true;
        for (Integer id : getClickViewIds()) {
            setClickListener(id, new ActivityEventHandler(this));
        }
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onDismissed() {
    }
}
