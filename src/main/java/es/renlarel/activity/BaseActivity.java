/*
 * Lets subclasses force a UI language by returning a code from getCustomLenguaje;
 * attachBaseContext then wraps the base context through changeLang. That method builds a new
 * configuration context only when the code is non-empty and differs from the current first
 * locale's language, and it also sets the JVM default Locale.
 */
package es.renlarel.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity2S {

    @Override
    protected void attachBaseContext(Context newBase) {
    // Runs before the activity has resources, so an override must not depend on state initialised
    // later in onCreate.
    String idiomaCustom = getCustomLenguaje();
    if(idiomaCustom!=null) {
        super.attachBaseContext(changeLang(newBase, idiomaCustom));
    }else{
        super.attachBaseContext(newBase);
    }
    }

    /**
     * Devuelve el idioma a cambiar (En, Es,etc.)
     * @return codigo de lenguaje
     */
    protected String getCustomLenguaje(){
        return null;
    }

    public static ContextWrapper changeLang(Context context, String lang) {

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();

        Locale newLocale = null;
        Locale oldLocale = getLocale(configuration);

        // For example, a current locale of "es" with lang "en" yields a new context, while lang
        // "es" or "" only wraps the original context.
        if (!lang.equals("") && !oldLocale.getLanguage().equals(lang)) {
            newLocale = new Locale(lang);
            Locale.setDefault(newLocale);
            // Mutates the Configuration object returned by the resources before
            // createConfigurationContext reads it.
            setLocale(configuration, newLocale);

            context = context.createConfigurationContext(configuration);
        }

        return new ContextWrapper(context);
    }

    @SuppressWarnings("deprecation")
    public static void setLocale(Configuration config, Locale target) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(target);
        } else {
            config.locale = target;
        }
    }

    @SuppressWarnings("deprecation")
    public static Locale getLocale(Configuration config) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N the first entry of the locale list stands in for the single legacy
            // locale field.
            return config.getLocales().get(0);

        } else {
            return config.locale;
        }
    }

}
