package es.renlarel.memory;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps one named preferences file, which is fetched on every call rather than held. The
 * two-argument constructor uses MODE_PRIVATE.
 */
public class SharedPreferences2
{
    private final Context context;
    private final String db;

    private final int mode;

    /**
     * Constructor
     * @param db Preferences file name
     * @param mode Mode
     * @param context Context
     */
    public SharedPreferences2(String db, int mode, Context context)
    {
        this.db = db;
        this.context = context;
        this.mode = mode;
    }

    /**
     * Constructor
     * @param db Preferences file name
     * @param context Context
     */
    public SharedPreferences2(String db, Context context)
    {
        this.db = db;
        this.context = context;
        this.mode = Context.MODE_PRIVATE;
    }

    /**
     * Read text
     * @param key Key
     * @param defaultIfNull Default text
     * @return Read text or DEFAULT_IF_NULL
     */
    public String read(String key, String defaultIfNull)
    {
        // Any exception yields the default, including a ClassCastException when the key holds
        // another type.
        try
        {
            return context.getSharedPreferences(db, mode).getString(key, defaultIfNull);
        } catch (Exception e) {
            return defaultIfNull;
        }
    }

    /**
     * Read int
     * @param key Key
     * @param defaultIfNull Default int
     * @return Read INT or DEFAULT_IF_NULL
     */
    public int read(String key, int defaultIfNull)
    {
        try
        {
            return context.getSharedPreferences(db, mode).getInt(key, defaultIfNull);
        } catch (Exception e)
        {
            return defaultIfNull;
        }
    }

    /**
     * Read boolean
     * @param key Key
     * @param defaultIfNull Default boolean
     * @return Read BOOLEAN or DEFAULT_IF_NULL
     */
    public boolean read(String key, boolean defaultIfNull)
    {
        try
        {
            return context.getSharedPreferences(db, mode).getBoolean(key, defaultIfNull);
        } catch (Exception e)
        {
            return defaultIfNull;
        }
    }

    /**
     * Read long (stored as text)
     * @param key Key
     * @param defaultIfNull Default long
     * @return Read long
     */
    public long read(String key, long defaultIfNull)
    {
        // Longs are stored as text, so this only finds values written by save(key, long). Stored
        // text that is not a number throws NumberFormatException, which is not caught here.
        return Long.parseLong(read(key, "" + defaultIfNull));
    }

    /**
     * Save a text
     * @param key Key
     * @param value Text
     */
    public void save(String key, String value)
    {
        // commit() writes synchronously on the calling thread before returning.
        SharedPreferences.Editor editor = context.getSharedPreferences(db, mode).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void delete(String key)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(db, mode).edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Guarda un int
     * @param key Key
     * @param value Int
     */
    public void save(String key, int value)
    {
        // Overloads are chosen by argument type: save(key, 5) stores an int and save(key, 5L)
        // stores text. Reading with a default of a different type returns that default.
        SharedPreferences.Editor editor = context.getSharedPreferences(db, mode).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Guarda un boolean
     * @param key Key
     * @param value Boolean
     */
    public void save(String key, boolean value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(db, mode).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Guarda un long como texto
     * @param key Key
     * @param value Long
     */
    public void save(String key, long value)
    {
        save(key, "" + value);
    }
}
