/*
 * Checks how the ROM helpers recognise a device from lines of system properties, and which
 * settings screens they offer and open. Robolectric's default device is expected to resolve to the
 * generic helper, whose single power-manager entry is shown in a real RecyclerView and clicked.
 * The vendor helpers report a setting only after the tests register the target activity through
 * the shadow package manager. Robolectric records started activities instead of showing them, so
 * each launch is checked by reading the next started intent.
 */
package es.renlarel.batterysaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import es.renlarel.app.R;
import es.renlarel.batterysaver.adapter.ConfigurationSettingAdapter;
import es.renlarel.batterysaver.classes.ROMHelper;
import es.renlarel.batterysaver.helper.ROMS;
import es.renlarel.batterysaver.helper.classes.MIUIHelper;
import es.renlarel.batterysaver.helper.classes.OtherHelper;
import es.renlarel.batterysaver.helper.classes.SonyHelper;
import es.renlarel.batterysaver.helper.classes.TouchWizHelper;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ROMSTest {

    /**
     * One application context, shared by every call in a test, so the shadow package manager and
     * the started-activity queue seen by the helpers are the ones the assertions read.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Wraps the given lines in a mutable list; each line has the form [key]: [value], as in the
     * property lists the helpers parse.
     */
    private static ArrayList<String> props(String... lines) {
        return new ArrayList<>(Arrays.asList(lines));
    }

    @Test
    public void stockAndroidOffersTheBatteryOptimisationScreen() {
        ROMHelper rom = ROMS.getROM(context);
        assertTrue(rom instanceof OtherHelper);
        assertFalse(rom.hasAutoStartSetting(context));

        // A null layout listener is passed here; this test reads only the item count and the
        // rendered row.
        ConfigurationSettingAdapter adapter = rom.getConfigurationSettingAdapterForPowerManager(context, null);
        assertEquals(1, adapter.getItemCount());
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(0) would return null; 480 by 800 is enough room for the
        // single row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        TextView number = list.getChildAt(0).findViewById(R.id.number);
        assertEquals("1", number.getText().toString());
        // Clicking the row records a started intent in Robolectric instead of opening a screen.
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, opened.getAction());
    }

    @Test
    public void eachRomIsKnownByItsExactPropertiesAndOpensItsOwnSettings() {
        assertTrue(new MIUIHelper().isThisROM(props("[ro.build.id]: [X]", "[ro.miui.ui.version.name]: [V125]")));
        // The expected results show that matching is exact: the right key with an empty value
        // fails, and a longer key that only starts with the MIUI key also fails.
        assertFalse(new MIUIHelper().isThisROM(props("[ro.miui.ui.version.name]: []", "[ro.miui.ui.version.name.x]: [1]")));
        assertTrue(new SonyHelper().isThisROM(props("[ro.com.google.clientidbase]: [android-sonyericsson]")));
        // Extra text after the Sony value is enough to fail the match.
        assertFalse(new SonyHelper().isThisROM(props("[ro.com.google.clientidbase]: [android-sonyericsson-ms]")));

        MIUIHelper miui = new MIUIHelper();
        assertFalse(miui.hasAutoStartSetting(context));
        ComponentName autostart = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        // Until this activity is known to the package manager, the helper reports no auto-start
        // setting.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(autostart);
        assertTrue(miui.hasAutoStartSetting(context));
        miui.getAutoStartSettings(context).get(0).launch(context);
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(autostart, opened.getComponent());
        // The launch intent names this app's own package in the package_name extra, so the vendor
        // screen can open on it.
        assertEquals(context.getPackageName(), opened.getStringExtra("package_name"));
    }

    @Test
    public void aPackageSettingOpensThatAppOnceInstalled() {
        TouchWizHelper touchWiz = new TouchWizHelper();
        assertFalse(touchWiz.hasAutoStartSetting(context));
        ComponentName main = new ComponentName("com.samsung.android.sm", "com.samsung.android.sm.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // The activity is registered with a MAIN/LAUNCHER filter, the form in which an installed
        // app's entry point is listed, and the setting then opens that activity.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, launcher);
        assertTrue(touchWiz.hasAutoStartSetting(context));
        touchWiz.getAutoStartSettings(context).get(0).launch(context);
        assertEquals(main, shadowOf(context).getNextStartedActivity().getComponent());
    }
}
