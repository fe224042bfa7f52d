/*
 * Describes SmartisanOS, which is recognised by a non-empty ro.smartisan.version property. It
 * points to one battery-optimization screen and one invocation-history screen as
 * ConfigurationSetting entries, and each settings method builds a new single-element array on
 * every call.
 */
package es.renlarel.batterysaver.helper.classes;

import android.content.Context;
import android.text.TextUtils;

import es.renlarel.batterysaver.classes.ConfigurationSetting;
import es.renlarel.batterysaver.classes.ROMHelper;

import java.util.ArrayList;

public class SmartisanOSHelper extends ROMHelper {

    @Override
    public ConfigurationSetting[] powerManagerSetting(Context context) {
        return new ConfigurationSetting[]{new ConfigurationSetting("com.android.settings/.fuelgauge.appBatteryUseOptimization.AppBatteryUseOptimizationActivity")};
    }

    @Override
    public ConfigurationSetting[] autoStartSetting(Context context) {
        return new ConfigurationSetting[]{new ConfigurationSetting("com.smartisanos.security/.invokeHistory.InvokeHistoryActivity", ConfigurationSetting.TYPE.ACTIVITY)};
    }

    @Override
    public boolean isThisROM(ArrayList<String> buildProp) {
        return !TextUtils.isEmpty(getProperty(buildProp, "ro.smartisan.version"));
    }

    @Override
    public String getName() {
        return "SmartisanOS";
    }

}
