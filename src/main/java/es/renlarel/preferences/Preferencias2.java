/*
 * Key-value storage built on MMKV, with one instance per named database and "default" used when
 * none is given. initialize must run before any read or write, and it routes MMKV's native library
 * loading through SoLoader. Every access opens the database by id in multi-process mode through
 * getMMKV, so instance methods and the static getValue/setValue methods see the same data for the
 * same db. String arrays are stored as string sets with an index prefix and rebuilt in order on
 * read.
 */
package es.renlarel.preferences;

import android.content.Context;

import com.facebook.soloader.SoLoader;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("DefaultFileTemplate")
public class Preferencias2 {

	/**
	 * Used whenever a null database id is supplied.
	 */
	private static final String CONSTANT_DEFAULT_DB = "default";
	private final String db;

	/**
	 * Call this before any other method, for example at app start. MMKV logging is limited to
	 * errors.
	 */
	public static void initialize(Context contexto) {
		/* SoLoader se inicia antes de MMKV, que carga sus librerias a traves de el */
		SoLoader.init(contexto, false);
		MMKV.initialize(contexto, new MMKV.LibLoader() {
			public void loadLibrary(String libName) {
				SoLoader.loadLibrary(libName);
			}
		});
		MMKV.setLogLevel(MMKVLogLevel.LevelError);
	}

	/**
	 * Probes the storage with a dummy read. If it throws IllegalStateException, as MMKV does when
	 * used before initialization, initialize is run and any failure there is ignored. Other
	 * exceptions are ignored as well.
	 */
	public static void checkInitializacion(Context context) {
		try {
			Preferencias2 pref = new Preferencias2();
			pref.read("check_mmkv", false);
		} catch (Exception e) {
			if (e instanceof IllegalStateException) {
				try {
					initialize(context);
				} catch (Exception ignoreOptional) {
				}
			}
		}
	}

	@SuppressWarnings("unused")
	public Preferencias2() {
		this.db = CONSTANT_DEFAULT_DB;
	}

	/**
	 * The context is not used, and the default database is chosen.
	 */
	public Preferencias2(Context context) {
		this.db = CONSTANT_DEFAULT_DB;

	}

	public Preferencias2(String db) {
		if (db == null) {
			db = CONSTANT_DEFAULT_DB;
		}
		this.db = db;
	}

	@SuppressWarnings("unused")
	public Preferencias2(String db, Context context) {
		if (db == null) {
			db = CONSTANT_DEFAULT_DB;
		}
		this.db = db;
	}

	public void save(String key, int value) {
		MMKV mmkv = getMMKV(db);
		mmkv.putInt(key, value);
	}

	public void save(String key, String value) {
		MMKV mmkv = getMMKV(db);
		mmkv.putString(key, value);
	}

	public void save(String key, long value) {
		MMKV mmkv = getMMKV(db);
		mmkv.putLong(key, value);
	}

	public void save(String key, boolean value) {
		MMKV mmkv = getMMKV(db);
		mmkv.putBoolean(key, value);

	}

	public void save(String key, Set<String> value) {
		MMKV mmkv = getMMKV(db);
		mmkv.putStringSet(key, value);
	}

	/* Cada elemento se guarda como "indice>valor" para poder recuperar el orden */
	public void save(String key, String[] value) {
		// A set is used because MMKV stores string sets, not arrays. The index prefix keeps both
		// order and duplicates, so {"a","a"} is stored as {"0>a","1>a"}.
		Set<String> valor = new HashSet<>();

		for (int i = 0; i < value.length; i++) {
			valor.add(i + ">" + value[i]);
		}

		MMKV mmkv = getMMKV(db);
		mmkv.putStringSet(key, valor);
	}

	public int read(String key, int defaultValue) {
		MMKV mmkv = getMMKV(db);
		return mmkv.getInt(key, defaultValue);
	}

	public String read(String key, String defaultValue) {
		MMKV mmkv = getMMKV(db);
		return mmkv.getString(key, defaultValue);
	}

	public long read(String key, long defaultValue) {
		MMKV mmkv = getMMKV(db);
		return mmkv.getLong(key, defaultValue);
	}

	public boolean read(String key, boolean defaultValue) {
		MMKV mmkv = getMMKV(db);
		return mmkv.getBoolean(key, defaultValue);
	}

	public Set<String> read(String key, Set<String> defaultValue) {
		MMKV mmkv = getMMKV(db);
		return mmkv.getStringSet(key, defaultValue);
	}

	@SuppressWarnings("UnusedAssignment")
	public String[] read(String key, String[] defaultValue) {
		String[] value = defaultValue;
		MMKV mmkv = getMMKV(db);
		// Reading with a null default tells an absent key apart from a stored one.
		Set<String> data = mmkv.getStringSet(key, null);

		if (data == null) {
			return value;
		} else {
			try {
				// Each entry is split at the first ">" only, so the text may itself contain ">":
				// {"1>b","0>a>c"} gives ["a>c","b"]. An entry without ">", with a non-numeric
				// index, or with an index not below the set size raises an exception, and then the
				// whole defaultValue is returned.
				value = new String[data.size()];
				for (String d : data) {
					String[] d2 = d.split(">", 2);
					value[Integer.parseInt(d2[0])] = d2[1];
				}
			} catch (Exception e) {
				return defaultValue;
			}
		}

		return value;
	}

	/**
	 * A null id maps to the default database. MULTI_PROCESS_MODE lets several processes of the app
	 * read and write the same store.
	 */
	public static MMKV getMMKV(String db) {
		if (db == null) {
			db = CONSTANT_DEFAULT_DB;
		}
		return MMKV.mmkvWithID(db, MMKV.MULTI_PROCESS_MODE);
	}

	@SuppressWarnings("unused")
	public static int getValue(String db, String key, int defaultValue) {
		MMKV mmkv = getMMKV(db);
		return mmkv.getInt(key, defaultValue);
	}

	@SuppressWarnings("unused")
	public static String getValue(String db, String key, String defaultValue) {
		MMKV mmkv = getMMKV(db);
		return mmkv.getString(key, defaultValue);
	}

	@SuppressWarnings("unused")
	public static long getValue(String db, String key, long defaultValue) {
		MMKV mmkv = getMMKV(db);
		return mmkv.getLong(key, defaultValue);
	}

	@SuppressWarnings("unused")
	public static Set<String> getValue(String db, String key, Set<String> defaultValue) {
		MMKV mmkv = getMMKV(db);
		return mmkv.getStringSet(key, defaultValue);
	}

	@SuppressWarnings("unused")
	public static boolean getValue(String db, String key, boolean defaultValue) {
		MMKV mmkv = getMMKV(db);
		return mmkv.getBoolean(key, defaultValue);
	}

	/**
	 * The static setters write straight to any named database without creating an instance.
	 */
	public static void setValue(String db, String key, int value) {
		MMKV mmkv = getMMKV(db);
		mmkv.putInt(key, value);
	}

	@SuppressWarnings("SameParameterValue")
	public static void setValue(String db, String key, String value) {
		MMKV mmkv = getMMKV(db);
		mmkv.putString(key, value);
	}

	public static void setValue(String db, String key, long value) {
		MMKV mmkv = getMMKV(db);
		mmkv.putLong(key, value);
	}

	public static void setValue(String db, String key, boolean value) {
		MMKV mmkv = getMMKV(db);
		mmkv.putBoolean(key, value);
	}

	public static void setValue(String db, String key, Set<String> value) {
		MMKV mmkv = getMMKV(db);
		mmkv.putStringSet(key, value);
	}
}
