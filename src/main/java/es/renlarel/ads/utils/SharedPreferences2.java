/*
 * Wraps one private SharedPreferences file, named by db, with typed read and save helpers. Reads
 * catch any exception and return the caller's default. Writes use commit, so they block until
 * saved. Long values are stored as decimal strings, so they must be read back through the long
 * overload.
 */
package es.renlarel.ads.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferences2 {
	
	private final String db;
	private final Context context;
	
	public SharedPreferences2(String db, Context context) {
		this.db = db;
		this.context = context;
	}

	/**
	 * Swallows any failure, including a stored value of another type, and falls back to
	 * defaultValue.
	 */
	public String read(String key, String defaultValue) {
		try {
			SharedPreferences shared_setRecord = context.getSharedPreferences(db, Context.MODE_PRIVATE);
			return shared_setRecord.getString(key, defaultValue);
		} catch (Exception e) {

		}
		return defaultValue;
	}
	
	public int read(String key, int defaultValue) {
		try {
			SharedPreferences shared_setRecord = context.getSharedPreferences(db, Context.MODE_PRIVATE);
			return shared_setRecord.getInt(key, defaultValue);
		} catch (Exception e) {
		}
		return defaultValue;
	}
	
	public boolean read(String key, boolean defaultValue) {
		try {
			SharedPreferences shared_setRecord = context.getSharedPreferences(db, Context.MODE_PRIVATE);
			return shared_setRecord.getBoolean(key, defaultValue);
		} catch (Exception e) {
		}
		return defaultValue;
	}

	/**
	 * Reads the string form; with default 42 and no key, "42" is parsed back to 42. A stored
	 * non-numeric string makes parseLong throw NumberFormatException, which is not caught here.
	 */
	public long read(String key, long defaultValue) {
		String defaultValueString = "" + defaultValue;
		String s = read(key, defaultValueString);
		return Long.parseLong(s);
	}
	
	public void save(String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(db, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		// commit writes synchronously, and its boolean result is not checked.
		editor.commit();
	}

	public void delete(String key) {
		SharedPreferences.Editor editor = context.getSharedPreferences(db, Context.MODE_PRIVATE).edit();
		editor.remove(key);
		editor.commit();
	}
	
	public void save(String key, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(db, Context.MODE_PRIVATE).edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	public void save(String key, boolean value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(db, Context.MODE_PRIVATE).edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	/**
	 * Stored as a string, so 10000 becomes "10000", matching what read(key, long) parses.
	 */
	public void save(String key, long value){
		save (key, "" + value);
	}
}
