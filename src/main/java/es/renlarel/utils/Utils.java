/*
 * Static helpers for Android apps: colour and unit conversion, lenient number parsing,
 * locale-aware date formatting, detection of low-memory or Go edition devices, membership tests on
 * arrays, string comparison that ignores a leading left-to-right mark, and null-to-empty
 * substitution. No method keeps state, and several catch exceptions and return a default instead.
 */
package es.renlarel.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class Utils {

	public static String getColorStringFromInt(int color) {
		// Masks off the alpha byte and prints six lowercase hex digits, e.g. 0xFF00A0FF gives
		// "#00a0ff".
		return String.format("#%06x", (0xFFFFFF & color));
	}

	public static int dpToPx(Context context, float valueInDp) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Multiplies by the screen density and rounds, e.g. 10 dp at density 2.75 is 27.5, which
		// rounds to 28.
		return Math.round(valueInDp * (metrics.density));
	}

	public static long getProtectedLongFromString(String text) {
		return getProtectedLongFromString(text, 0);
	}

	public static String getFechaYHoraString(long timestamp, Context context) {
		String ret = "";
		try {
			Locale currentLocale;
			// From Android 7 (N) the first locale of the configuration's list is used; older
			// versions read the single locale field.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) currentLocale = context.getResources().getConfiguration().getLocales().get(0); else currentLocale = context.getResources().getConfiguration().locale;
			Calendar timestampc = Calendar.getInstance();
			timestampc.setTimeInMillis(timestamp);
			// Asks for the locale's best pattern for full month name, day and 24-hour time; any
			// error leaves the empty string as the result.
			String dateTimeFormatString = DateFormat.getBestDateTimePattern(currentLocale, "MMMMd, HH:mm");
			SimpleDateFormat formatter = new SimpleDateFormat(dateTimeFormatString, currentLocale);
			ret = formatter.format(timestampc.getTime());
		} catch (Exception ignored) {}
		return ret;
	}

	public static long getProtectedLongFromString(String text, long defaultValue) {
		long tmp;
		try {
			// Null, empty or non-numeric text such as "12a" gives the default.
			tmp = Long.parseLong(text);
		} catch (Exception e) {
			tmp = defaultValue;
		}
		return tmp;
	}

	public static ArrayList<String> unNull(ArrayList<String> text) {
		return text == null ? new ArrayList<String>() : text;
	}

	public static boolean isAndroidGoEdition(Context context) {
		// Either the low-RAM flag or the presence of Go edition system apps is enough.
		return isLowRamDevice(context) || isPreinstalledGoEditionApps(context);
	}

	public static boolean isLowRamDevice(Context context) {
		boolean ret = false;
		try {
			ActivityManager am = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
			if (am != null) ret = am.isLowRamDevice();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static boolean isPreinstalledGoEditionApps(Context context) {
		boolean isGmailGo = isPreInstalledApp(context, "com.google.android.gm.lite");
		boolean isYouTubeGo = isPreInstalledApp(context, "com.google.android.apps.youtube.mango");
		boolean isSearchGo = isPreInstalledApp(context, "com.google.android.apps.searchlite");
		boolean isAssistantGo = isPreInstalledApp(context, "com.google.android.apps.assistant");

		// The search or assistant package alone is enough, while the mail and video packages only
		// count together.
		return isSearchGo || isAssistantGo || (isGmailGo && isYouTubeGo);
	}

	private static boolean isPreInstalledApp(Context context, String packageName) {
		boolean isPreInstalled = false;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			if (packageInfo != null) {
				// True only when the package is a system app or an updated system app; a package
				// the user installed gives false, and a missing one also gives false.
				isPreInstalled = (packageInfo.applicationInfo.flags & (ApplicationInfo.FLAG_UPDATED_SYSTEM_APP | ApplicationInfo.FLAG_SYSTEM)) != 0;
			}
		} catch (PackageManager.NameNotFoundException ignored) {
		}
		return isPreInstalled;
	}

	public static boolean contains(int[] sections, int section) {
		boolean contained = false;
		// Linear scan that stops at the first match; a null array throws.
		for(int actual : sections) if(actual == section) {
			contained = true;
			break;
		}
		return contained;
	}

	public static boolean contains(String[] packages, String packageName) {
		// A null element in packages throws NullPointerException.
		for(String _package : packages) if(_package.equals(packageName)) return true;
		return false;
	}

	public static boolean isStringEqualsFixed(String sA, String sB) {
		if(sA.equalsIgnoreCase(sB)) return true;
		sA = sA.length() > 0 && sA.charAt(0) == '\u200E' ? sA.substring(1) : sA;
		sB = sB.length() > 0 && sB.charAt(0) == '\u200E' ? sB.substring(1) : sB;
		return sA.equalsIgnoreCase(sB);
	}

	public static boolean isStringAContainsBFixed(String sA, String sB) {
		if(sA.contains(sB)) return true;
		// The same stripping applies here, but contains stays case-sensitive.
		sA = sA.length() > 0 && sA.charAt(0) == '\u200E' ? sA.substring(1) : sA;
		sB = sB.length() > 0 && sB.charAt(0) == '\u200E' ? sB.substring(1) : sB;
		return sA.contains(sB);
	}

	public static void openLink(String url, Activity context) {
		try {
			// Failures such as having no activity to handle the URI are ignored.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception ignored) {}
	}

	public static String notNull(String text) {
		return text == null ? "" : text;
	}
}
