/*
 * Displays a URL in a JavaScript-enabled WebView. launchActivity puts the URL and a cancelable
 * flag into extras, and onCreate reads them back and loads the page; the flag decides whether Back
 * can close the screen.
 */
package es.renlarel.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import es.renlarel.app.R;

public class WebViewActivity extends Activity {

    private static final String EXTRA_URL = "Url";
    private static final String EXTRA_CANCELABLE = "Cancelable";

    private String url;
    private boolean cancelable = false;

    public static void launchActivity(String url, boolean cancelable, Activity activity) {
        // If a normal start throws, the same intent is retried with FLAG_ACTIVITY_NEW_TASK. A
        // second failure is swallowed, so the caller gets no signal that nothing opened.
        try {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra(EXTRA_URL, url);
            intent.putExtra(EXTRA_CANCELABLE, cancelable);
            activity.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(EXTRA_URL, url);
                intent.putExtra(EXTRA_CANCELABLE, cancelable);
                activity.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            url = getIntent().getStringExtra(EXTRA_URL);
            // Defaults to true when the extra is absent, unlike the field's false initial value;
            // launchActivity always sets it.
            cancelable = getIntent().getBooleanExtra(EXTRA_CANCELABLE, true);
            setContentView(R.layout.appbasic_webview_activity);
            WebView webView = findViewById(R.id.appbasic_webview);
            webView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // When not cancelable, Back is ignored and the page stays open.
        if (cancelable) {
            super.onBackPressed();
        }
    }
}
