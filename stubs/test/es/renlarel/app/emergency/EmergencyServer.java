// Stand-in for the developer's emergency server that ServerEmergency asks once a day: a local
// HTTP server on 127.0.0.1 (free port) that answers every request with the text it is given.
package es.renlarel.app.emergency;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class EmergencyServer implements AutoCloseable {

    private final HttpServer server;

    public EmergencyServer(String answer) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/emergency";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
