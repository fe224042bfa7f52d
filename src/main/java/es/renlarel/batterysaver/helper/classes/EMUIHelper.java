/*
 * Detects its ROM from three properties, any non-empty value being enough, with no clientidbase
 * check. It offers four autostart targets and one power manager target, and that target is shared
 * with the autostart list.
 */
package es.renlarel.batterysaver.helper.classes;

import android.content.Context;
import android.text.TextUtils;

import es.renlarel.batterysaver.classes.ConfigurationSetting;
import es.renlarel.batterysaver.classes.ROMHelper;

import java.util.ArrayList;

/**
 * EMUIHelper
 * One ROM by Huawei.
 */
public class EMUIHelper extends ROMHelper {
    @Override
    public boolean isThisROM(ArrayList<String> props) {
        // Each of the three properties is sufficient on its own, and values are not parsed. An API
        // level property set to "0" still counts, because "0" is a non-empty string.
        return !TextUtils.isEmpty(getProperty(props, "ro.build.version.emui"))
                || !TextUtils.isEmpty(getProperty(props, "ro.build.hw_emui_api_level"))
                || !TextUtils.isEmpty(getProperty(props, "ro.confg.hw_systemversion"));
    }

    @Override
    public String getName() {
        return "EMUI";
    }

    @Override
    public ConfigurationSetting[] autoStartSetting(Context context) {
        // The first three entries are package/class component names; the last is an intent action
        // string, which is why it passes TYPE.ACTION.
        return new ConfigurationSetting[] {
                new ConfigurationSetting("com.huawei.systemmanager/.optimize.process.ProtectActivity"),
                new ConfigurationSetting("com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity"),
                new ConfigurationSetting("com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity"),
                new ConfigurationSetting("huawei.intent.action.HSM_BOOTAPP_MANAGER", ConfigurationSetting.TYPE.ACTION)
        };
    }

    @Override
    public ConfigurationSetting[] powerManagerSetting(Context context) {
        return new ConfigurationSetting[] {
                /*
                * Same activity as the first autostart setting
                */
                new ConfigurationSetting("com.huawei.systemmanager/.optimize.process.ProtectActivity")
        };
    }
}
