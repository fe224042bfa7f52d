/*
 * Maps an effect code from ActivityConfirmWallpaper to a filter. Zero or more means a blur with
 * that value as the amount, while BRICK, CIRCLES and every other negative code go to BrickFilter
 * with different flags.
 */
package es.renlarel.wallpapers.galicia;

import android.content.Context;
import android.graphics.Bitmap;

import es.renlarel.base.filter.BlurFilter;
import es.renlarel.base.filter.BrickFilter;

public class FilterEffects {
    public static Bitmap apply(Bitmap bitmap, int blur, Context context) {
        if (blur >= 0) {
            return BlurFilter.blurBitmap(bitmap, blur, context);
        } else {
            if (blur == ActivityConfirmWallpaper.BRICK) {
                // A 1080 by 1920 bitmap gives 15 and 27 here, with 70 passed as well.
                return BrickFilter.procesado(bitmap, bitmap.getWidth() / 70, bitmap.getHeight() / 70, 70, true, false, context);
            } else if (blur == ActivityConfirmWallpaper.CIRCLES) {
                return BrickFilter.procesado(bitmap, bitmap.getWidth() / 70, bitmap.getHeight() / 70, 70, true, true, context);
            } else {
                return BrickFilter.procesado(bitmap, bitmap.getWidth() / 70, bitmap.getHeight() / 70, 70, false, false, context);
            }
        }
    }
}
