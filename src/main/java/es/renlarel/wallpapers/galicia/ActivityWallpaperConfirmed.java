/*
 * Shown by ActivityConfirmWallpaper after saving when this app's wallpaper is already live. It
 * only displays its layout, and both the finish button and the back key close it.
 */
package es.renlarel.wallpapers.galicia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import es.renlarel.activity.AppCompatActivity0;
import es.renlarel.activity.listeners.Button;

public class ActivityWallpaperConfirmed extends AppCompatActivity0 {

    /**
     * Starts this screen in a new task, since the calling screen finishes right after.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, ActivityWallpaperConfirmed.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_selected);
        button(R.id.button_finish, new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public boolean isRefuerzoHapticoEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void restart() {

    }
}
