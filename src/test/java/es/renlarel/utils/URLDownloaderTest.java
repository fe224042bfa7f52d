/*
 * Runs a JDK HttpServer on a loopback port with three paths: a page, an http redirect to it, and a
 * redirect to the https form of the same address. The tests check what URLDownloader fetches and
 * reports as the redirection URL for each path. The server starts before and stops after every
 * test, on a port chosen by the system.
 */
package es.renlarel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class URLDownloaderTest {

    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port; the second 0 leaves the connection backlog at
        // the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/page", exchange -> {
            // The body holds a newline and four HTML entities, the input for the line joining and
            // decoding checked below.
            byte[] body = "<p>A &amp; B</p>\n&quot;x&quot; &lt;y&gt;".getBytes(StandardCharsets.UTF_8);
            // Sending the body length sets Content-Length, so the client reads exactly these
            // bytes.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/go", exchange -> {
            exchange.getResponseHeaders().add("Location", base + "/page");
            // -1 means the response has no body; closing the exchange then ends it.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.createContext("/secure", exchange -> {
            // Same host and port under https, which this plain-http server cannot serve.
            exchange.getResponseHeaders().add("Location", base.replace("http:", "https:") + "/page");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
        // base is set only after start, once the real port is known; the handlers read the field
        // when a request comes in, so by then it is filled.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void fetchesThePageAfterOneRedirectUnlessTheTargetIsForbidden() {
        URLDownloader direct = new URLDownloader(base + "/page");
        // With no redirect, the reported URL is the one that was asked for.
        assertEquals(base + "/page", direct.getRedirectionUrl());
        // Lines are joined and the four entities are decoded.
        assertEquals("<p>A & B</p>\"x\" <y>", direct.getContent());

        // A redirect within http is followed by the connection itself.
        assertEquals("<p>A & B</p>\"x\" <y>", new URLDownloader(base + "/go").getContent());

        // One to another protocol is reported, and a forbidden target is not fetched.
        URLDownloader forbidden = new URLDownloader(base + "/secure", "nothere", "https:");
        assertEquals(base.replace("http:", "https:") + "/page", forbidden.getRedirectionUrl());
        assertNull(forbidden.getContent());
    }
}
