/*
 * Detects its ROM in two stages. Its autostart entry is an intent action whose PersonalizedSetting
 * adds a default category and this app's package name. The power manager entry is a plain
 * component.
 */
package es.renlarel.batterysaver.helper.classes;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import es.renlarel.batterysaver.classes.ConfigurationSetting;
import es.renlarel.batterysaver.classes.ROMHelper;

import java.util.ArrayList;

/**
 * FlymeHelper
 * One ROM by Meizu.
 */
public class FlymeHelper extends ROMHelper {
    @Override
    public boolean isThisROM(ArrayList<String> props) {
        // Two dedicated properties are tried first; the display-id fallback runs only when both
        // are empty or missing.
        boolean flag = !TextUtils.isEmpty(getProperty(props, "ro.meizu.setupwizard.flyme"))
                || !TextUtils.isEmpty(getProperty(props, "ro.flyme.published"));
        if (!flag) {
            String id = getProperty(props, "ro.build.display.id");
            flag = !TextUtils.isEmpty(id) && id.contains("Flyme");
        }
        return flag;
    }

    @Override
    public String getName() {
        return "Flyme";
    }

    @Override
    public ConfigurationSetting[] autoStartSetting(Context context) {
        return new ConfigurationSetting[] {
                new ConfigurationSetting("com.meizu.safe.security.SHOW_APPSEC", ConfigurationSetting.TYPE.ACTION, new ConfigurationSetting.PersonalizedSetting() {
                    @Override
                    public Intent personalize(Context context, Intent intent) {
                        // personalize mutates the incoming intent and returns that same object,
                        // carrying the DEFAULT category and a packageName extra set to this app's
                        // package.
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.putExtra("packageName", context.getPackageName());
                        return intent;
                    }
                })
        };
    }

    @Override
    public ConfigurationSetting[] powerManagerSetting(Context context) {
        return new ConfigurationSetting[] {
                new ConfigurationSetting("com.meizu.safe/.powerui.PowerAppPermissionActivity")
        };
    }

}
