/*
 * Stand-in for the app's made-up hosts (backend.example, videos.example, media.example,
 * articles.example), none of which exists: one local HTTP server that the JVM's proxy setting
 * (http.proxyHost=127.0.0.1, http.proxyPort=its port) points every one of them at. It serves the
 * files under stubs/www by their path, whatever the host, and answers the video list API
 * (GuangchangwuLab) at any path ending in /list from the data file stubs/videos.tsv. Anything else
 * is 404.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    private final File root;
    private final HttpServer server;

    /**
     * Starts serving the stubs folder {@code root} on loopback at {@code port} (0: any free port).
     */
    public StubServer(File root, int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * Points the JVM's HTTP proxy at this server, so that every made-up host reaches it.
     */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(root, "www" + path);
        if (path.endsWith("/list")) {
            reply(exchange, 200, "application/json", list(exchange.getRequestURI().getRawQuery()));
        } else if (file.isFile() && !path.contains("..")) {
            reply(exchange, 200, path.endsWith(".html") ? "text/html" : "application/octet-stream",
                    Files.readAllBytes(file.toPath()));
        } else {
            reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The videos whose title holds guanjianzi and whose category is fenlei, each only when given:
     * ten at most from the start offset, as a JSON array.
     */
    private byte[] list(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String keyword = params.getOrDefault("guanjianzi", "");
        String category = params.getOrDefault("fenlei", "");
        int start = Integer.parseInt(params.getOrDefault("start", "0"));
        List<String> lines = Files.readAllLines(new File(root, "videos.tsv").toPath(), StandardCharsets.UTF_8);
        StringBuilder json = new StringBuilder("[");
        int matched = 0;
        for (String line : lines) {
            String[] f = line.split("\t");
            if (f.length < 4 || !f[0].contains(keyword) || !(category.isEmpty() || f[1].equals(category))) {
                continue;
            }
            if (matched++ < start) {
                continue;
            }
            if (matched > start + 10) {
                break;
            }
            json.append(json.length() > 1 ? "," : "").append("{\"biaoti\":").append(quote(f[0]))
                    .append(",\"fenlei\":").append(quote(f[1])).append(",\"tupian\":").append(quote(f[2]))
                    .append(",\"shipinlianjie\":").append(quote(f[3])).append('}');
        }
        return json.append(']').toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
