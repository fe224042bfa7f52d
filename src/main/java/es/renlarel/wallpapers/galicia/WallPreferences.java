package es.renlarel.wallpapers.galicia;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import androidx.preference.PreferenceManager;

import es.renlarel.base.filter.Files;
import es.renlarel.base.filter.WallPreferencesZ;
import es.renlarel.wallpapers.galicia.settings.DefaultPreferences;

/**
 * The wallpaper's settings in the default shared preferences: the camera picture, its effect,
 * and the refresh interval (written by the settings screen).
 */
public class WallPreferences extends WallPreferencesZ {

    public static final String KEY_URL = "url";
    public static final String KEY_BLUR = "blur";
    public static final String KEY_REFRESH = "refresh";

    private final SharedPreferences preferences;
    private String url;
    private int blur;

    public WallPreferences(Context context) {
        super(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        url = preferences.getString(KEY_URL, DefaultPreferences.DEFAULT_URL);
        blur = Integer.parseInt(preferences.getString(KEY_BLUR, DefaultPreferences.DEFAULT_BLUR));
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getBlur() {
        return blur;
    }

    public void setBlur(int blur) {
        this.blur = blur;
    }

    /**
     * Stores url and effect and tells a running wallpaper to rebuild its picture.
     */
    public void save() {
        preferences.edit().putString(KEY_URL, url).putString(KEY_BLUR, String.valueOf(blur)).apply();
        setUpdate(true, getContext());
    }

    @Override
    public long getTimeInterval() {
        return Long.parseLong(preferences.getString(KEY_REFRESH, DefaultPreferences.DEFAULT_ELLAPSED_TIME));
    }

    /**
     * The camera picture cropped from its centre to the aspect of width x height, with the effect,
     * at exactly that size; null when the picture cannot be had.
     */
    @Override
    public Bitmap getBitmap(int width, int heigth) {
        Bitmap picture = Files.getBitmapFromURL(url);
        if (picture == null || width <= 0 || heigth <= 0) return null;
        try {
            float scale = Math.max((float) width / picture.getWidth(), (float) heigth / picture.getHeight());
            int cropWidth = Math.min(picture.getWidth(), Math.round(width / scale));
            int cropHeight = Math.min(picture.getHeight(), Math.round(heigth / scale));
            Bitmap crop = Bitmap.createBitmap(picture, (picture.getWidth() - cropWidth) / 2,
                    (picture.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
            Bitmap scaled = Bitmap.createScaledBitmap(crop, width, heigth, true).copy(Bitmap.Config.ARGB_8888, true);
            Bitmap output = FilterEffects.apply(scaled, blur, getContext());
            if (output.getWidth() != width || output.getHeight() != heigth) {
                output = Bitmap.createScaledBitmap(output, width, heigth, true);
            }
            return output;
        } catch (Exception e) {
            return null;
        }
    }
}
