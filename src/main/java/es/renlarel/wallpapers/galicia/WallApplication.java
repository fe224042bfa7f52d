package es.renlarel.wallpapers.galicia;

import android.app.Application;
import android.content.Context;

import es.renlarel.ads.AdsLibrary;

/**
 * Starts the ads library and its storage before any screen or the wallpaper runs, as
 * AdsLibrary asks, and keeps the application context for code that runs without one.
 */
public class WallApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        AdsLibrary.OnAppCreation(this);
        AdsLibrary.initialize(this);
    }

    public static Context getContext() {
        return context;
    }
}
