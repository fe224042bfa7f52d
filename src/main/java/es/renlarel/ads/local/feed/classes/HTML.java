/*
 * Downloads the body of a URL as a string over HttpURLConnection. It makes up to two attempts: the
 * first asks for JSON, the second sends a browser User-Agent. Each attempt gives null on a non-200
 * status, and their exceptions are swallowed, so callers see only a string or null. The wrappers
 * choose a connect timeout of 3, 6 or 10 seconds, while the read timeout is fixed. The body is
 * decoded as UTF-8 or as ISO-8859-1; with ISO-8859-1 each line also passes through the same fixed
 * replacement table that the tag-stripping helper uses.
 */
package es.renlarel.ads.local.feed.classes;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class HTML {

    public static final String DESCARGA_ERROR = "ERROR";
    /**
     * Read timeout in milliseconds, applied to both attempts whatever connect timeout the caller
     * picked.
     */
    public static final int READ_TIMEOUT = 10000;

    /**
     * Connect timeouts in milliseconds, passed to descargar as tiempo by the wrappers below.
     */
    public static final int TIEMPO_ESPERA_RAPIDO = 3000;
    public static final int TIEMPO_ESPERA_NORMAL = 6000;
    public static final int TIEMPO_ESPERA_GRANDE = 10000;

    /**
     * First asks for JSON. If that throws or gets a non-200 status, it retries with a browser
     * User-Agent. Returns null when both attempts fail and never throws. latin1 selects ISO-8859-1
     * decoding plus entity fixes instead of UTF-8.
     */
    public static String descargar(String url, boolean latin1, int tiempo) {
        String html = null;
        try {
            html = Descargar(latin1, new URL(url), tiempo);
        } catch (Exception e) {
        }
        if (html == null) {
            try {
                html = DescargarHtml(latin1, new URL(url), tiempo);
            } catch (Exception e) {
            }
        }
        if (html == null) {
            return null;
        } else {
            return html;
        }
    }

    /**
     * Uses the 6-second connect timeout; the context argument is not read here.
     */
    public static String descargarNormal(String url, boolean latin1, Context context) {
        String html = null;
        try {
            html = HTML.descargar(url, latin1, TIEMPO_ESPERA_NORMAL);
        } catch (Exception e) {
            return null;
        }
        return html;
    }

    /**
     * Uses the 3-second connect timeout.
     */
    public static String descargarSinEsperar(String Url, boolean latin1) {
        return descargar(Url, latin1, TIEMPO_ESPERA_RAPIDO);
    }

    /**
     * Uses the 10-second connect timeout.
     */
    public static String descargarEsperando(String Url, boolean latin1) {
        return descargar(Url, latin1, TIEMPO_ESPERA_GRANDE);
    }

    /**
     * First attempt: asks for JSON and reads the body only on status 200, giving null otherwise.
     * I/O errors are rethrown wrapped, so descargar discards them and falls back to DescargarHtml.
     * The finally block disconnects on every path, including when getResponseCode throws.
     */
    private static String Descargar(boolean latin1, URL u, int tiempo)
            throws IOException {
        HttpURLConnection urlConn = null;
        try {
            String cadena;
            try {
                urlConn = (HttpURLConnection) u.openConnection();

                urlConn.addRequestProperty("accept", "application/json");

                urlConn.setConnectTimeout(tiempo);
                urlConn.setReadTimeout(READ_TIMEOUT);

                // getResponseCode sends the request, so the body stream is only opened once the
                // status is known to be 200.
                if (urlConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    cadena = readInputStream(latin1, urlConn);
                } else {
                    cadena = null;
                }
            } catch (IOException e) {
                throw new IOException(e);
            }
            return cadena;
        } finally {
            if (urlConn != null) {
                urlConn.disconnect();
            }
        }
    }

    /**
     * Second attempt: identical to Descargar except that it sends a User-Agent header instead of
     * the JSON Accept header.
     */
    private static String DescargarHtml(boolean latin1, URL u, int tiempo)
            throws IOException {
        HttpURLConnection urlConn = null;
        try {
            String cadena;
            try {
                urlConn = (HttpURLConnection) u.openConnection();

                urlConn.addRequestProperty("User-Agent", "Mozilla");

                urlConn.setConnectTimeout(tiempo);
                urlConn.setReadTimeout(READ_TIMEOUT);

                if (urlConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    cadena = readInputStream(latin1, urlConn);
                } else {
                    cadena = null;
                }
            } catch (IOException e) {
                throw new IOException(e);
            }
            return cadena;
        } finally {
            if (urlConn != null) {
                urlConn.disconnect();
            }
        }
    }

    /**
     * Picks the charset from latin1 and reads the whole body line by line; with latin1 set, each
     * line is also run through arreglarTildesHTML.
     */
    private static String readInputStream(boolean latin1, HttpURLConnection urlConn)
            throws IOException {
        Charset charset;
        if (latin1) {
            charset = StandardCharsets.ISO_8859_1;
        } else {
            charset = StandardCharsets.UTF_8;
        }
        InputStreamReader isr = new InputStreamReader(
                urlConn.getInputStream(), charset);
        BufferedReader reader = new BufferedReader(isr);
        String line;
        StringBuilder stringBuilder = new StringBuilder();
        // readLine drops line terminators, so each line gets a "\n" back: "a\r\nb" becomes "a\nb\n".
        while ((line = reader.readLine()) != null) {
            if (latin1) {
                stringBuilder.append(arreglarTildesHTML(line));
            } else {
                stringBuilder.append(line);
            }
            stringBuilder.append('\n');
        }
        return stringBuilder.toString();
    }

    public static String quitarContenidoEntreMenorYMayor(String cadena) {
        // The non-greedy pattern removes each tag separately, so "a<b>c</b>d" becomes "acd".
        // Because "." does not match a line break, a tag spanning two lines is left in place. A
        // null argument throws NullPointerException.
        return arreglarTildesHTML(cadena.replaceAll("<.*?>", ""));
    }

    /**
     * Replaces a fixed set of named and numeric entities, and two-character mis-decoded sequences,
     * with the characters listed.
     */
    public static String arreglarTildesHTML(String cadena) {
        // The replacements run in the order written, each over the whole string. For example,
        // "ca&ntilde;a" becomes "caña", and "&nbsp;" becomes a plain space.
        return cadena.replace("&ldquo;", "\"").replace("&rdquo;", "\"")
                .replace("&#045;", "-").replace("&#046;", ".")
                .replace("&#047;", "/").replace("&#209;", "Ñ")
                .replace("&#241;", "ñ").replace("&#193;", "Á")
                .replace("&#201;", "É").replace("&#205;", "Í")
                .replace("&#211;", "Ó").replace("&#218;", "Ú")
                .replace("&#225;", "á").replace("&#233;", "é")
                .replace("&#235;", "ë").replace("&#237;", "í")
                .replace("&#243;", "ó").replace("&#250;", "ú")
                .replace("&Aacute;", "Á").replace("&Eacute;", "É")
                .replace("&Iacute;", "Í").replace("&Oacute;", "Ó")
                .replace("&Uacute;", "Ú").replace("&aacute;", "á")
                .replace("&eacute;", "é").replace("&iacute;", "í")
                .replace("&oacute;", "ó").replace("&uacute;", "ú")
                .replace("&ntilde;", "ñ").replace("&Ntilde;", "Ñ")
                .replace("&nbsp;", " ").replace("Ã±", "ñ")
                .replace("Ã¡", "á").replace("Ã©", "é").replace("Ã\u00ad", "í")
                .replace("Ã³", "ó").replace("Ãº", "ú").replace("Ã‰", "É")
                .replace("Ã“", "Ó").replace("Ãš", "Ú").replace("Ã\u0081", "Á")
                .replace("Ã\u008d", "Í").replace("Âº", "º");
    }
}
