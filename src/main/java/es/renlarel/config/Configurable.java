/*
 * Defines four typed getters that each look up a value by a key string and return a String,
 * boolean, int or long.
 */
package es.renlarel.config;

/**
 * Interface para objetos configurables
 * 
 */
public interface Configurable
{
  public String getString(String clave);

  public boolean getBoolean(String clave);

  public int getInt(String clave);

  public long getLong(String clave);
}
