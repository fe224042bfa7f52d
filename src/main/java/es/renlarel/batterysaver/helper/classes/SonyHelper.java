/*
 * Recognises a Sony device from build.prop lines and names it; it supplies no settings screens, so
 * both settings methods return null.
 */
package es.renlarel.batterysaver.helper.classes;

import android.content.Context;
import android.text.TextUtils;

import es.renlarel.batterysaver.classes.ConfigurationSetting;
import es.renlarel.batterysaver.classes.ROMHelper;

import java.util.ArrayList;

public class SonyHelper extends ROMHelper {

    @Override
    public String getName() {
        return "Sony";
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
        return !(TextUtils.isEmpty(getProperty(buildProp, "ro.sony.irremote.protocol_type"))
                && TextUtils.isEmpty(getProperty(buildProp, "ro.sony.fota.encrypteddata"))
                && !"android-sonyericsson".equals(getProperty(buildProp, "ro.com.google.clientidbase")));
    }
}
