/*
 * Base class for detecting a device's ROM and gathering its settings screens for auto-start and
 * power management. Subclasses name the ROM, recognise it from getprop output lines and supply
 * candidate settings. The base class keeps only the candidates that resolve to an activity,
 * appends the standard Android battery-optimization screen on API 23+, and wraps the results in
 * adapters whose taps launch the setting. Every has and get call rebuilds its list and queries the
 * package manager again.
 */
package es.renlarel.batterysaver.classes;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import es.renlarel.batterysaver.adapter.ConfigurationSettingAdapter;

import java.util.ArrayList;

public abstract class ROMHelper {

    /**
     * These property keys are in the same form that getProperty looks up.
     */
    public final String KEY_BASE_OS_VERSION = "ro.build.version.base_os";
    public final String KEY_CLIENT_ID_BASE = "ro.com.google.clientidbase";
    public final String KEY_DISPLAY_ID = "ro.build.display.id";
    public final String KEY_VERSION_INCREMENTAL = "ro.build.version.incremental";

    public abstract String getName();

    public abstract boolean isThisROM(ArrayList<String> buildProp);

    public abstract ConfigurationSetting[] autoStartSetting(Context context);

    public abstract ConfigurationSetting[] powerManagerSetting(Context context);

    /**
     * A null or empty array yields an empty list, and a candidate is kept only when isExist finds
     * an activity for its intent.
     */
    public ArrayList<ConfigurationSetting> getPropietaryAutoStartSettings(Context context) {
        ConfigurationSetting[] settings = autoStartSetting(context);
        ArrayList<ConfigurationSetting> list = new ArrayList<>();
        if (settings != null && settings.length > 0) {
            for (ConfigurationSetting setting : settings) {
                if (setting.isExist(context)) {
                    list.add(setting);
                }
            }
        }
        return list;
    }

    public ArrayList<ConfigurationSetting> getPropietaryPowerManagerSettings(Context context) {
        ConfigurationSetting[] settings = powerManagerSetting(context);
        ArrayList<ConfigurationSetting> list = new ArrayList<>();
        if (settings != null && settings.length > 0) {
            for (ConfigurationSetting setting : settings) {
                if (setting.isExist(context)) {
                    list.add(setting);
                }
            }
        }
        return list;
    }

    /**
     * Auto-start has no standard Android fallback, so this returns the proprietary list unchanged.
     */
    public ArrayList<ConfigurationSetting> getAutoStartSettings(Context context) {
        return getPropietaryAutoStartSettings(context);
    }

    public ArrayList<ConfigurationSetting> getPowerManagerSettings(Context context) {
        // The standard entry is appended without an existence check, so on API 23+ the list is
        // never empty and hasPowerManagerSetting always returns true.
        ArrayList<ConfigurationSetting> settings = getPropietaryPowerManagerSettings(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            settings.add(new ConfigurationSetting(ConfigurationSetting.TYPE.ANDROID_BATTERY_OPTIMIZATION));
        }
        return settings;
    }

    public boolean hasAutoStartSetting(Context context) {
        return getAutoStartSettings(context).size() > 0;
    }

    public boolean hasPowerManagerSetting(Context context) {
        return getPowerManagerSettings(context).size() > 0;
    }

    public boolean hasPropietaryAutoStartSetting(Context context) {
        return getPropietaryAutoStartSettings(context).size() > 0;
    }

    public boolean hasPropietaryPowerManagerSetting(Context context) {
        return getPropietaryPowerManagerSettings(context).size() > 0;
    }

    /**
     * Doze counts as supported only on API 23+, and only when some activity answers the
     * ignore-battery-optimization action.
     */
    public boolean supportDoze(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        } else {
            ConfigurationSetting settings = new ConfigurationSetting(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, ConfigurationSetting.TYPE.ACTION);
            return settings.isExist(context);
        }
    }

    /**
     * Reads getprop lines of the form "[key]: [value]" and returns the value of the first line
     * whose key is exactly the given one. Returns "" when no line matches.
     */
    protected static String getProperty(ArrayList<String> buildProp, String key) {
        // For key ro.build.display.id the prefix is "[ro.build.display.id]: [", so the line
        // "[ro.build.display.id]: [ABC]" yields "ABC".
        String prefix = "[" + key + "]: [";
        for (String text : buildProp) {
            if (text.startsWith(prefix) && text.endsWith("]"))
                return text.substring(prefix.length(), text.length() - 1);
        }
        return "";
    }

    /**
     * Building this summary resolves both setting lists, so it runs package-manager queries.
     */
    public String toString(Context context) {
        String tmp = getName();
        tmp += ", AutoStart = " + hasAutoStartSetting(context);
        tmp += ", PowerManager = " + hasPowerManagerSetting(context);
        return tmp;
    }

    public ConfigurationSettingAdapter getConfigurationSettingAdapterForAutoStart(Context context, ConfigurationSettingAdapter.LayoutListener layout) {
        // The click handler launches the tapped setting with the same context the adapter was
        // built with, and launch adds the new-task flag.
        return new ConfigurationSettingAdapter(context, ConfigurationSettingAdapter.Type.AUTO_START, getAutoStartSettings(context), layout, param -> param.launch(context));
    }

    public ConfigurationSettingAdapter getConfigurationSettingAdapterForPowerManager(Context context, ConfigurationSettingAdapter.LayoutListener layout) {
        return new ConfigurationSettingAdapter(context, ConfigurationSettingAdapter.Type.BATTERY_OPTIMIZATION, getPowerManagerSettings(context), layout, param -> param.launch(context));
    }
}
