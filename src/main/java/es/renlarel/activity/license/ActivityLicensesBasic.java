/*
 * Builds the licenses screen. onCreate inflates one clickable row for each Licenser the subclass
 * returns from getLicenses, and clicking a row hands that entry's URL to ActivityLicensesShow. The
 * subclass decides what the more-licenses button does, and the return button closes the screen.
 */
package es.renlarel.activity.license;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.renlarel.activity.AppCompatActivity0;
import es.renlarel.activity.listeners.Button;
import es.renlarel.app.R;

import java.util.ArrayList;

public abstract class ActivityLicensesBasic extends AppCompatActivity0 {

    /**
     * Always starts ActivityLicenses, the concrete subclass, because this class is abstract; the
     * intent carries FLAG_ACTIVITY_NEW_TASK.
     */
    public static void launchActivity(Activity activity) {
        Intent i = new Intent(activity, ActivityLicenses.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
    }

    public abstract ArrayList<Licenser> getLicenses();

    public abstract void openOssLicensesMenuActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_licenses);
        LinearLayout containerLicencias = findViewById(R.id.app_container_licenses);

        for (Licenser licenser : getLicenses()) {
            // Inflating with a null parent means the item's root layout attributes are not applied
            // until addView attaches it to the container.
            View item = getLayoutInflater().inflate(R.layout.app_activity_licenses_item, null);
            TextView textView = item.findViewById(R.id.app_activity_license_text_item);
            textView.setText(licenser.getName());
            button(textView, new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // licenser is captured per loop iteration, so each row opens its own entry's
                    // URL rather than the last one.
                    ActivityLicensesShow.openUrlOrAsset(licenser.getUrl(), getContext2());
                }
            });
            containerLicencias.addView(item);
        }

        button(R.id.button_more_licenses, (Button.OnClickListener) v -> openOssLicensesMenuActivity());
        button(R.id.button_return, (Button.OnClickListener) v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen with finish() instead of the default handling.
        finish();
    }

    @Override
    public void restart() {

    }

    @Override
    public boolean isRefuerzoHapticoEnabled() {
        return true;
    }
}
