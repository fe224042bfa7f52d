/*
 * Stand-in for com.tencent.mmkv.MMKVLogLevel (MMKV, not served for the JVM): the log levels
 * that the project passes to MMKV.setLogLevel.
 */
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
