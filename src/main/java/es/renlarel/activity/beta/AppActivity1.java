package es.renlarel.activity.beta;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import es.renlarel.activity.listeners.ThemeListener;
import es.renlarel.theme.Theme3;

/**
 * Base activity that takes the dark or light choice from the subclass's Theme3 and colours the
 * system bars to match.
 */
public abstract class AppActivity1 extends AppActivity0 {

    private boolean isDarkTheme = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public boolean isDarkTheme(){
        return isDarkTheme;
    }
    /**
     * A null theme counts as light. getTheme2 is called twice, so it must give the same answer
     * both times.
     */
    public boolean isDarkTheme(Context context){
        if (getTheme2(context)==null)
            return false;
        else
            return getTheme2(context).isDarkTheme();
    }

    public void aplicarTemaConColorPrimary(){
        isDarkTheme = isDarkTheme(getContext2());
        Window window = getWindow();
        View decorView = window.getDecorView();
        aplicarTema(isDarkTheme, window, decorView, this, true, getColorPrimaryDark(), getColorFondo());
    }

    /**
     * The background colour is passed as colorPrimaryDark too, so both bars get the same colour
     * here.
     */
    public void aplicarTema(){
        isDarkTheme = isDarkTheme(getContext2());
        Window window = getWindow();
        View decorView = window.getDecorView();
        aplicarTema(isDarkTheme, window, decorView, this, true, getColorFondo(), getColorFondo());
    }

    /**
     *
     * Aplica el tema a una actividad.
     * Requiere API nivel 23 para actuar (comprobado en la función).
     *
     * @param isDarkTheme Si se aplica el tema oscuro
     * @param window Ventana de la actividad
     * @param decorView Vista decorada de la ventana
     * @param lightStatusBar Si la barra de estado (y en Android 8+ la de navegación en el tema claro)
     *                       usa iconos oscuros. El tema oscuro usa siempre iconos claros.
     * @param colorPrimaryDark Color que se usará en la barra de estado.
     * @param backgroundColor Color que se usará en la barra de navegación (Android 8+).
     */
    public static void aplicarTema(boolean isDarkTheme, Window window, View decorView, Context context,
                                   boolean lightStatusBar, int colorPrimaryDark, int backgroundColor) {

        // Below API 23 neither branch does anything, so the window keeps its default bars.
        if (!isDarkTheme) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (lightStatusBar) { //Para darle visibilidad a la barra de arriba (primera linea) y que no comparta color con el padre
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                window.setStatusBarColor(colorPrimaryDark);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //Si es android 8+

                    window.setNavigationBarColor(backgroundColor);
                    if (lightStatusBar) {
                        // This replaces the whole visibility value, so flags set earlier,
                        // including the one at the line above, are overwritten, not merged.
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    }else{
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    }
                }else{//Si no es android 8+

                    // Read, modify and write, so only the light status bar bit changes and other
                    // visibility flags stay.
                    int visibilidad = decorView.getSystemUiVisibility();
                    if (lightStatusBar) {
                        decorView.setSystemUiVisibility(visibilidad | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }else{
                        decorView.setSystemUiVisibility(visibilidad & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
                    }
                }
            }
        } else { //Establecer tema oscuro
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //En Android M o superior
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(colorPrimaryDark);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //Si es android 8+
                    window.setNavigationBarColor(backgroundColor);
                    // The whole value is replaced, so on 8+ the dark theme clears both light
                    // flags: light icons on both dark bars.
                    decorView.setSystemUiVisibility(0);
                }else{//Si no es android 8+

                    int visibilidad = decorView.getSystemUiVisibility();
                    decorView.setSystemUiVisibility(visibilidad & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
                }
            }
        }

    }

    public void setContentView2(int layoutResID) {
        setContentView2(layoutResID, true, null);
    }
    public void setContentView2(int layoutResID, boolean aplicarTemaConEmplazamiento) {
        setContentView2(layoutResID, aplicarTemaConEmplazamiento, null);
    }
    public void setContentView2(int layoutResID, ThemeListener themeListener) {
        setContentView2(layoutResID, true, themeListener);
    }
    /**
     * setDarkThemeStyle runs before setContentView so it takes effect before the layout is
     * inflated. The bars are coloured afterwards.
     */
    public void setContentView2(int layoutResID, boolean aplicarTemaConEmplazamiento, ThemeListener themeListener) {

        isDarkTheme = isDarkTheme(getContext2());
        if (isDarkTheme)
            setDarkThemeStyle();
        setContentView(layoutResID);
        if (aplicarTemaConEmplazamiento)
            aplicarTema();
        // The listener is optional and is only told about the dark theme. The light theme gets no
        // callback.
        if (isDarkTheme) {
            if (themeListener != null)
                themeListener.onDarkTheme();
        }
    }

    public abstract Theme3 getTheme2(Context context);
    public abstract void setDarkThemeStyle();
    public abstract int getColorPrimaryDark();
    public abstract int getColorFondo();

}
