/*
 * Detects its ROM from three ro.letv/ro.product.letv properties and offers one autostart and one
 * power manager screen, both in the same package.
 */
package es.renlarel.batterysaver.helper.classes;

import android.content.Context;
import android.text.TextUtils;

import es.renlarel.batterysaver.classes.ConfigurationSetting;
import es.renlarel.batterysaver.classes.ROMHelper;

import java.util.ArrayList;

/**
 * EUIHelper
 * One ROM by LetV.
 */
public class EUIHelper extends ROMHelper {
    @Override
    public boolean isThisROM(ArrayList<String> props) {
        // The two product properties share a line but are simply further OR terms; any one of the
        // three non-empty values identifies the ROM.
        return !TextUtils.isEmpty(getProperty(props, "ro.letv.release.version"))
                || !TextUtils.isEmpty(getProperty(props, "ro.product.letv_name")) || !TextUtils.isEmpty(getProperty(props, "ro.product.letv_model"));
    }

    @Override
    public String getName() {
        return "EUI";
    }

    @Override
    public ConfigurationSetting[] autoStartSetting(Context context) {
        return new ConfigurationSetting[] {
                new ConfigurationSetting("com.letv.android.letvsafe/.AutobootManageActivity")
        };
    }

    @Override
    public ConfigurationSetting[] powerManagerSetting(Context context) {
        // Same letvsafe package as the autostart entry; only the activity class differs.
        return new ConfigurationSetting[] {
                new ConfigurationSetting("com.letv.android.letvsafe/.BackgroundAppManageActivity")
        };
    }
}
