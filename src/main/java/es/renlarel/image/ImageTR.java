/*
 * Describes one image bundled in the app's assets by its path and a width and height given by the
 * caller, not read from the image itself. The stored size is what Watermark2 compares when it
 * picks an image, and the bitmap or raw stream is only loaded from assets when asked for.
 */
package es.renlarel.image;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class ImageTR {

    private final String asset;
    private final int width;
    private final int height;

    public ImageTR(String asset, int width, int height) {
        this.asset = asset;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap getBitmap(Context context) {

        AssetManager assetManager = context.getAssets();

        InputStream istr;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(asset);
            // decodeStream gives null when the data is not a decodable image, and an IOException
            // leaves bitmap null as well.
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
        }

        return bitmap;

    }

    // Recomendable usar un null pointer check porque si falla al recuperar la marca de agua, obtendrá un null
    public Bitmap getScaledBitmap(int scaleWidth, int scaleHeight, Context context) {
        Bitmap bitmap = getBitmap(context);
        if (bitmap != null) {
            return Bitmaps.getResizedBitmap(bitmap, scaleWidth, scaleHeight);
        } else {
            return bitmap; // null
        }
    }

    public InputStream getInputStream(Context context) {

        AssetManager assetManager = context.getAssets();

        InputStream istr = null;
        try {
            // The stream is returned open and closing it is left to the caller; null means the
            // asset could not be opened.
            istr = assetManager.open(asset);
        } catch (IOException e) {
        }

        return istr;

    }

}
