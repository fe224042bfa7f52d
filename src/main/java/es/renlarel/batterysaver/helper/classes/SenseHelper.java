/*
 * Recognises a Sense device from a list of build.prop lines and names it, but offers no settings
 * screens. isThisROM reads three properties through the inherited getProperty, and a match on any
 * one of them is enough.
 */
package es.renlarel.batterysaver.helper.classes;

import android.content.Context;
import android.text.TextUtils;

import es.renlarel.batterysaver.classes.ConfigurationSetting;
import es.renlarel.batterysaver.classes.ROMHelper;

import java.util.ArrayList;

public class SenseHelper extends ROMHelper {

    @Override
    public String getName() {
        return "Sense";
    }

    @Override
    public ConfigurationSetting[] powerManagerSetting(Context context) {
        return null;
    }

    @Override
    public ConfigurationSetting[] autoStartSetting(Context context) {
        return null;
    }

    @Override
    public boolean isThisROM(ArrayList<String> buildProp) {
        return !(TextUtils.isEmpty(getProperty(buildProp, "htc.build.stage"))
                && TextUtils.isEmpty(getProperty(buildProp, "ro.htc.bluetooth.sap"))
                && !"android-htc-rev".equals(getProperty(buildProp, "ro.com.google.clientidbase")));
    }
}
