// Stand-in for the app's remote server, for local tests only: serves video/sticker catalogues
// built from the files under its www folder, those files themselves, and the exit-screen app list.
package catalogue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Small HTTP server on 127.0.0.1.
 * <ul>
 *   <li>GET /videos.json   - categories from www/videos/&lt;Category&gt;/*.mp4</li>
 *   <li>GET /stickers.json - categories from www/stickers/&lt;Category&gt;/*.png</li>
 *   <li>POST /exit         - form field "packagename" required; app list from www/apps.json</li>
 *   <li>GET/HEAD other     - static file under www (Content-Type, Content-Length, single Range)</li>
 * </ul>
 * The root folder is the system property {@code catalogue.root} (default "stubs/catalogue/www").
 */
public final class CatalogueServer {

    public static final String ROOT_PROPERTY = "catalogue.root";
    public static final String DEFAULT_ROOT = "stubs/catalogue/www";
    private static final String TOP_KEY = "VideoInvitationCardMakerApp";
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path root;
    private final Gson gson = new Gson();

    private CatalogueServer(int port, Path root) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        this.server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "catalogue-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts on any free port. */
    public static CatalogueServer start() throws IOException {
        return start(0);
    }

    /** Starts on the given port (0 = any free port). */
    public static CatalogueServer start(int port) throws IOException {
        Path root = Paths.get(System.getProperty(ROOT_PROPERTY, DEFAULT_ROOT));
        if (!Files.isDirectory(root)) {
            throw new IOException("catalogue root not found: " + root.toAbsolutePath());
        }
        CatalogueServer s = new CatalogueServer(port, root);
        s.server.start();
        return s;
    }

    /** "http://127.0.0.1:&lt;port&gt;/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        CatalogueServer s = start(port);
        System.out.println(s.baseUrl());
        System.out.flush();
        Thread.currentThread().join(); // keep running until killed
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getPath();
            if (path == null || path.isEmpty()) path = "/";
            boolean get = method.equals("GET") || method.equals("HEAD");

            if (path.equals("/exit")) {
                if (method.equals("POST")) exit(ex);
                else sendText(ex, 405, "use POST\n");
            } else if (!get) {
                sendText(ex, 405, "method not allowed\n");
            } else if (path.equals("/videos.json")) {
                sendJson(ex, 200, catalogue("videos", ".mp4", "invitationcards", "video"));
            } else if (path.equals("/stickers.json")) {
                sendJson(ex, 200, catalogue("stickers", ".png", "invitationstickers", "stickers"));
            } else {
                serveFile(ex, path);
            }
        } catch (Exception e) {
            try {
                sendText(ex, 500, "error: " + e + "\n");
            } catch (IOException ignored) {
                // response already started
            }
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- catalogues

    /** {"VideoInvitationCardMakerApp":{"invitationvideos":[{id,category,listKey:[{id,itemKey:url}]}]}} */
    private JsonObject catalogue(String dir, String ext, String listKey, String itemKey)
            throws IOException {
        JsonArray categories = new JsonArray();
        Path base = root.resolve(dir);
        int catId = 0;
        for (Path cat : sortedChildren(base, Files::isDirectory)) {
            String category = cat.getFileName().toString();
            JsonArray items = new JsonArray();
            int itemId = 0;
            for (Path f : sortedChildren(cat, p -> Files.isRegularFile(p)
                    && p.getFileName().toString().toLowerCase(Locale.ROOT).endsWith(ext))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", String.valueOf(++itemId));
                item.addProperty(itemKey, fileUrl(dir + "/" + category + "/" + f.getFileName()));
                items.add(item);
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(++catId));
            c.addProperty("category", category);
            c.add(listKey, items);
            categories.add(c);
        }
        JsonObject inner = new JsonObject();
        inner.add("invitationvideos", categories);
        JsonObject top = new JsonObject();
        top.add(TOP_KEY, inner);
        return top;
    }

