/*
 * Dumps an Android Bundle, such as notification extras, as an indented text tree to the verbose
 * log. print passes the bundle to genera at depth 0, and genera walks each key, formats the value
 * types it knows, and recurses into nested Bundles, Bundle arrays and the extras of Notification
 * arrays with nivel raised by one.
 */
package es.renlarel.notification;

import android.app.Notification;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

@SuppressWarnings({"StringConcatenationMissingWhitespace", "ForLoopReplaceableByForEach"})
public class LogNotification {

	public static void print(String tag, Bundle extras) {
		Log.v(tag, "-\n\n" + genera(extras, 0));
	}

	// Each line at depth nivel is prefixed by "|" plus two dashes per level, so a key at nivel 2
	// starts with "|----". Nested output is wrapped in blank lines so it stands apart from its
	// parent key.
	public static String genera(Bundle extras, int nivel) {
		StringBuilder sb = new StringBuilder();
		if (nivel > 0) {
			sb.append("\n");
		}
		for (String clave : extras.keySet()) {
			Object data = extras.get(clave);
			String tipo = data == null ? "null" : data.getClass().getSimpleName();

			String valor = "";
			// The switch matches the exact simple class name, so subclasses and unlisted types
			// keep an empty valor and print only the key and type.
			switch (tipo) {
				case "String":
					valor = " \"" + data + "\"";
					break;
				case "Integer":
					valor = " " + data;
					break;
				case "Long":
					valor = " " + data;
					break;
				case "Boolean":
					valor = " " + (((Boolean) data) ? "true" : "false");
					break;
				case "Parcelable[]":
					valor = "";
					Parcelable[] arrayData = (Parcelable[]) data;
					int i = 0;
					// The counter i only advances for Bundle or Notification elements, so other
					// parcelables are skipped without using up an index.
					for (Parcelable p : arrayData) {
						if (p instanceof Bundle) {
							valor += "\n[" + i + "]";
							valor += genera((Bundle) p, nivel + 1);
						} else if (p instanceof Notification) {
							valor += "\n[" + i + "]";
							valor += genera(((Notification) p).extras, nivel + 1);
						} else {
							continue;
						}
						i++;
					}
					break;
				case "CharSequence[]":
					valor = "";
					CharSequence[] arrayChar = (CharSequence[]) data;
					for (CharSequence s : arrayChar) {
						valor += " \"" + s.toString() + "\",";
					}
					break;
				case "String[]":
					valor = "";
					String[] arrayString = (String[]) data;
					for (String s : arrayString) {
						valor += " \"" + s + "\",";
					}
					break;
				case "Bundle":
					valor = genera((Bundle) data, nivel + 1);
					break;
				case "ApplicationInfo":
					valor = " \"" + ((ApplicationInfo) data).className + "\"";
					break;

			}

			String sep = "";
			if (nivel > 0) {
				sep += "|";
				for (int i = 0; i < nivel; i++) {
					sep += "--";
				}
			}
			// The " -> " arrow is added only when valor has non-blank text, so unknown types print
			// just the key and type.
			sb.append("\n" + sep + clave + " [" + (data == null ? "null" : data.getClass().getSimpleName()) + "]" + ((valor.trim().length() > 0) ? " -> " : "") + valor);
		}
		if (nivel > 0) {
			sb.append("\n");
		}
		return sb.toString();
	}
}
