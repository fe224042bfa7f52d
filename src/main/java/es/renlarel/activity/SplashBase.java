/*
 * Launch screen base that either shows the splash through SplashWrapper, when a splash theme is
 * given and the API level is above 21, or sets a plain layout themed from the saved light or dark
 * preference. Any throw during setup calls onFallback. Either way a SplashTimer is then started on
 * a background thread with the start time and the chosen mode.
 */
package es.renlarel.activity;

import splash.SplashWrapper;

import conditions.SwitchCallback;

import compat.SplashController;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import com.google.android.gms.internal.ads.s0_2;
import com.tencent.mmkv.MMKV;

import enums.EnumValues;

import handlers.SplashTimer;

public abstract class SplashBase extends Activity {

    public static final int DEFAULT_THEME = 0;

    public abstract void onPrepare();

    public abstract void onFinish() ;

    public abstract void onFallback() ;

    public abstract Integer getThemeRes();

    public abstract Integer getLightThemeRes();

    public abstract Integer getDarkThemeRes();

    public abstract int getLayoutRes();

    public SplashWrapper splashScreen;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Computed once and used for both setup and the timer, so the two paths never mix.
        boolean enableSplashScreen = getThemeRes() != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP;

        try {

            requestWindowFeature(Window.FEATURE_NO_TITLE);

            if (enableSplashScreen) {
                // Created and installed before super.onCreate and before any theme change.
                splashScreen = new SplashWrapper(this);
                ((SplashController) splashScreen.controller)
                        .install();
            }

            super.onCreate(savedInstanceState);

            if (!enableSplashScreen) {

                boolean isDarkTheme = false;

                // Same mapping as ActivityBase.isDarkTheme, read straight from the
                // "preferencias_app" store. Follow-system mode below API 29, or with night mode no
                // or undefined, keeps the light theme.
                int androidTheme = MMKV.d("preferencias_app").getInt("theme", 0);

                // 1 follows the system night mode, 3 forces the dark theme
                int themeKey = 1;
                for (int key : EnumValues.values(3)) {
                    if (s0_2.b(key) != androidTheme) {
                        continue;
                    }
                    themeKey = key;
                    break;
                }

                if (themeKey == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        int currentNightMode = getResources().getConfiguration().uiMode
                                & Configuration.UI_MODE_NIGHT_MASK;
                        switch (currentNightMode) {
                            case Configuration.UI_MODE_NIGHT_NO:
                                break;
                            case Configuration.UI_MODE_NIGHT_YES:
                                isDarkTheme = true;
                                break;
                            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                        }
                    }
                } else {
                    isDarkTheme = themeKey == 3;
                }

                if (isDarkTheme) {
                    Integer darkThemeRes = getDarkThemeRes();
                    if (darkThemeRes != null) {
                        setTheme(darkThemeRes);
                    }
                } else {
                    Integer lightThemeRes = getLightThemeRes();
                    if (lightThemeRes != null) {
                        setTheme(lightThemeRes);
                    }
                }
            } else {
                // The splash theme replaces the window's theme, with no light or dark choice.
                setTheme(getThemeRes());
            }

            if (enableSplashScreen) {

                ((SplashController) splashScreen.controller).setKeepCondition(new SwitchCallback(28));

            } else {

                // Requested again before setContentView, because window features must be set
                // before content is added.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(getLayoutRes());

            }

        } catch (Throwable ignored) {
            // Any failure, including one from a subclass theme or layout id, calls onFallback and
            // then still falls through to start the timer.
            onFallback();
        }

        long now = System.currentTimeMillis();

        ActivityCommon.runInBackground(new SplashTimer(this, now, enableSplashScreen));
    }
}
