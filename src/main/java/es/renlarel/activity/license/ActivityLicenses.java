/*
 * Supplies the concrete license list and the extra-licenses action for the licenses screen; each
 * entry resolves to a URL or bundled asset page that ActivityLicensesShow loads in a web view.
 */
package es.renlarel.activity.license;

import java.util.ArrayList;

public class ActivityLicenses extends ActivityLicensesBasic {

    public void openOssLicensesMenuActivity() {
        ActivityLicensesShow.openUrlOrAsset(new Licenser("", Licenser.Asset.GOOGLE_MOBILE_ADS_CONSENT).getUrl(), getContext2());
    }

    @Override
    public ArrayList<Licenser> getLicenses() {
        // Insertion order is the on-screen order, because onCreate adds one row per entry as it
        // iterates.
        ArrayList<Licenser> array = new ArrayList<>();
        array.add(new Licenser("EXOPLAYER", Licenser.Asset.APACHE_2));
        array.add(new Licenser("MATERIAL ICONS", Licenser.Asset.APACHE_2));
        array.add(new Licenser("UNDRAW", "https://undraw.co/license"));
        array.add(new Licenser("ANDROID DESIGN SUPPORT LIBRARY", Licenser.Asset.GOOGLE_DESIGN));
        return array;
    }
}
