/*
 * Stores a user choice of automatic, dark or light theme in preferences under the key "TemaSelec"
 * and answers whether the dark look applies now. Both the setter and the getter reject values
 * other than the three constants; unknown stored values read as light. isDarkTheme reads the live
 * night-mode configuration on each call, so it follows later system changes.
 */
package es.renlarel.theme;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import es.renlarel.memory.SharedPreferences2;

@Deprecated
public class Theme2 {

	private final SharedPreferences2 sharedPreferences2;

	@Deprecated
	public Theme2(String db, Context context) {
		this.context = context;
		sharedPreferences2 = new SharedPreferences2(db, context);
	}

	public Theme2(SharedPreferences2 sharedPreferences2, Context context) {
		this.context = context;
		this.sharedPreferences2 = sharedPreferences2;
	}

	public Theme2(Context context) {
		this.context = context;
		sharedPreferences2 = new SharedPreferences2("theme", context);
	}

	public static final int TEMA_AUTO = 0;

	public static final int TEMA_OSCURO = 1;

	public static final int TEMA_CLARO = 2;
	private final Context context;

	private int getTemaSeleccionado() {
		// When nothing is stored, the default depends on the API level: automatic from Android 10
		// (Q) up, light below it. A stored value such as 5 falls back to light.
		int temaSelec = sharedPreferences2.read(CONSTANT_THEME, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? TEMA_AUTO : TEMA_CLARO);
		if (temaSelec != TEMA_AUTO && temaSelec != TEMA_CLARO && temaSelec != TEMA_OSCURO)
			temaSelec = TEMA_CLARO;
		return temaSelec;
	}

	public static final String CONSTANT_THEME = "TemaSelec";

	private void setTemaSeleccionado(int tema) {
		if (tema == TEMA_AUTO || tema == TEMA_CLARO || tema == TEMA_OSCURO)
			sharedPreferences2.save(CONSTANT_THEME, tema);
	}

	public void setDark() {
		setTemaSeleccionado(TEMA_OSCURO);
	}

	public void setLight() {
		setTemaSeleccionado(TEMA_CLARO);
	}

	public void setAuto() {
		setTemaSeleccionado(TEMA_AUTO);
	}

	public boolean isDark() {
		return getTemaSeleccionado() == TEMA_OSCURO;
	}

	public boolean isAuto() {
		return getTemaSeleccionado() == TEMA_AUTO;
	}

	public boolean isLight() {
		return getTemaSeleccionado() == TEMA_CLARO;
	}

	public boolean isAutoThemeAvailiable() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
	}

	public boolean isDarkTheme() {

		int theme = getTemaSeleccionado();

		// In automatic mode, a night mode that is neither yes nor no falls through to the final
		// comparison, which gives false because the theme is automatic.
		if (theme == TEMA_AUTO) {
			if(!isAutoThemeAvailiable()) return false;
			int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
			switch (currentNightMode) {
				case Configuration.UI_MODE_NIGHT_NO:
					return false;
				case Configuration.UI_MODE_NIGHT_YES:
					return true;
			}
		}

		return theme == TEMA_OSCURO;
	}
}
