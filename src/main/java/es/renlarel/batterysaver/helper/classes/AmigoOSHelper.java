/*
 * Recognizes its ROM from getprop lines and supplies one autostart screen and no power manager
 * screen.
 */
package es.renlarel.batterysaver.helper.classes;

import android.content.Context;
import android.text.TextUtils;

import es.renlarel.batterysaver.classes.ConfigurationSetting;
import es.renlarel.batterysaver.classes.ROMHelper;

import java.util.ArrayList;

/**
 * AmigoOSHelper
 * One ROM by Gionee.
 */
public class AmigoOSHelper extends ROMHelper {
    @Override
    public boolean isThisROM(ArrayList<String> props) {
        // Either ro.gn property counts when its lookup is non-empty, whatever the value;
        // TextUtils.isEmpty treats null and "" alike as absent. The clientidbase test needs an
        // exact, case-sensitive string match.
        return !TextUtils.isEmpty(getProperty(props, "ro.gn.gnromvernumber"))
                || !TextUtils.isEmpty(getProperty(props, "ro.gn.amigo.systemui.support"))
                || "android-gionee".equals(getProperty(props, "ro.com.google.clientidbase"));
    }

    @Override
    public String getName() {
        return "AmigoOS";
    }

    @Override
    public ConfigurationSetting[] autoStartSetting(Context context) {
        return new ConfigurationSetting[] {
                new ConfigurationSetting("com.gionee.softmanager/.MainActivity")
        };
    }

    @Override
    public ConfigurationSetting[] powerManagerSetting(Context context) {
        // null stands for "no power manager screen", so callers of powerManagerSetting have to
        // check for it before use.
        return null;
    }
}
