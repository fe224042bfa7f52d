/*
 * Detects its ROM from any one of five property checks and lists several candidate components for
 * the autostart and power manager settings. The static putAppInfoExtras fills a caller-supplied
 * Intent with this app's label, its package name and a dot-visibility flag. The detection terms
 * are ORed, so the first one that holds decides.
 */
package es.renlarel.batterysaver.helper.classes;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import es.renlarel.batterysaver.classes.ConfigurationSetting;
import es.renlarel.batterysaver.classes.ROMHelper;

import java.util.ArrayList;

/**
 * ColorOSHelper
 * One ROM by Oppo.
 */
public class ColorOSHelper extends ROMHelper {
    /**
     * The label comes from the application context's PackageManager. No exception is caught here,
     * so a failing lookup reaches the caller, and putExtra replaces any earlier value stored under
     * the same key.
     */
    public static void putAppInfoExtras(Context context, Intent intent) {
        PackageManager pm = context.getApplicationContext().getPackageManager();
        ApplicationInfo appInfo = context.getApplicationInfo();
        String appName = pm.getApplicationLabel(appInfo).toString();
        String packageName = context.getPackageName();
        intent.putExtra("title", appName);
        intent.putExtra("pkgName", packageName);
        // The flag is stored as a String extra holding "false", not as a boolean extra.
        intent.putExtra("isDotVisible", "false");
    }

    @Override
    public boolean isThisROM(ArrayList<String> props) {
        // base_os is fetched twice: the first result guards against null before contains runs on
        // the second. The substring test is case-sensitive, so only the uppercase marker
        // qualifies.
        return !TextUtils.isEmpty(getProperty(props, "ro.rom.different.version"))
                || (!TextUtils.isEmpty(getProperty(props, "ro.build.version.base_os")) && getProperty(props, "ro.build.version.base_os").contains("OPPO"))
                || !TextUtils.isEmpty(getProperty(props, "ro.oppo.theme.version"))
                || !TextUtils.isEmpty(getProperty(props, "ro.oppo.version"))
                || "android-oppo".equals(getProperty(props, "ro.com.google.clientidbase"));
    }

    @Override
    public String getName() {
        return "ColorOS";
    }

    @Override
    public ConfigurationSetting[] autoStartSetting(Context context) {
        // Five alternative autostart components spread over several security-app package names;
        // the array keeps them in the order written here.
        return new ConfigurationSetting[] {
                new ConfigurationSetting("com.coloros.safecenter/com.coloros.privacypermissionsentry.PermissionTopActivity"),
                new ConfigurationSetting("com.oppo.safe/.permission.startup.StartupAppListActivity"),
                new ConfigurationSetting("com.color.safecenter/.permission.startup.StartupAppListActivity"),
                new ConfigurationSetting("com.coloros.safecenter/.permission.startup.StartupAppListActivity"),
                new ConfigurationSetting("com.coloros.safecenter/.startupapp.StartupAppListActivity")
        };
    }

    @Override
    public ConfigurationSetting[] powerManagerSetting(Context context) {
        // Only the second entry states TYPE.ACTIVITY explicitly; the others use the one-argument
        // constructor, whose type handling lives in ConfigurationSetting.
        return new ConfigurationSetting[] {
                new ConfigurationSetting("com.coloros.oppoguardelf/.MonitoredPkgActivity"),
                new ConfigurationSetting("com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerAppsBgSetting", ConfigurationSetting.TYPE.ACTIVITY),
                new ConfigurationSetting("com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerUsageModelActivity"),
                new ConfigurationSetting("com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerConsumptionActivity"),
                new ConfigurationSetting("com.color.safecenter/com.color.purebackground.PureBackgroundSettingActivity")
        };
    }
}
