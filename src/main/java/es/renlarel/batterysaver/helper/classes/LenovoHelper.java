/*
 * Detects its ROM from three ro.lenovo properties or a matching clientidbase, and offers one
 * autostart and one power manager component in separate packages.
 */
package es.renlarel.batterysaver.helper.classes;

import android.content.Context;
import android.text.TextUtils;

import es.renlarel.batterysaver.classes.ConfigurationSetting;
import es.renlarel.batterysaver.classes.ROMHelper;

import java.util.ArrayList;

/**
 * LenovoHelper
 * One ROM by Lenovo.
 */
public class LenovoHelper extends ROMHelper {
    @Override
    public boolean isThisROM(ArrayList<String> props) {
        // ro.lenovo.adb, device and platform each count when non-empty, whatever their value; the
        // clientidbase comparison is exact and case-sensitive.
        return !TextUtils.isEmpty(getProperty(props, "ro.lenovo.adb"))
                || !TextUtils.isEmpty(getProperty(props, "ro.lenovo.device"))
                || !TextUtils.isEmpty(getProperty(props, "ro.lenovo.platform"))
                || "android-lenovo".equals(getProperty(props, "ro.com.google.clientidbase"));
    }

    @Override
    public String getName() {
        return "Lenovo";
    }

    @Override
    public ConfigurationSetting[] autoStartSetting(Context context) {
        return new ConfigurationSetting[] {
                new ConfigurationSetting("com.lenovo.security/.purebackground.PureBackgroundActivity")
        };
    }

    @Override
    public ConfigurationSetting[] powerManagerSetting(Context context) {
        // The $ follows Java's binary-name form for the nested HighPowerApplicationsActivity class
        // inside Settings.
        return new ConfigurationSetting[] {
                new ConfigurationSetting("com.lenovo.powersetting/.ui.Settings$HighPowerApplicationsActivity")
        };
    }
}
