/*
 * Detects its ROM from three ro.lge version properties yet returns null for both settings. getROM
 * still returns this helper on a matching device, so callers receive no screens to open.
 */
package es.renlarel.batterysaver.helper.classes;

import android.content.Context;
import android.text.TextUtils;

import es.renlarel.batterysaver.classes.ConfigurationSetting;
import es.renlarel.batterysaver.classes.ROMHelper;

import java.util.ArrayList;

/**
 * LGHelper
 * One ROM by LG, used on phones from LG.
 */
public class LGHelper extends ROMHelper {
    @Override
    public boolean isThisROM(ArrayList<String> props) {
        return !TextUtils.isEmpty(getProperty(props, "ro.lge.swversion_short"))
                || !TextUtils.isEmpty(getProperty(props, "ro.lge.swversion"))
                || !TextUtils.isEmpty(getProperty(props, "ro.lge.factoryversion"));
    }

    @Override
    public String getName() {
        return "LG";
    }

    @Override
    public ConfigurationSetting[] autoStartSetting(Context context) {
        // Both methods return null; a caller must handle a detected ROM that has nothing to offer.
        return null;
    }

    @Override
    public ConfigurationSetting[] powerManagerSetting(Context context) {
        return null;
    }
}
