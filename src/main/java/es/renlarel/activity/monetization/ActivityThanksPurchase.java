package es.renlarel.activity.monetization;

import android.os.Bundle;

import com.google.android.material.R;

import es.renlarel.activity.ActivityCommon;

/**
 * Esta activity contiene la ventana que mostramos cuando un usuario compra productos digitales.
 */
public class ActivityThanksPurchase extends ActivityCommon {

	/**
	 * Constructor sin parámetros.
	 */
	public ActivityThanksPurchase() {
		super();
	}

	/**
	 * Este método es utilizado para habilitar o deshabilitar la vibración háptica en la actividad.
	 *
	 * @return Un boolean que es true si la funcionalidad debe estar activa y false en otro caso.
	 */
	@Override
	public final boolean isHapticEnabled() {
		// Haptic feedback is always off on this screen, whatever the base class default.
		return false;
	}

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
		// The theme is set before setContentView so the inflated layout picks up the no-action-bar
		// theme.
		setTheme(R.style.Theme_AppCompat_DayNight_NoActionBar);
		setContentView(R.layout.app_activity_thanks_purchase);
		// Closing just finishes this activity, returning to the screen that started it.
		setClickListener(R.id.button_cerrar, view -> finish());
	}
}