    private static List<Path> sortedChildren(Path dir, java.util.function.Predicate<Path> keep)
            throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.isDirectory(dir)) return out;
        try (Stream<Path> s = Files.list(dir)) {
            s.filter(p -> !p.getFileName().toString().startsWith("."))
                    .filter(keep)
                    .sorted((a, b) -> a.getFileName().toString()
                            .compareTo(b.getFileName().toString()))
                    .forEach(out::add);
        }
        return out;
    }

    /** Full URL for a path relative to the root ("a/b c.png" -> base + "a/b%20c.png"). */
    private String fileUrl(String relative) {
        StringBuilder sb = new StringBuilder(baseUrl());
        String[] parts = relative.replace('\\', '/').split("/");
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].isEmpty()) continue;
            if (sb.charAt(sb.length() - 1) != '/') sb.append('/');
            sb.append(URLEncoder.encode(parts[i], StandardCharsets.UTF_8).replace("+", "%20"));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- exit list

    private void exit(HttpExchange ex) throws IOException {
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String pkg = formField(body, "packagename");
        if (pkg == null) {
            sendText(ex, 400, "missing form field: packagename\n");
            return;
        }
        JsonArray apps;
        try (Reader r = Files.newBufferedReader(root.resolve("apps.json"), StandardCharsets.UTF_8)) {
            apps = new JsonParser().parse(r).getAsJsonArray(); // gson 2.8.5 API
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : apps) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("AppName", a.get("AppName").getAsString());
            o.addProperty("PkgName", a.get("PkgName").getAsString());
            o.addProperty("AppIcon", fileUrl(a.get("AppIcon").getAsString()));
            data.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        sendJson(ex, 200, out);
    }

    /** Value of a field in an application/x-www-form-urlencoded body, or null. */
    private static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            if (URLDecoder.decode(k, StandardCharsets.UTF_8).equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- static files

    private void serveFile(HttpExchange ex, String urlPath) throws IOException {
        String rel = urlPath.startsWith("/") ? urlPath.substring(1) : urlPath;
        Path file = root.resolve(rel).normalize();
        if (rel.contains("\0") || !file.startsWith(root)) {
            sendText(ex, 403, "forbidden\n");
            return;
        }
        Path real;
        try {
            real = file.toRealPath();
        } catch (NoSuchFileException e) {
            sendText(ex, 404, "not found\n");
            return;
        }
        if (!real.startsWith(root.toRealPath())) {
            sendText(ex, 403, "forbidden\n");
            return;
        }
        if (!Files.isRegularFile(real)) {
            sendText(ex, 404, "not found\n");
            return;
        }

        long size = Files.size(real);
        long from = 0, to = size - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null) {
            Matcher m = RANGE.matcher(range.trim());
            if (m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
                if (m.group(1).isEmpty()) {            // bytes=-N : last N bytes
                    from = Math.max(0, size - Long.parseLong(m.group(2)));
                } else {
                    from = Long.parseLong(m.group(1));
                    if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2)));
                }
                if (from >= size || from > to) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + size);
                    sendText(ex, 416, "range not satisfiable\n");
                    return;
                }
                status = 206;
                ex.getResponseHeaders().set("Content-Range",
                        "bytes " + from + "-" + to + "/" + size);
            }
        }
        long length = size == 0 ? 0 : to - from + 1;
        ex.getResponseHeaders().set("Content-Type", contentType(real));
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        if (head || length == 0) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, length); // sets Content-Length
        try (InputStream in = Files.newInputStream(real); OutputStream out = ex.getResponseBody()) {
            in.skipNBytes(from);
            byte[] buf = new byte[64 * 1024];
            long left = length;
            while (left > 0) {
                int n = in.read(buf, 0, (int) Math.min(buf.length, left));
                if (n < 0) break;
                out.write(buf, 0, n);
                left -= n;
            }
        }
    }

    private static String contentType(Path p) {
        String n = p.getFileName().toString().toLowerCase(Locale.ROOT);
        int dot = n.lastIndexOf('.');
        switch (dot < 0 ? "" : n.substring(dot + 1)) {
            case "mp4": return "video/mp4";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "webp": return "image/webp";
            case "gif": return "image/gif";
            case "mp3": return "audio/mpeg";
            case "html": case "htm": return "text/html; charset=utf-8";
            case "json": return "application/json; charset=utf-8";
            case "txt": return "text/plain; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    // ---------------------------------------------------------------- responses

    private void sendJson(HttpExchange ex, int status, JsonElement json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(json));
    }

    private static void sendText(HttpExchange ex, int status, String text) throws IOException {
        send(ex, status, "text/plain; charset=utf-8", text);
    }

    private static void send(HttpExchange ex, int status, String type, String body)
            throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equalsIgnoreCase("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
