package es.renlarel.activity.monetization;

import android.os.Bundle;

import com.google.android.material.R;

import es.renlarel.activity.ActivityCommon;

/**
 * Esta activity contiene la ventana que mostramos cuando un usuario realiza una donación.
 */
public class ActivityThanksDonation extends ActivityCommon {

	/**
	 * Este método notifica cuando se produce un error de cualquier tipo en la aplicación.
	 *
	 * @param e La excepción a registrar.
	 */
	@Override
	public final void reportError(final Throwable e) {
		// Errors are only printed to standard error and are not reported anywhere else.
		e.printStackTrace();
	}

	/**
	 * Callback de la activity.
	 * Este método es invocado cuando la activity se crea y establece el layout XML como contenido de la misma.
	 *
	 * @param savedInstanceState El objeto Bundle que contiene los parámetros necesarios para establecer el estado de la instancia.
	 */
	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is set before setContentView so the inflated layout uses the no-action-bar
		// theme.
		setTheme(R.style.Theme_AppCompat_DayNight_NoActionBar);
		setContentView(R.layout.app_activity_thanks_donation);
		// Closing just finishes this activity, returning to the screen that started it.
		setClickListener(R.id.button_cerrar, view -> finish());
	}
}
