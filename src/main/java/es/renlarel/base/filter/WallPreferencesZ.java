/*
 * Base for wallpaper settings: subclasses produce the bitmap and the rebuild interval, while this
 * class carries a need_update flag, kept through Preferencias2, that engines read on visibility
 * and clear after a successful build.
 */
package es.renlarel.base.filter;

import android.content.Context;
import android.graphics.Bitmap;

import es.renlarel.preferences.Preferencias2;

/**
 * Defines generic Wallpaper preference attributes
 */
public abstract class WallPreferencesZ {
    private final boolean update;
    private final Context context;

    public WallPreferencesZ(Context context) {
        this.context = context;

        // Read once at construction, so later setUpdate calls do not change this instance's value.
        this.update = new Preferencias2().read("need_update", true);
    }


    public boolean isUpdateNeeded() {
        return update;
    }

    public Context getContext() {
        return context;
    }

    public static void setUpdate(boolean update, Context context) {
        new Preferencias2().save("need_update", update);
    }
    public abstract Bitmap getBitmap(int width, int heigth);

    public abstract long getTimeInterval();
}
