/*
 * Fetches a URL's text synchronously over HttpURLConnection, with 15-second connect and read
 * timeouts, and decodes backslash-u hex escapes line by line. Failures are printed and whatever
 * was read so far is returned. An error therefore yields an empty or partial string, never an
 * exception.
 */
package es.renlarel.ads.utils;

import android.app.Activity;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class Download {

	private Activity activity;

	public Download(Activity activity) {
		this.activity = activity;
	}

	public String download(String url) {
		StringBuilder text = new StringBuilder();
		try {
			// Sets the current thread's StrictMode policy to permitAll so network access there is
			// not rejected; the policy stays in effect for that thread after the call.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);

			URL urlconn = new URL(url);
			HttpURLConnection con = (HttpURLConnection) urlconn.openConnection();
			con.setConnectTimeout(15000);
			con.setReadTimeout(15000);

			try (BufferedReader rd = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
				String line;
				while ((line = rd.readLine()) != null) {
					line = parseUTFCharacters(line);
					// Every line, including the last, gets a trailing newline, so lines a and b
					// become "a", newline, "b", newline.
					text.append(line).append("\n");

				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			con.disconnect();

		} catch (Exception ex) {
			ex.printStackTrace();

		}
		return text.toString();
	}

	/**
	 * Replaces each backslash-u followed by four hex digits with that UTF-16 char and copies the
	 * text around it. For example, abc, then backslash-u0041, then d becomes abcAd. Fewer than
	 * four characters after the marker, or non-hex digits, make it throw; inside download that
	 * ends reading at that line.
	 */
	public static String parseUTFCharacters(String url){
		String urlFinal = "";
		if (!url.contains("\\u"))return url;

		final String searchString = "\\u";
		int start = url.indexOf(searchString);

		//has escapes?
		while (start != -1) {

			if (start != 0) {
				String word = url.substring(0, start);
				urlFinal = urlFinal + word;
			}

			// Drops the two-character marker so the hex code starts at index 0.
			url = url.substring(start + 2);//skip \\u

			String utf_chart = url.substring(0, 4);//4 is char utf size
			url = url.substring(4);
			char charat = (char) Integer.parseInt(utf_chart, 16);
			urlFinal = urlFinal + charat;

			start = url.indexOf(searchString);//find next

		}
		// Appends whatever follows the last escape.
		urlFinal = urlFinal + url;
		return urlFinal;

	}

}
