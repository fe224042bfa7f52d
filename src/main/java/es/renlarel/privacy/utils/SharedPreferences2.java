/*
 * Wraps Android SharedPreferences stored under one file name, giving typed read and save overloads
 * plus delete. Each call fetches the preferences with MODE_PRIVATE afresh and writes synchronously
 * through commit, so no state is kept beyond the name and the context. Long values are stored as
 * their decimal text, so they share the string slot of a key rather than a native long entry.
 */
package es.renlarel.privacy.utils;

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
	 * Any exception from the lookup, such as a value of another type stored under KEY, leaves the
	 * caller's default as the result.
	 */
	public String read(String KEY, String DEFAULT) {
		String ret = DEFAULT;
		try {
			SharedPreferences prefs = context.getSharedPreferences(db, Context.MODE_PRIVATE);
			ret = prefs.getString(KEY, DEFAULT);
		} catch (Exception e) {}
		return ret;
	}

	public int read(String KEY, int DEFAULT) {
		int ret = DEFAULT;
		try {
			SharedPreferences prefs = context.getSharedPreferences(db, Context.MODE_PRIVATE);
			ret = prefs.getInt(KEY, DEFAULT);
		} catch (Exception e) {}
		return ret;
	}

	public boolean read(String KEY, boolean DEFAULT) {
		boolean ret = DEFAULT;
		try {
			SharedPreferences prefs = context.getSharedPreferences(db, Context.MODE_PRIVATE);
			ret = prefs.getBoolean(KEY, DEFAULT);
		} catch (Exception e) {}
		return ret;
	}

	public long read(String KEY, long DEFAULT) {
		// Goes through the string overload: the default becomes text, e.g. 30 becomes "30", and
		// the stored or default text is parsed back. Stored text that is not a number makes
		// parseLong throw here.
		return Long.parseLong(read(KEY, DEFAULT + ""));
	}

	public void save(String KEY, String VALOR) {
		SharedPreferences prefs = context.getSharedPreferences(db, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(KEY, VALOR);
		editor.commit();
	}

	public void delete(String KEY) {
		SharedPreferences prefs = context.getSharedPreferences(db, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(KEY);
		editor.commit();
	}

	public void save(String KEY, int VALOR) {
		SharedPreferences prefs = context.getSharedPreferences(db, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(KEY, VALOR);
		editor.commit();
	}

	public void save(String KEY, boolean VALOR) {
		SharedPreferences prefs = context.getSharedPreferences(db, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(KEY, VALOR);
		editor.commit();
	}

	public void save(String KEY, long VALOR) {
		save(KEY, VALOR + "");
	}

}
