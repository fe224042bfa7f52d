/*
 * Describes TouchWiz: isThisROM checks base_os first and clientidbase second, and both settings
 * methods return fresh arrays naming Samsung smart-manager activities. The dashboard activity
 * appears in both arrays, and the auto-start list ends with a package-level entry.
 */
package es.renlarel.batterysaver.helper.classes;

import android.content.Context;
import android.text.TextUtils;

import es.renlarel.batterysaver.classes.ConfigurationSetting;
import es.renlarel.batterysaver.classes.ROMHelper;

import java.util.ArrayList;

public class TouchWizHelper extends ROMHelper {

    @Override
    public ConfigurationSetting[] powerManagerSetting(Context context) {
        return new ConfigurationSetting[]{new ConfigurationSetting("com.samsung.android.sm_cn/com.samsung.android.sm.ui.battery.AppSleepListActivity"),
                new ConfigurationSetting("com.samsung.android.sm_cn/com.samsung.android.sm.ui.battery.BatteryActivity"),
                new ConfigurationSetting("com.samsung.android.sm_cn/com.samsung.android.sm.ui.cstyleboard.SmartManagerDashBoardActivity")
        };
    }

    @Override
    public ConfigurationSetting[] autoStartSetting(Context context) {
        return new ConfigurationSetting[]{new ConfigurationSetting("com.samsung.android.sm_cn/com.samsung.android.sm.ui.ram.AutoRunActivity"),
                new ConfigurationSetting("com.samsung.android.sm_cn/com.samsung.android.sm.ui.appmanagement.AppManagementActivity"),
                new ConfigurationSetting("com.samsung.android.sm_cn/com.samsung.android.sm.ui.cstyleboard.SmartManagerDashBoardActivity"),
                new ConfigurationSetting("com.samsung.android.sm", ConfigurationSetting.TYPE.PACKAGE)
        };
    }

    @Override
    public boolean isThisROM(ArrayList<String> buildProp) {
        String baseOs = getProperty(buildProp, "ro.build.version.base_os");
        // Short-circuits: any non-empty base_os containing samsung returns true without reading
        // clientidbase at all.
        if (!TextUtils.isEmpty(baseOs) && baseOs.contains("samsung"))
            return true;
        String clientId = getProperty(buildProp, "ro.com.google.clientidbase");
        // True only when clientId is non-null, non-empty and contains android-samsung; for
        // example, android-samsung-xx gives true, while null or android-google gives false.
        return !(TextUtils.isEmpty(clientId) || !clientId.contains("android-samsung"));
    }

    @Override
    public String getName() {
        return "TouchWiz";
    }

}
