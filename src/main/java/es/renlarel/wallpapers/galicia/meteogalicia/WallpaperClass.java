package es.renlarel.wallpapers.galicia.meteogalicia;

/**
 * One camera of the list: its name and the address of its picture.
 */
public class WallpaperClass {
    private final String name;
    private final String url;

    public WallpaperClass(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
