package es.renlarel.app.memory;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Esta clase permite poder guardar ciertas informaciones en forma de lista de valores que se pueden recuperar cuando se desee.
 */

public class SharedPreferences2
{
	private final String db;
	private final Context context;
	
	/**
	 * Constructor.
	 *
	 * @param db nombre de la base de datos de preferencias a la que se quiere acceder.
	 */
	public SharedPreferences2(final String db, final Context context)
	{
		this.db = db;
		this.context = context;
	}
	
	/**
	 * Obtiene una variable de tipo 'String' de la base de datos.
	 *
	 * @param defaultValue Valor por defecto si no está la variable buscada en la base de datos.
	 * @param key          Clave o referencia para obtener una variable de tipo 'String'.
	 * @return El valor de la variable, si ha tenido algún problema devolverá el valor por defecto.
	 */
	public String read(String key, String defaultValue)
	{
		try
		{
			return this.context.getSharedPreferences(this.db, Context.MODE_PRIVATE).getString(key, defaultValue);
		}
		catch (Exception e)
		{
			return defaultValue;
		}
	}
	
	/**
	 * Obtiene una variable de tipo 'int' de la base de datos.
	 *
	 * @param defaultValue Valor por defecto si no está la variable buscada en la base de datos.
	 * @param key          Clave o referencia para obtener una variable de tipo 'int'.
	 * @return El valor de la variable, si ha tenido algún problema devolverá el valor por defecto.
	 */
	public int read(String key, int defaultValue)
	{
		try
		{
			return this.context.getSharedPreferences(this.db, Context.MODE_PRIVATE).getInt(key, defaultValue);
		}
		catch (Exception e)
		{
			return defaultValue;
		}
	}
	
	/**
	 * Obtiene una variable de tipo 'boolean' de la base de datos.
	 *
	 * @param defaultValue Valor por defecto si no está la variable buscada en la base de datos.
	 * @param key          Clave o referencia para obtener una variable de tipo 'boolean'.
	 * @return El valor de la variable, si ha tenido algún problema devolverá el valor por defecto.
	 */
	public boolean read(String key, boolean defaultValue)
	{
		try
		{
			return this.context.getSharedPreferences(this.db, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
		}
		catch (Exception e)
		{
			return defaultValue;
		}
	}
	
	/**
	 * Obtiene una variable de tipo 'long' de la base de datos, guardada como texto.
	 *
	 * @param defaultValue Valor por defecto si no está la variable buscada en la base de datos.
	 * @param key          Clave o referencia para obtener una variable de tipo 'long'.
	 * @return El valor de la variable.
	 */
	public long read(String key, long defaultValue)
	{
		return Long.parseLong(this.read(key, "" + defaultValue));
	}
	
	/**
	 * Guarda una variable de tipo 'String' en la base de datos.
	 *
	 * @param key   Clave o referencia para una variable de tipo 'String'.
	 * @param value Valor de la variable.
	 */
	public void save(String key, String value)
	{
		SharedPreferences.Editor spe = this.context.getSharedPreferences(this.db, Context.MODE_PRIVATE).edit();
		spe.putString(key, value);
		spe.commit();
	}

	/**
	 * Borra una variable de la base de datos.
	 *
	 * @param key   Clave o referencia de la variable.
	 */
	public void delete(String key)
	{
		SharedPreferences.Editor spe = this.context.getSharedPreferences(this.db, Context.MODE_PRIVATE).edit();
		spe.remove(key);
		spe.commit();
	}
	
	/**
	 * Guarda una variable de tipo 'int' en la base de datos.
	 *
	 * @param key   Clave o referencia para una variable de tipo 'int'.
	 * @param value Valor de la variable.
	 */
	public void save(String key, int value)
	{
		SharedPreferences.Editor spe = this.context.getSharedPreferences(this.db, Context.MODE_PRIVATE).edit();
		spe.putInt(key, value);
		spe.commit();
	}
	
	/**
	 * Guarda una variable de tipo 'boolean' en la base de datos.
	 *
	 * @param key   Clave o referencia para una variable de tipo 'boolean'.
	 * @param value Valor de la variable.
	 */
	public void save(String key, boolean value)
	{
		SharedPreferences.Editor spe = this.context.getSharedPreferences(this.db, Context.MODE_PRIVATE).edit();
		spe.putBoolean(key, value);
		spe.commit();
	}
	
	/**
	 * Guarda una variable de tipo 'long' en la base de datos, como texto.
	 *
	 * @param key   Clave o referencia para una variable de tipo 'long'.
	 * @param value Valor de la variable.
	 */
	public void save(String key, long value)
	{
		this.save(key, "" + value);
	}
}
