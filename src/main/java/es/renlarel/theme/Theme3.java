/*
 * Keeps a user choice of automatic, dark or light theme in a "theme" preferences store and tells
 * whether the dark look applies. The night mode is captured once in the constructor, so
 * isDarkTheme reflects the configuration at construction time rather than later changes. The
 * constructor also saves the default choice on first use, so later reads find a stored value.
 */
package es.renlarel.theme;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import es.renlarel.preferences.Preferencias2;

public class Theme3 {

	private final Preferencias2 preferencias2;
	private final int currentNightMode;

	public Theme3(Context context) {
		preferencias2 = new Preferencias2("theme", context);
		currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
		// The sentinel -99 means no value is stored yet; the saved default is automatic on Android
		// 10 and up, light below.
		if(preferencias2.read(CONSTANT_THEME, -99) == -99) setTemaSeleccionado(isAutoThemeAvailiable() ? TEMA_AUTO : TEMA_CLARO); // Por defecto configuramos automatico si está disponible
	}

	public static final int TEMA_AUTO = 0;

	public static final int TEMA_OSCURO = 1;

	public static final int TEMA_CLARO = 2;

	private int getTemaSeleccionado() {
		// Stored values outside the three constants read as light, e.g. 7 gives TEMA_CLARO.
		int temaSelec = preferencias2.read(CONSTANT_THEME, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? TEMA_AUTO : TEMA_CLARO);
		if (temaSelec != TEMA_AUTO && temaSelec != TEMA_CLARO && temaSelec != TEMA_OSCURO)
			temaSelec = TEMA_CLARO;
		return temaSelec;
	}

	public static final String CONSTANT_THEME = "TemaSelec";

	private void setTemaSeleccionado(int tema) {
		if (tema == TEMA_AUTO || tema == TEMA_CLARO || tema == TEMA_OSCURO)
			preferencias2.save(CONSTANT_THEME, tema);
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

		if (theme == TEMA_AUTO) {
			if(!isAutoThemeAvailiable()) return false;
			// An undefined night mode matches neither case and falls through, so the automatic
			// theme reports false.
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
