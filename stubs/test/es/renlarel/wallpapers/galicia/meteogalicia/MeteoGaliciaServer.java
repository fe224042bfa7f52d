/*
 * Requests run on a pool of four threads and read the camera list and picture map that addCamera
 * fills. These collections are not synchronized, so add cameras before the app fetches. Each
 * identificador counts from 1 in the order added. Only non-feed requests wait for the latency,
 * including the paths that then get a 404. stop ends the server, then the pool.
 */
package es.renlarel.wallpapers.galicia.meteogalicia;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the MeteoGalicia camera feed on 127.0.0.1: serves {"listaCamaras":[...]} at
 * GetCamaras.FEED_PATH, built from the cameras it holds, and each camera's picture (JPEG for
 * .jpg paths, else PNG): 320x240, its upper half the sky colour and its lower half the ground
 * colour. Point the app's GetCamaras.SERVER_KEY setting at getAddress(). setLatency delays the
 * pictures as a remote server would.
 */
public class MeteoGaliciaServer {

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final List<Map<String, Object>> cameras = new ArrayList<>();
    private final Map<String, byte[]> pictures = new LinkedHashMap<>();
    private volatile long latency = 0;

    public MeteoGaliciaServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String url(String path) {
        return getAddress() + path;
    }

    public MeteoGaliciaServer setLatency(long millis) {
        latency = millis;
        return this;
    }

    public MeteoGaliciaServer addCamera(String name, String path, double lat, double lon, int sky, int ground) throws IOException {
        Map<String, Object> camera = new LinkedHashMap<>();
        camera.put("identificador", cameras.size() + 1);
        camera.put("concello", name);
        camera.put("provincia", "Pontevedra");
        camera.put("nomeCamara", name);
        camera.put("imaxeCamara", url(path));
        camera.put("imaxeCamaraMini", url(path));
        camera.put("lat", lat);
        camera.put("lon", lon);
        cameras.add(camera);
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 320; x++) {
                image.setRGB(x, y, y < 120 ? sky : ground);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, path.endsWith(".jpg") ? "jpg" : "png", out);
        pictures.put(path, out.toByteArray());
        return this;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        if (path.equals(GetCamaras.FEED_PATH)) {
            Map<String, Object> feed = new LinkedHashMap<>();
            feed.put("listaCamaras", cameras);
            body = new Gson().toJson(feed).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else {
            body = pictures.get(path);
            try {
                Thread.sleep(latency);
            } catch (InterruptedException ignored) {
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        }
        exchange.close();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }
}
