/*
 * Fetches a URL over HTTP inside the constructor. It first resolves one redirect to find the final
 * address, then downloads the body of that address as text, unless the address is empty or
 * contains any of the forbidden substrings. Both steps are blocking network calls, so on Android
 * the object must be built off the main thread. Results sit in final fields, and a failed or
 * skipped download shows as null content.
 */
package es.renlarel.utils;

import es.renlarel.app.constants.Letters;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class URLDownloader {

	private final String redirectionUrl;
	private final String content;

	public URLDownloader(String url, String ... forbidden) {
		redirectionUrl = getUrl(url);
		// A null or empty address counts as forbidden, so no download is tried.
		boolean forbiddenContent = redirectionUrl == null || redirectionUrl.length() == 0;
		if(!forbiddenContent && forbidden != null && forbidden.length > 0) for(String forbiddenText : forbidden)
			if(redirectionUrl.contains(forbiddenText)) {
				forbiddenContent = true;
				break;
			}
		content = forbiddenContent ? null : getText(redirectionUrl);
	}

	public String getRedirectionUrl() {
		return redirectionUrl == null ? "" : redirectionUrl;
	}

	public String getContent() {
		return content;
	}

	/**
	 * Follows at most one redirect (status 301, 302 or 303) by reading the header whose name is
	 * built from Letters. Any other status, or any error, returns the input URL unchanged; a
	 * missing header returns null, which the constructor treats as forbidden.
	 */
	private static String getUrl(String url) {
		try {
			Letters a = Letters.getInstance();
			URL u = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) u.openConnection();
			conn.setReadTimeout(5000);
			int status = conn.getResponseCode();
			boolean redirect = status != HttpURLConnection.HTTP_OK;
			if (redirect)
				if (status == HttpURLConnection.HTTP_MOVED_TEMP || status == HttpURLConnection.HTTP_MOVED_PERM || status == HttpURLConnection.HTTP_SEE_OTHER)
					url = conn.getHeaderField(a.L() + a.o() + a.c() + a.a() + a.t() + a.i() + a.o() + a.n());
			conn.disconnect();
		} catch (Throwable ignored) {}
		return url;
	}

	private static String getText(String url) {
		try {
			Letters a = Letters.getInstance();
			URL u = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) u.openConnection();
			conn.setReadTimeout(5000);
			int status = conn.getResponseCode();
			boolean redirect = status != HttpURLConnection.HTTP_OK;
			if (redirect)
				if (status == HttpURLConnection.HTTP_MOVED_TEMP || status == HttpURLConnection.HTTP_MOVED_PERM || status == HttpURLConnection.HTTP_SEE_OTHER) {
					String newUrl = conn.getHeaderField(a.L() + a.o() + a.c() + a.a() + a.t() + a.i() + a.o() + a.n());
					conn.disconnect();
					conn = (HttpURLConnection) new URL(newUrl).openConnection();
				}

			String line;
			StringBuilder result = new StringBuilder();
			// Lines are appended with no separator, so line breaks are dropped from the result.
			try (BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
				while ((line = rd.readLine()) != null) {
					result.append(line);
				}
			}
			// Four replaceAll passes run in this order on the joined text, with each pattern and
			// replacement built from Letters; replaceAll treats each pattern as a regular
			// expression.
			return result.toString().replaceAll(a.ampersand() + a.a() + a.m() + a.p() + a.puntoycoma(), a.ampersand()).replaceAll(a.ampersand() + a.q() + a.u() + a.o() + a.t() + a.puntoycoma(), a.comillas()).replaceAll(a.ampersand() + a.l() + a.t() + a.puntoycoma(), a.menorque()).replaceAll(a.ampersand() + a.g() + a.t() + a.puntoycoma(), a.mayorque());
		} catch (Exception | InternalError e) {
			return null;
		}
	}
}
