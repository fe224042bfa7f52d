package es.renlarel.config;

import es.renlarel.ads.listener.Anunciable;

/**
 * The getValue overload is chosen by the static type of default_value. Passing a literal of
 * another type selects a different getter.
 */
public interface RemoteConfiguration
{
  /**
   * Obtiene un valor entero de la configuración remota
   *
   * @param clave la clave del valor a obtener
   *
   * @return valor entero obtenido de la configuración remota
   */
  public int getValue(String clave, int default_value);

  /**
   * Obtiene un valor booleano de la configuración remota
   *
   * @param clave la clave del valor a obtener
   *
   * @return valor booleano obtenido de la configuración remota
   */
  public boolean getValue(String clave, boolean default_value);

  /**
   * Obtiene un valor alfanumérico de la configuración remota
   *
   * @param clave la clave del valor a obtener
   *
   * @return valor alfanumérico obtenido de la configuración remota
   */
  public String getValue(String clave, String default_value);

  /**
   * Returns the Anunciable tied to this configuration.
   */
  public Anunciable getAdsContainer();
}
