/*
 * Detects its ROM by a lowercase "nubia" within ro.build.user and returns null for both settings.
 */
package es.renlarel.batterysaver.helper.classes;

import android.content.Context;
import android.text.TextUtils;

import es.renlarel.batterysaver.classes.ConfigurationSetting;
import es.renlarel.batterysaver.classes.ROMHelper;

import java.util.ArrayList;

/**
 * NubiaHelper
 * ROM used on phones from Nubia.
 */
public class NubiaHelper extends ROMHelper {
    @Override
    public boolean isThisROM(ArrayList<String> props) {
        String user = getProperty(props, "ro.build.user");
        // A null or empty user fails before contains is reached, and the match is case-sensitive.
        return !TextUtils.isEmpty(user) && user.contains("nubia");
    }

    @Override
    public String getName() {
        return "Nubia";
    }

    @Override
    public ConfigurationSetting[] autoStartSetting(Context context) {
        // null here and in powerManagerSetting leaves callers with no screen for this ROM.
        return null;
    }

    @Override
    public ConfigurationSetting[] powerManagerSetting(Context context) {
        return null;
    }
}
