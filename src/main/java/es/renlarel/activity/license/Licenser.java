/*
 * Describes one license row: a display name plus either an explicit URL or a bundled Asset, with
 * getUrl resolving whichever was given.
 */
package es.renlarel.activity.license;

public class Licenser {

    public enum Asset {
        APACHE_2,
        GOOGLE_DESIGN,
        GOOGLE_MOBILE_ADS_CONSENT,
    }

    private final String name;
    private final String url;
    private final Asset asset;

    public Licenser(String name, String url) {
        this.name = name;
        this.url = url;
        this.asset = null;
    }

    public Licenser(String name, Asset asset) {
        this.name = name;
        this.asset = asset;
        this.url = null;
    }

    public String getName() {
        return name;
    }

    /**
     * An explicit URL wins over the asset. With neither set, for example when a null url is passed
     * to the first constructor, the method falls through to the empty string.
     */
    public String getUrl() {
        if (url != null) {
            return url;
        } else if (asset != null) {
            switch (asset) {
                case APACHE_2:
                    return "file:///android_asset/apache2.html";
                case GOOGLE_DESIGN:
                    return "file:///android_asset/licencia_design.html";
                case GOOGLE_MOBILE_ADS_CONSENT:
                    return "file:///android_asset/licencia_google_mobile_ads_consent.html";
            }
        }
        return "";
    }
}
