/*
 * Default values for the wallpaper settings.
 */
package es.renlarel.wallpapers.galicia.settings;

import es.renlarel.wallpapers.galicia.meteogalicia.GetCamaras;

public class DefaultPreferences {

    public static final boolean DEFAULT_DATA_SAVE = true;
    public static final String DEFAULT_ELLAPSED_TIME = "180000";
    public static final String DEFAULT_BLUR = "0";
    /**
     * Taken from the first camera that GetCamaras.getVigoWalls() returns, evaluated once when this
     * class is initialised.
     */
    public static final String DEFAULT_URL = GetCamaras.getVigoWalls().get(0).getUrl();
}
