/*
 * Applies a light or dark look to an activity's status bar, navigation bar and system UI flags,
 * based on the Theme3 that a subclass returns. Subclasses supply the theme, the background and
 * dark colours, and a hook that applies a dark style. setContentView2 first decides on dark mode,
 * applies the dark style before the layout is inflated, recolours the bars through aplicarTema,
 * and only then notifies the listener. The isDarkTheme field keeps the last decision, so the
 * no-argument isDarkTheme() can report it without a context; it stays false until one of the
 * applying methods runs.
 */
package es.renlarel.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import es.renlarel.activity.listeners.ThemeListener;
import es.renlarel.theme.Theme3;

@SuppressWarnings("all")
public abstract class AppCompatActivity1 extends AppCompatActivity0 {

    /**
     * Returning null here makes every theme check report a light theme.
     */
    public abstract Theme3 getTheme2(Context pContext);
    public abstract int getColorFondo();
    public abstract int getColorPrimaryDark();
    public abstract void setDarkThemeStyle();
    /**
     * Written by aplicarTema, aplicarTemaConColorPrimary and setContentView2, and read by
     * isDarkTheme().
     */
    private boolean isDarkTheme = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public boolean isDarkTheme() {
        return isDarkTheme;
    }

    public boolean isDarkTheme(Context pContext) {
        // getTheme2 runs twice per check, so any work a subclass does in it is repeated.
        if (getTheme2(pContext) == null) return false;
        return getTheme2(pContext).isDarkTheme();
    }

    public void aplicarTemaConColorPrimary() {
        isDarkTheme = isDarkTheme(getContext2());
        Window window = getWindow();
        View decorView = window.getDecorView();
        // The status bar takes the primary dark colour and the navigation bar takes the background
        // colour; light status bar icons are always requested.
        aplicarTema(isDarkTheme,window,decorView,this,true,getColorPrimaryDark(),getColorFondo());
    }

    public void aplicarTema() {
        isDarkTheme = isDarkTheme(getContext2());
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Unlike aplicarTemaConColorPrimary, both bars get the background colour.
        aplicarTema(isDarkTheme,window,decorView,this,true,getColorFondo(), getColorFondo());
    }

    /**
     * Does nothing below API 23. From API 26 the decor view's system UI flags are replaced as a
     * whole, so an earlier setSystemUiVisibility call in this method is overwritten. On API 23 to
     * 25 the current flags are read and only the light status bar bit is toggled, which leaves the
     * others untouched. The dark theme always gets light icons.
     */
    public static void aplicarTema(boolean pIsDarkTheme,Window pVentana, View pDecorView, Context pContext,boolean pLightStatusBar,int pStatusBarColor,int pNavigationBarColor) {
        if (!pIsDarkTheme) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Adding this flag and clearing translucency lets the window draw the status bar
                // in the colour set below.
                pVentana.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                pVentana.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (pLightStatusBar) {
                    // Because this replaces every flag, on API 23 to 25 the read below sees only
                    // the light status bar bit.
                    pDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                pVentana.setStatusBarColor(pStatusBarColor);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    pVentana.setNavigationBarColor(pNavigationBarColor);
                    if (pLightStatusBar) {
                        pDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    } else {
                        // Only dark navigation icons are asked for here; the light status bar bit
                        // is left off, so status bar icons stay light.
                        pDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    }
                } else {
                    int visibilidad = pDecorView.getSystemUiVisibility();
                    pDecorView.setSystemUiVisibility(pLightStatusBar ? visibilidad | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : visibilidad & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pVentana.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                pVentana.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                pVentana.setStatusBarColor(pStatusBarColor);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    pVentana.setNavigationBarColor(pNavigationBarColor);
                    // Zero clears every system UI flag, including the light navigation bar bit, so
                    // both bars show light icons.
                    pDecorView.setSystemUiVisibility(0);
                } else {
                    int visibilidadEscritorio = pDecorView.getSystemUiVisibility();
                    pDecorView.setSystemUiVisibility(visibilidadEscritorio & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
    }

    public void setContentView2(int layoutResID) {
        setContentView2(layoutResID,true,null);
    }

    public void setContentView2(int layoutResID,boolean aplicarTemaNuestro) {
        setContentView2(layoutResID,aplicarTemaNuestro,null);
    }

    public void setContentView2(int layoutResID, ThemeListener pThemeListener) {
        setContentView2(layoutResID,true,pThemeListener);
    }

    public void setContentView2(int pLayoutResID, boolean pAplicarTemaNuestro,ThemeListener pThemeListener) {
        // Deciding before setContentView lets the style from setDarkThemeStyle take effect when
        // the layout is inflated.
        isDarkTheme = isDarkTheme(getContext2());
        if (isDarkTheme) {
            setDarkThemeStyle();
        }
        setContentView(pLayoutResID);
        if (pAplicarTemaNuestro) {
            // aplicarTema asks getTheme2 for the theme again instead of reusing the value computed
            // above.
            aplicarTema();
        }
        if (isDarkTheme) {
            // The listener is optional and is called only for the dark theme, after the layout and
            // bar colours are in place.
            if (pThemeListener != null) pThemeListener.onDarkTheme();
        }
    }
}
