// Stand-in for the outside hosts the ads library names, served on 127.0.0.1 for the tests:
// the WordPress site whose posts become house ads (REST list wp-json/wp/v2/posts and RSS feed/,
// with each post's photo-sized picture) and the ad network page whose status AdBlocker5 checks (/probe).
package es.renlarel.ads.local;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

public class AdsStandInServer {
    private final HttpServer server;
    private final List<String[]> posts = new ArrayList<>();
    private volatile int probeStatus = 200;

    public AdsStandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Adds a post: its title, description and page link; its picture is served as /img/N.png. */
    public void addPost(String title, String description, String link) {
        posts.add(new String[]{title, description, link});
    }

    public void setProbeStatus(int status) {
        probeStatus = status;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        StringBuilder body = new StringBuilder();
        String type = "text/html";
        int status = 200;
        // Only the path is matched, so query parameters such as per_page or page are ignored and
        // every added post comes back in one list. WordPress returns 10 posts per page by default.
        if (path.equals("/wp-json/wp/v2/posts")) {
            type = "application/json";
            body.append('[');
            for (int i = 0; i < posts.size(); i++) {
                String[] p = posts.get(i);
                body.append(i == 0 ? "" : ",").append("{\"link\":\"").append(p[2]).append("\",\"title\":{\"rendered\":\"")
                        .append(p[0]).append("\"},\"yoast_head_json\":{\"og_description\":\"").append(p[1])
                        .append("\",\"og_image\":[{\"url\":\"").append(url()).append("img/").append(i).append(".png\"}]}}");
            }
            body.append(']');
        } else if (path.equals("/feed/")) {
            type = "application/rss+xml";
            body.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\"><channel><title>Feed</title>");
            for (int i = 0; i < posts.size(); i++) {
                String[] p = posts.get(i);
                body.append("<item><title>").append(p[0]).append("</title><link>").append(p[2]).append("</link><description>")
                        .append(p[1]).append("</description><media:content url=\"").append(url()).append("img/").append(i)
                        .append(".png\" medium=\"image\"/></item>");
            }
            body.append("</channel></rss>");
        } else if (path.startsWith("/img/")) {
            // Photo-sized and noisy, so that its PNG (about 190 kB) is as large as a real post picture's.
            BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
            // Any /img/ path gets a picture, even an index with no post, where a real site would
            // answer 404. Seeding the noise with the path's hash gives the same bytes on every
            // request.
            Random noise = new Random(path.hashCode());
            for (int x = 0; x < 320; x++) for (int y = 0; y < 200; y++) image.setRGB(x, y, noise.nextInt(0x1000000));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
            return;
        } else if (path.equals("/probe")) {
            status = probeStatus;
        } else {
            status = 404;
        }
        send(exchange, status, type, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
