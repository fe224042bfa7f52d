/*
 * Checks that building a settings adapter tells its layout listener whether there is anything to
 * show. For stock Android the auto-start adapter has no items and reports empty, and the
 * power-manager adapter has one item and reports content.
 */
package es.renlarel.batterysaver.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import es.renlarel.batterysaver.helper.classes.OtherHelper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationSettingAdapterTest {

    @Test
    public void tellsTheLayoutWhetherThereAreSettingsToShow() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> told = new ArrayList<>();
        // Records each callback in order, so the final assertion shows both which callback ran and
        // that each build called exactly one.
        ConfigurationSettingAdapter.LayoutListener layout = new ConfigurationSettingAdapter.LayoutListener() {
            @Override public void onContent() { told.add("content"); }
            @Override public void onEmpty() { told.add("empty"); }
        };
        // Stock Android has no auto-start screen but has the battery optimisation one.
        OtherHelper rom = new OtherHelper();
        assertEquals(0, rom.getConfigurationSettingAdapterForAutoStart(context, layout).getItemCount());
        assertEquals(1, rom.getConfigurationSettingAdapterForPowerManager(context, layout).getItemCount());
        // The auto-start adapter is built first and the power-manager adapter second, which is why
        // empty comes before content.
        assertEquals(List.of("empty", "content"), told);
    }
}
