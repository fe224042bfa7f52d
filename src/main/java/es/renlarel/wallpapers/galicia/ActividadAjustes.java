/*
 * openActivity starts the screen in a new task, and onCreate places the Ajustes fragment into the
 * content area only on first creation. The fragment wires two click targets: the ad privacy dialog
 * and the licenses screen. It listens to the shared preferences only between onResume and onPause,
 * so changes stored while it is paused do not mark the wallpaper.
 */
package es.renlarel.wallpapers.galicia;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import es.renlarel.activity.AppCompatActivity0;
import es.renlarel.activity.license.ActivityLicenses;
import es.renlarel.ads.sdk.AdPrivacy4;
import es.renlarel.base.filter.WallPreferencesZ;
import es.renlarel.wallpapers.galicia.helpers.WRHelpers;
import es.renlarel.wallpapers.galicia.settings.DefaultPreferences;

/**
 * Settings screen: shows R.xml.preferences in a fragment over the whole window, with no layout of
 * its own. Any stored change marks the wallpaper for update, so a running one takes it.
 */
public class ActividadAjustes extends AppCompatActivity0 {

    public static void openActivity(Activity context) {
        Intent intent = new Intent(context, ActividadAjustes.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a configuration change the fragment manager restores the fragment itself;
        // replacing it again would discard its restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new Ajustes())
                    .commit();
        }
    }

    /**
     * Left empty: this screen does nothing when asked to restart.
     */
    @Override
    public void restart() {
    }

    @Override
    public boolean isRefuerzoHapticoEnabled() {
        // Haptic reinforcement is off on this screen.
        return false;
    }

    public static class Ajustes extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.preferences, rootKey);
            // Unset values show, and store, the same defaults that WallPreferences reads.
            ListPreference refresh = findPreference(WallPreferences.KEY_REFRESH);
            // The preference must exist in R.xml.preferences, or this throws NullPointerException.
            // Storing the default here does not mark an update, because the listener is registered
            // only later, in onResume.
            if (refresh.getValue() == null) refresh.setValue(DefaultPreferences.DEFAULT_ELLAPSED_TIME);
            findPreference("anuncios").setOnPreferenceClickListener(preference -> {
                // A new AdPrivacy4 is built on each click, with the activity this fragment is
                // attached to.
                new AdPrivacy4(WRHelpers.getAppBasic(), requireActivity()).forcedShow(requireActivity());
                return true;
            });
            findPreference("license").setOnPreferenceClickListener(preference -> {
                ActivityLicenses.launchActivity(requireActivity());
                return true;
            });
        }

        @Override
        public void onResume() {
            super.onResume();
            getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onPause() {
            // Unregistering before super.onPause mirrors registering after super.onResume, so the
            // listener is only active while the fragment is resumed.
            getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
            super.onPause();
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // requireContext throws when the fragment is detached; because the listener is
            // registered only between onResume and onPause, the fragment is attached whenever this
            // runs.
            WallPreferencesZ.setUpdate(true, requireContext());
        }
    }
}
