/*
 * Detects its ROM from two ro.yulong version properties or a matching clientidbase. It offers one
 * autostart component and no power manager screen.
 */
package es.renlarel.batterysaver.helper.classes;

import android.content.Context;
import android.text.TextUtils;

import es.renlarel.batterysaver.classes.ConfigurationSetting;
import es.renlarel.batterysaver.classes.ROMHelper;

import java.util.ArrayList;

/**
 * CoolUIHelper
 * One ROM by Yulong, used on Coolpad phones.
 */
public class CoolUIHelper extends ROMHelper {
    @Override
    public boolean isThisROM(ArrayList<String> props) {
        // A non-empty value in either ro.yulong property is enough; the value itself is never
        // inspected.
        return !TextUtils.isEmpty(getProperty(props, "ro.yulong.version.release"))
                || !TextUtils.isEmpty(getProperty(props, "ro.yulong.version.tag"))
                || "android-coolpad".equals(getProperty(props, "ro.com.google.clientidbase"));
    }

    @Override
    public String getName() {
        return "CoolUI";
    }

    @Override
    public ConfigurationSetting[] autoStartSetting(Context context) {
        return new ConfigurationSetting[] {
                new ConfigurationSetting("com.yulong.android.security/com.yulong.android.seccenter.tabbarmain")
        };
    }

    @Override
    public ConfigurationSetting[] powerManagerSetting(Context context) {
        // null marks that this ROM has no power manager screen, the same convention other helpers
        // use.
        return null;
    }
}
