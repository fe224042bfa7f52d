package es.renlarel.base.filter;

import android.graphics.Bitmap;

import es.renlarel.ads.local.classes.AdCache;

/**
 * File and network helpers for the filters.
 */
public class Files {

    /**
     * Blocks on the network; null when the address cannot be read or decoded. Shares the ads
     * library's download (AdCache.getBitmapFromURL).
     */
    public static Bitmap getBitmapFromURL(String url) {
        return AdCache.getBitmapFromURL(url);
    }
}
