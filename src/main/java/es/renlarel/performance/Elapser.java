/*
 * Measures the wall-clock milliseconds since construction or the last reset and logs them at
 * verbose level under a tag. printReset logs the interval and then restarts it, and print(tag)
 * also replaces the stored tag for later calls.
 */
package es.renlarel.performance;

import android.util.Log;

public class Elapser {
	private long ini;
	private String tag;

	public Elapser(String tag) {
		this.tag = tag;
		reset();
	}

	@SuppressWarnings("StringConcatenationMissingWhitespace")
	public void print() {
		long fin = System.currentTimeMillis();
		long tiempo = fin - ini;
		Log.v(tag, "time = " + tiempo);
	}

	public void print(String tag) {
		this.tag = tag;
		print();
	}

	public void reset() {
		ini = System.currentTimeMillis();
	}

	public void printReset() {
		print();
		reset();
	}

	public void printReset(String tag) {
		print(tag);
		reset();
	}
}
