package es.renlarel.activity.license;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import es.renlarel.activity.AppCompatActivity0;
import es.renlarel.app.R;

public class ActivityLicensesShow extends AppCompatActivity0 {

    public static void openUrlOrAsset(String url, Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityLicensesShow.class);
        intent.putExtra("URL", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_webview);
        WebView myWebView = findViewById(R.id.app_webview);
        String url = getExtras2().getString("URL");
        // If the extra is missing, the web view stays blank instead of being asked to load null.
        if (url != null) {
            myWebView.loadUrl(url);
        }
    }

    @Override
    public void restart() {

    }

    @Override
    public boolean isRefuerzoHapticoEnabled() {
        return false;
    }
}
