/*
 * A live wallpaper service whose base class receives this app's WallPreferences, the same store
 * ActivityConfirmWallpaper saves url and effect into.
 */
package es.renlarel.wallpapers.galicia;

import android.content.Context;

import es.renlarel.base.filter.WallPaperService2;
import es.renlarel.base.filter.WallPreferencesZ;

public class WallPaper extends WallPaperService2 {
    @Override
    public WallPreferencesZ getWallPreferences(Context context) {
        return new WallPreferences(context);
    }
}
