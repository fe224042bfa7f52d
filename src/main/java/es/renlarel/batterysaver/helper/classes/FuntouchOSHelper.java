/*
 * Detects its ROM from three ro.vivo.os properties or a matching clientidbase. Each setting list
 * holds two candidates: one from a com.vivo package and one from com.iqoo.secure.
 */
package es.renlarel.batterysaver.helper.classes;

import android.content.Context;
import android.text.TextUtils;

import es.renlarel.batterysaver.classes.ConfigurationSetting;
import es.renlarel.batterysaver.classes.ROMHelper;

import java.util.ArrayList;

/**
 * FuntouchOSHelper
 * One ROM by Vivo.
 */
public class FuntouchOSHelper extends ROMHelper {
    @Override
    public boolean isThisROM(ArrayList<String> props) {
        // The three ro.vivo.os properties count when non-empty, whatever their value; clientidbase
        // needs an exact, case-sensitive match.
        return !TextUtils.isEmpty(getProperty(props, "ro.vivo.os.version"))
                || !TextUtils.isEmpty(getProperty(props, "ro.vivo.os.build.display.id"))
                || !TextUtils.isEmpty(getProperty(props, "ro.vivo.os.name"))
                || "android-vivo".equals(getProperty(props, "ro.com.google.clientidbase"));
    }

    @Override
    public String getName() {
        return "FuntouchOS";
    }

    @Override
    public ConfigurationSetting[] autoStartSetting(Context context) {
        // Two autostart components from different packages, kept in this order: the com.vivo one
        // first, then the com.iqoo.secure one.
        return new ConfigurationSetting[] {
                new ConfigurationSetting("com.vivo.permissionmanager/.activity.BgStartUpManagerActivity"),
                new ConfigurationSetting("com.iqoo.secure/.ui.phoneoptimize.BgStartUpManager")
        };
    }

    @Override
    public ConfigurationSetting[] powerManagerSetting(Context context) {
        // Same pairing as autostart: a com.vivo.abe activity first, then a com.iqoo.secure
        // whitelist activity.
        return new ConfigurationSetting[] {
                new ConfigurationSetting("com.vivo.abe/com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity"),
                new ConfigurationSetting("com.iqoo.secure/.ui.phoneoptimize.AddWhiteListActivity")
        };
    }
}
