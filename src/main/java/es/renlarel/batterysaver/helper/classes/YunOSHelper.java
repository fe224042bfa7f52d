/*
 * Describes YunOS, which is recognised by a non-empty ro.yunos.version property; it offers no
 * settings screens.
 */
package es.renlarel.batterysaver.helper.classes;

import android.content.Context;
import android.text.TextUtils;

import es.renlarel.batterysaver.classes.ConfigurationSetting;
import es.renlarel.batterysaver.classes.ROMHelper;

import java.util.ArrayList;

public class YunOSHelper extends ROMHelper {


    @Override
    public String getName() {
        return "YunOS";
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
        return !TextUtils.isEmpty(getProperty(buildProp, "ro.yunos.version"));
    }
}
