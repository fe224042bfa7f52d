/*
 * Describes one system or vendor settings screen as a string plus a kind, and turns it into an
 * Intent that can be checked for a resolving activity or launched. getIntent builds the base
 * intent for each kind, adds FLAG_ACTIVITY_NEW_TASK, and passes the result through an optional
 * PersonalizedSetting hook. doesActivityExists and both launch methods go through getIntent.
 */
package es.renlarel.batterysaver.classes;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;

import java.io.Serializable;
import java.util.List;

public class ConfigurationSetting implements Serializable {

    public static final long serialVersionUID = 1;
    public final String setting;
    public final TYPE type;
    public final PersonalizedSetting personalizedSetting;

    /**
     * A shared placeholder with a null setting and the ACTIVITY type.
     */
    public static ConfigurationSetting NULL = new ConfigurationSetting((String) null);

    /**
     * A bare string defaults to ACTIVITY, so it is expected in "package/activity" form.
     */
    public ConfigurationSetting(String setting) {
        this(setting, TYPE.ACTIVITY);
    }

    public ConfigurationSetting(String setting, TYPE type) {
        this(setting, type, null);
    }

    /**
     * Used for kinds that need no string, such as ANDROID_BATTERY_OPTIMIZATION; the setting is
     * then "".
     */
    public ConfigurationSetting(TYPE type) {
        this("", type, null);
    }

    public ConfigurationSetting(String setting, TYPE type, PersonalizedSetting personalizedSetting) {
        this.setting = setting;
        this.type = type;
        this.personalizedSetting = personalizedSetting;
    }

    public boolean isAction() {
        return this.type == TYPE.ACTION;
    }

    public boolean isActivity() {
        return this.type == TYPE.ACTIVITY;
    }

    public boolean isPackage() {
        return this.type == TYPE.PACKAGE;
    }

    public boolean isExist(Context context) {
        return doesActivityExists(context);
    }

    /**
     * Counts as present only if at least one activity resolves with MATCH_DEFAULT_ONLY. A PACKAGE
     * setting of an app that is not installed has no intent and is absent.
     */
    public boolean doesActivityExists(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = getIntent(context);
        if (intent == null) return false;
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list != null && list.size() > 0;
    }

    /**
     * Any exception thrown while starting, such as no matching activity, is printed and swallowed,
     * so the caller gets no sign of failure. launch behaves the same way for a plain Context.
     */
    public void startActivitySafely(Activity context) {
        try {
            context.startActivity(getIntent(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void launch(Context context) {
        try {
            context.startActivity(getIntent(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Intent getIntent(Context context) {
        Intent intent = null;
        switch (type) {
            case ACTION:
                // The setting string is used directly as the intent action.
                intent = new Intent(setting);
                break;
            case PACKAGE:
                // The app's launcher screen; null when the package is not installed.
                intent = context.getPackageManager().getLaunchIntentForPackage(setting);
                break;
            case ACTIVITY:
                // Splits "package/activity", where a leading dot marks a name relative to the
                // package. For example, "com.example/.Main" becomes component com.example.Main in
                // package com.example.
                String packagename = setting.split("/")[0];
                String activityName = setting.split("/")[1];
                if (activityName.startsWith(".")) {
                    activityName = packagename + activityName;
                }
                intent = new Intent();
                intent.setComponent(new ComponentName(packagename, activityName));
                break;
            case ANDROID_BATTERY_OPTIMIZATION:
                intent = new Intent();
                // Below API 23 the intent carries no action at all.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                }
                break;
        }
        if (intent != null) {
            // This flag lets the activity be started from a non-Activity Context, such as the one
            // launch receives.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The hook receives the flagged intent, which is null for an uninstalled package, and its
        // return value replaces that intent.
        return personalizedSetting == null ? intent : personalizedSetting.personalize(context, intent);
    }

    public String getSetting() {
        return setting;
    }

    public interface PersonalizedSetting {
        Intent personalize(Context context, Intent oldOne);
    }

    public enum TYPE {
        ACTIVITY,
        ACTION,
        PACKAGE,
        ANDROID_BATTERY_OPTIMIZATION
    }
}
