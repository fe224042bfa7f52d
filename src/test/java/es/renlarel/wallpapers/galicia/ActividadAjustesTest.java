/*
 * Opens the settings activity ActividadAjustes under Robolectric and clicks its preferences to
 * check their effects. The refresh-interval list stores a value that WallPreferences reads back
 * along with an update flag. The licence entry starts ActivityLicenses, and the ads entry runs the
 * UMP consent flow before opening the privacy policy page. A separate test checks that the
 * settings button on ActivityConfirmWallpaper starts this activity.
 */
package es.renlarel.wallpapers.galicia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import es.renlarel.activity.license.ActivityLicenses;
import es.renlarel.base.filter.WallPreferencesZ;
import es.renlarel.wallpapers.galicia.helpers.WRHelpers;
import es.renlarel.wallpapers.galicia.meteogalicia.GetCamaras;

@RunWith(RobolectricTestRunner.class)
public class ActividadAjustesTest {

    /**
     * Set by openSettings; tests that click entries read the started activities from it.
     */
    private ActividadAjustes ajustes;

    @Before
    public void setUp() {
        // Nothing leaves the machine: the camera feed points at a closed local port.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the setting is stored before any activity is built.
        preferences.edit().putString(GetCamaras.SERVER_KEY, "http://127.0.0.1:1").commit();
    }

    private PreferenceFragmentCompat openSettings() {
        ajustes = Robolectric.buildActivity(ActividadAjustes.class).setup().get();
        // Idling lets the fragment transaction finish, so the fragment can be found in the content
        // container.
        shadowOf(Looper.getMainLooper()).idle();
        return (PreferenceFragmentCompat) ajustes.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void mainScreenSettingsButtonOpensSettings() {
        ActivityConfirmWallpaper main = Robolectric.buildActivity(ActivityConfirmWallpaper.class).setup().get();
        main.findViewById(R.id.button_settings).performClick();
        // Robolectric records the intent the click tried to start without launching it, and
        // getNextStartedActivity returns it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActividadAjustes.class.getName(), next.getComponent().getClassName());
    }

    private void chooseInterval(PreferenceFragmentCompat fragment, int index) {
        fragment.findPreference(WallPreferences.KEY_REFRESH).performClick();
        // Idling shows the preference's list dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicking the row at index stores the matching value; the next idle lets the dialog close
        // and the change land.
        list.performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenIntervalIsReadByWallpaperAndMarksUpdate() {
        PreferenceFragmentCompat fragment = openSettings();
        // Entries and values are parallel arrays: the label and the stored interval share an
        // index.
        String[] entries = ajustes.getResources().getStringArray(R.array.refresh_list);
        String[] values = ajustes.getResources().getStringArray(R.array.refresh_list_values);
        // Robolectric's active network is metered; the chosen interval holds there too.
        for (String entry : new String[]{"1 hora", "1 minuto"}) {
            // Each label is looked up by its text, so the test does not depend on its position in
            // the list.
            int index = java.util.Arrays.asList(entries).indexOf(entry);
            // Clearing the update flag first shows that picking an interval is what sets it again.
            WallPreferencesZ.setUpdate(false, ajustes);
            chooseInterval(fragment, index);
            // A new WallPreferences reads the stored state, not state held by the screen.
            WallPreferences read = new WallPreferences(ajustes);
            // The interval read back equals the value parsed at the same index.
            assertEquals(Long.parseLong(values[index]), read.getTimeInterval());
            assertTrue(read.isUpdateNeeded());
        }
    }

    @Test
    public void licenceEntryOpensLicences() {
        openSettings().findPreference("license").performClick();
        Intent next = shadowOf(ajustes).getNextStartedActivity();
        assertEquals(ActivityLicenses.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void adsEntryShowsConsentFormThenPrivacyPage() {
        PreferenceFragmentCompat fragment = openSettings();
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(ajustes);
        // reset clears any stored consent state, so the first click starts from an unknown status.
        consent.reset();

        // Status unknown: the consent form is asked for, and the update it runs settles the status.
        fragment.findPreference("anuncios").performClick();
        // Idling runs the consent request the click started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consent.getConsentStatus());
        // Null means the first click opened no page.
        assertNull(shadowOf(ajustes).getNextStartedActivity());

        // Consent not required: there is no form, the privacy page opens instead.
        fragment.findPreference("anuncios").performClick();
        Intent privacy = shadowOf(ajustes).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The VIEW intent carries the privacy policy URL from the app's basic data.
        assertEquals(WRHelpers.getAppBasic().getPrivacyPolicyURL(), privacy.getDataString());
    }
}
