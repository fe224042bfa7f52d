package es.renlarel.image;

import android.graphics.Bitmap;

/**
 * Bitmap helpers for the watermark images.
 */
public class Bitmaps {

    /**
     * Returns a new bitmap of exactly newWidth x newHeight (filtered scaling); the source is kept.
     */
    public static Bitmap getResizedBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
