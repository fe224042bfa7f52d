package es.renlarel.wallpapers.galicia;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

/**
 * Robolectric 4.18.1's own WallpaperManager shadow names android.app.wallpaper.WallpaperDescription,
 * a class the SDK 35 runtime lacks, so WallpaperManager cannot load under sdk=35. This shadow
 * replaces it with the one call the app makes: the running live wallpaper, set by the test.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
    static ComponentName running;

    @Implementation
    protected WallpaperInfo getWallpaperInfo() throws Exception {
        if (running == null) return null;
        List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentServices(new Intent().setComponent(running), PackageManager.GET_META_DATA);
        return new WallpaperInfo(RuntimeEnvironment.getApplication(), services.get(0));
    }
}
