/*
 * Detects its ROM by a lowercase "zte" inside the build incremental or the build user property. It
 * offers one autostart and one power manager component, both in com.zte.heartyservice.
 */
package es.renlarel.batterysaver.helper.classes;

import android.content.Context;
import android.text.TextUtils;

import es.renlarel.batterysaver.classes.ConfigurationSetting;
import es.renlarel.batterysaver.classes.ROMHelper;

import java.util.ArrayList;

/**
 * MiFavorUIHelper
 * One ROM by ZTE.
 */
public class MiFavorUIHelper extends ROMHelper {
    @Override
    public boolean isThisROM(ArrayList<String> props) {
        String build = getProperty(props, "ro.build.version.incremental");
        // Case-sensitive: an incremental of "abc_zte_1" matches, "ABC_ZTE_1" does not.
        boolean flag = !TextUtils.isEmpty(build) && build.contains("zte");
        // ro.build.user is consulted only when the incremental fails. NubiaHelper tests that same
        // property later in getROM's order, so a user value containing both "zte" and "nubia"
        // resolves here.
        if (!flag) {
            String user = getProperty(props, "ro.build.user");
            flag = !TextUtils.isEmpty(user) && user.contains("zte");
        }
        return flag;
    }

    @Override
    public String getName() {
        return "MiFavorUI";
    }

    @Override
    public ConfigurationSetting[] autoStartSetting(Context context) {
        return new ConfigurationSetting[] {
                new ConfigurationSetting("com.zte.heartyservice/.autorun.AppAutoRunManager")
        };
    }

    @Override
    public ConfigurationSetting[] powerManagerSetting(Context context) {
        return new ConfigurationSetting[] {
                new ConfigurationSetting("com.zte.heartyservice/.setting.ClearAppSettingsActivity")
        };
    }
}
