/*
 * Wraps one private Android preferences file, named by db, with typed read and save calls keyed by
 * string. Each call fetches the file from the context again. Reads return the supplied default
 * when the key is absent or holds another type, and writes commit synchronously. Longs are stored
 * as decimal strings, so they round-trip only through the long or string overloads.
 */
package es.renlarel.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferences2 {

    private final String db;
    private final Context context;

    public SharedPreferences2(String db, Context context) {
        this.db = db;
        this.context = context;
    }

    public String read(String key, String d) {
        try {
            SharedPreferences pref = context.getSharedPreferences(db, Context.MODE_PRIVATE);
            // A stored value of another type throws ClassCastException, which is caught, so d
            // stays the default.
            d = pref.getString(key, d);
        } catch (Exception ex) {
        }
        return d;
    }
    public int read(String key, int d) {
        try {
            SharedPreferences pref = context.getSharedPreferences(db, Context.MODE_PRIVATE);
            d = pref.getInt(key, d);
        } catch (Exception ex) {
        }
        return d;
    }

    public boolean read(String key, boolean d) {
        try {
            SharedPreferences pref = context.getSharedPreferences(db, Context.MODE_PRIVATE);
            d = pref.getBoolean(key, d);
        } catch (Exception ex) {
        }
        return d;
    }

    public long read(String key, long d) {
        // Reads the string form: default 0 becomes "0" and parses back to 0. A stored non-numeric
        // string makes parseLong throw out of this method.
        return Long.parseLong(read(key, d + ""));
    }

    public void save(String key, String value) {
        SharedPreferences pref = context.getSharedPreferences(db, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        // commit writes synchronously, and its boolean result is ignored.
        editor.commit();
    }

    public void delete(String key) {
        SharedPreferences pref = context.getSharedPreferences(db, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(key);
        editor.commit();
    }

    public void save(String key, int value) {
        SharedPreferences pref = context.getSharedPreferences(db, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void save(String key, boolean value) {
        SharedPreferences pref = context.getSharedPreferences(db, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
    public void save(String key, long value) {
        // 42L is stored as the string "42", not as a preferences long.
        save(key, value + "");
    }

}
