/*
 * Adds small helpers on top of AppCompatActivity: a liveness check, a thread starter, click and
 * visibility setters keyed by view id, and an extras bundle that survives recreation. onCreate
 * registers an activity-result launcher and onDestroy unregisters it. Errors from both go to
 * reportError, which subclasses implement.
 */
package es.renlarel.activity;

import clicks.ClickAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import es.renlarel.activity.monetization.ActivityThanksDonation;

import actions.ClickAction;

public abstract class ActivityCommon extends AppCompatActivity {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * True only for a non-null activity that is neither finishing nor destroyed.
     */
    public static boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }
        return !activity.isDestroyed();
    }

    /**
     * Starts a new thread for each call. Exceptions inside the runnable are not caught here and
     * reach the thread's default handler.
     */
    public static void runInBackground(Runnable runnable) {
        new Thread(runnable).start();
    }

    /**
     * Does nothing when the id is not found in the current layout.
     */
    public final void setClickListener(int resourceId, ClickAction handler) {
        View view = findViewById(resourceId);
        if (view != null) {
            view.setOnClickListener(new ClickAdapter(3, this, handler));
        }
    }

    public boolean isHapticEnabled() {
        return !(this instanceof ActivityThanksDonation);
    }

    public final void setViewVisible(int resourceId, boolean visible) {
        View view = findViewById(resourceId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public ActivityResultLauncher<Intent> resultLauncher;
    public Bundle savedState;

    /**
     * Never returns null: the saved state comes first, then the intent extras, then an empty
     * bundle. onSaveInstanceState copies the extras into the saved state, so both carry the same
     * keys after recreation.
     */
    public final Bundle getExtrasBundle() {
        if (savedState != null) {
            return savedState;
        } else {
            Intent intent = getIntent();
            if (intent != null && intent.getExtras() != null) {
                return intent.getExtras();
            } else {
                return new Bundle();
            }
        }
    }

    public abstract void reportError(Throwable throwable);

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Creates the decor view before the activity is set up
        getWindow().getDecorView();

        super.onCreate(savedInstanceState);

        // Kept for getExtrasBundle; it is null on a first launch.
        savedState = savedInstanceState;

        try {
            // A failure here is reported and leaves resultLauncher null, which onDestroy
            // tolerates. Screens that launch through it read no result here.
            resultLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(), result -> { });
        } catch (Throwable throwable) {
            reportError(throwable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (resultLauncher != null) {
                resultLauncher.unregister();
                resultLauncher = null;
            }
        } catch (Throwable t) {
            reportError(t);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            if (getIntent() != null && getIntent().getExtras() != null) {
                outState.putAll(getIntent().getExtras());
            }
        } catch (Throwable throwable) {
            reportError(throwable);
        }
    }

}
