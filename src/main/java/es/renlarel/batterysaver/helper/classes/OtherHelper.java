/*
 * Fallback helper: isThisROM accepts any property list, getName reports "Android", and both
 * settings arrays are null. supportPowerManager instead decides whether the battery-optimization
 * exemption is worth offering.
 */
package es.renlarel.batterysaver.helper.classes;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import es.renlarel.batterysaver.classes.ConfigurationSetting;
import es.renlarel.batterysaver.classes.ROMHelper;

import java.util.ArrayList;

/**
 * OtherHelper
 * The default, stock Android fallback for all undetected or unsupported ROMs.
 */
public class OtherHelper extends ROMHelper {

    @Override
    public boolean isThisROM(ArrayList<String> props) {
        // Always true, so getROM returns it only after the loop; placed inside the list, it would
        // shadow every entry after it.
        return true;
    }

    @Override
    public String getName() {
        return "Android";
    }

    @Override
    public ConfigurationSetting[] autoStartSetting(Context context) {
        return null;
    }

    @Override
    public ConfigurationSetting[] powerManagerSetting(Context context) {
        return null;
    }

    /**
     * True only when the API level is M (23) or higher, supportDoze holds, and this app is not yet
     * ignoring battery optimizations. On API 22 it returns false without calling supportDoze.
     */
    public boolean supportPowerManager(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // if doze mode is available, test if support & worth opening
            if (supportDoze(context)) {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                // A null PowerManager yields false rather than an exception.
                if (pm != null && !pm.isIgnoringBatteryOptimizations(context.getPackageName()))
                    return true;
            }
        }
        return false;
    }

    public boolean goPowerManager(Context context) {
        return false;
    }
}
