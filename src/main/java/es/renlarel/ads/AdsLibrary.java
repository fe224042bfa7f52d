package es.renlarel.ads;

import android.content.Context;

import es.renlarel.ads.sdk.provider.YandexInitializationLock;
import es.renlarel.preferences.Preferencias2;

public class AdsLibrary {
  /**
   * Debe llamarse a estre metodo en el Application Base de la App
   * */
  public static void OnAppCreation(final Context app) {
    // The ad lock call needs only a Context, so it can run from the application class before any
    // activity exists.
    YandexInitializationLock.lockYandex(app);
  }

  /**
   * Al iniciar la Aplicación es necesario llamar a este metodo para cargar
   * los datos de control del SDK
   * */
  public static void initialize(final Context context) {
    // Preferencias2 is initialized before its initialization check runs. Keep this order.
    Preferencias2.initialize(context);
    Preferencias2.checkInitializacion(context);
  }
}
