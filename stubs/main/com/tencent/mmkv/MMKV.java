/*
 * Stand-in for com.tencent.mmkv.MMKV (Tencent MMKV, whose real store needs Android native code):
 * only the members the project calls. A real key-value store per id, kept in one file per id
 * under <files dir>/mmkv/. Each call reads the file and each write rewrites it, so several
 * instances and processes see the same values.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static final Object LOCK = new Object();
    private static File rootDir;
    private static MMKVLogLevel logLevel = MMKVLogLevel.LevelInfo;

    private final File file;

    private MMKV(File file) {
        this.file = file;
    }

    /** The stand-in has no native library, so the loader is not needed. Returns the root folder. */
    public static String initialize(Context context, LibLoader loader) {
        synchronized (LOCK) {
            rootDir = new File(context.getFilesDir(), "mmkv");
            rootDir.mkdirs();
            return rootDir.getAbsolutePath();
        }
    }

    /**
     * Only LevelNone has an effect here: it silences the read and write failures that log prints
     * to standard error. Real MMKV passes the level to its native logger.
     */
    public static void setLogLevel(MMKVLogLevel level) {
        logLevel = level;
    }

    /**
     * The mode is ignored, so every id is guarded only by this process's LOCK. Real MMKV takes a
     * file lock across processes in MULTI_PROCESS_MODE.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        synchronized (LOCK) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            return new MMKV(new File(rootDir, mmapID));
        }
    }

    public boolean putInt(String key, int value) {
        return put(key, value);
    }

    public boolean putLong(String key, long value) {
        return put(key, value);
    }

    public boolean putBoolean(String key, boolean value) {
        return put(key, value);
    }

    public boolean putString(String key, String value) {
        return put(key, value);
    }

    public boolean putStringSet(String key, Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }

    public int getInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Long ? (Long) v : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        Object v = get(key);
        return v instanceof Set ? (Set<String>) v : defaultValue;
    }

    private Object get(String key) {
        synchronized (LOCK) {
            return load().get(key);
        }
    }

    private boolean put(String key, Object value) {
        synchronized (LOCK) {
            Map<String, Object> map = load();
            if (value == null) {
                map.remove(key);
            } else {
                map.put(key, value);
            }
            return save(map);
        }
    }

    // File format: entry count, then per entry the key, a type letter and the value.
    private Map<String, Object> load() {
        Map<String, Object> map = new LinkedHashMap<>();
        if (!file.exists()) {
            return map;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                String key = in.readUTF();
                char type = in.readChar();
                switch (type) {
                    case 'i': map.put(key, in.readInt()); break;
                    case 'l': map.put(key, in.readLong()); break;
                    case 'b': map.put(key, in.readBoolean()); break;
                    case 's': map.put(key, readString(in)); break;
                    default:
                        Set<String> set = new HashSet<>();
                        for (int j = in.readInt(); j > 0; j--) {
                            set.add(readString(in));
                        }
                        map.put(key, set);
                }
            }
        } catch (IOException e) {
            log("MMKV: cannot read " + file + ": " + e);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    private boolean save(Map<String, Object> map) {
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeInt(map.size());
            for (Map.Entry<String, Object> e : map.entrySet()) {
                out.writeUTF(e.getKey());
                Object v = e.getValue();
                if (v instanceof Integer) {
                    out.writeChar('i');
                    out.writeInt((Integer) v);
                } else if (v instanceof Long) {
                    out.writeChar('l');
                    out.writeLong((Long) v);
                } else if (v instanceof Boolean) {
                    out.writeChar('b');
                    out.writeBoolean((Boolean) v);
                } else if (v instanceof String) {
                    out.writeChar('s');
                    writeString(out, (String) v);
                } else {
                    Set<String> set = (Set<String>) v;
                    out.writeChar('S');
                    out.writeInt(set.size());
                    for (String s : set) {
                        writeString(out, s);
                    }
                }
            }
        } catch (IOException e) {
            log("MMKV: cannot write " + file + ": " + e);
            return false;
        }
        return tmp.renameTo(file);
    }

    // Strings of any length: the UTF-8 byte count, then the bytes.
    private static void writeString(DataOutputStream out, String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static void log(String message) {
        if (logLevel != MMKVLogLevel.LevelNone) {
            System.err.println(message);
        }
    }
}
