package es.renlarel.activity.error;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import es.renlarel.app.R;

/**
 * Screen shown when the originality guard finds a foreign package name or ads id. It only tells
 * the user that this copy is not the original app; nothing else runs from here.
 */
public class ActivityNotOriginal extends AppCompatActivity {

    /**
     * Opens the screen in a task of its own, so the failing screen's task is left behind.
     */
    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, ActivityNotOriginal.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_not_original);
    }

}
