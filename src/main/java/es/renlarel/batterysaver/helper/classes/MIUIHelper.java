/*
 * Detects its ROM from its UI version properties or clientidbase and returns four settings. Each
 * setting has a PersonalizedSetting that adds this app's label and package name as extras. The
 * autostart list mixes two explicit activities and one intent action; the power manager list has
 * one more activity. All four callbacks repeat the same body, so changing the extras means editing
 * each one.
 */
package es.renlarel.batterysaver.helper.classes;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import es.renlarel.batterysaver.classes.ConfigurationSetting;
import es.renlarel.batterysaver.classes.ROMHelper;

import java.util.ArrayList;

/**
 * MIUIHelper
 * One ROM by Xiaomi.
 */
public class MIUIHelper extends ROMHelper {

    @Override
    public boolean isThisROM(ArrayList<String> props) {
        // Both version properties are read up front, whether or not the second is needed.
        String uiCode = getProperty(props, "ro.miui.ui.version.code");
        String uiName = getProperty(props, "ro.miui.ui.version.name");

        // With ro.miui.ui.version.name = "V12" and no version code, the result is true.
        // clientidbase is looked up only when both version values are empty or missing, because ||
        // short-circuits.
        return  (!TextUtils.isEmpty(uiName) || !TextUtils.isEmpty(uiCode)) ||
                ("android-xiaomi".equals(getProperty(props, "ro.com.google.clientidbase")));
    }

    @Override
    public String getName() {
        return "MIUI";
    }

    @Override
    public ConfigurationSetting[] autoStartSetting(Context context) {
        return new ConfigurationSetting[] {
                new ConfigurationSetting("com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity", ConfigurationSetting.TYPE.ACTIVITY, new ConfigurationSetting.PersonalizedSetting() {
                    @Override
                    public Intent personalize(Context context, Intent intent) {
                        // If getPackageManager, getApplicationLabel or toString throws, the catch
                        // returns the intent with neither extra. Both putExtra calls come after
                        // all the lookups, so the extras are added together or not at all.
                        try {
                            PackageManager pm = context.getApplicationContext().getPackageManager();
                            ApplicationInfo appInfo = context.getApplicationInfo();
                            String appName = pm.getApplicationLabel(appInfo).toString();
                            String packageName = context.getPackageName();
                            intent.putExtra("package_label", appName);
                            intent.putExtra("package_name", packageName);
                        } catch (Exception ignored) {}
                        return intent;
                    }
                }),

                new ConfigurationSetting("com.android.settings/com.miui.securitycenter.power.BackgroundApplicationsManager", ConfigurationSetting.TYPE.ACTIVITY, new ConfigurationSetting.PersonalizedSetting() {
                    @Override
                    public Intent personalize(Context context, Intent intent) {
                        try {
                            PackageManager pm = context.getApplicationContext().getPackageManager();
                            ApplicationInfo appInfo = context.getApplicationInfo();
                            String appName = pm.getApplicationLabel(appInfo).toString();
                            String packageName = context.getPackageName();
                            intent.putExtra("package_label", appName);
                            intent.putExtra("package_name", packageName);
                        } catch (Exception ignored) {}
                        return intent;
                    }
                }),

                new ConfigurationSetting("miui.intent.action.OP_AUTO_START", ConfigurationSetting.TYPE.ACTION, new ConfigurationSetting.PersonalizedSetting() {
                    @Override
                    public Intent personalize(Context context, Intent intent) {
                        try {
                            PackageManager pm = context.getApplicationContext().getPackageManager();
                            ApplicationInfo appInfo = context.getApplicationInfo();
                            String appName = pm.getApplicationLabel(appInfo).toString();
                            String packageName = context.getPackageName();
                            intent.putExtra("package_label", appName);
                            intent.putExtra("package_name", packageName);
                        } catch (Exception ignored) {}
                        return intent;
                    }
                })
        };
    }

    @Override
    public ConfigurationSetting[] powerManagerSetting(Context context) {
        return new ConfigurationSetting[] {
                new ConfigurationSetting("com.miui.powerkeeper/.ui.HiddenAppsConfigActivity", ConfigurationSetting.TYPE.ACTIVITY, new ConfigurationSetting.PersonalizedSetting() {
                    @Override
                    public Intent personalize(Context context, Intent intent) {
                        try {
                            PackageManager pm = context.getApplicationContext().getPackageManager();
                            ApplicationInfo appInfo = context.getApplicationInfo();
                            String appName = pm.getApplicationLabel(appInfo).toString();
                            String packageName = context.getPackageName();
                            intent.putExtra("package_label", appName);
                            intent.putExtra("package_name", packageName);
                        } catch (Exception ignored) {}
                        return intent;
                    }
                })
        };
    }
}
