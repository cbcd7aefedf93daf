// Stand-in for the app's server, which can't be had: on 127.0.0.1 it serves the video and sticker
// catalogues built from the files under its www folder, those files, the privacy page and the exit
// screen's app list.
package catalogue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.Executors;

/**
 * GET /videos.json and /stickers.json list www/videos/&lt;Category&gt;/*.mp4 and
 * www/stickers/&lt;Category&gt;/*.png; POST /exit with the form field packagename answers the app
 * list of www/apps.json; any other GET answers the file under www. The folder is the system
 * property catalogue.root (default stubs/catalogue/www).
 */
public final class CatalogueServer {
    private final HttpServer server;
    private final Path root;

    private CatalogueServer(int port) throws IOException {
        root = Paths.get(System.getProperty("catalogue.root", "stubs/catalogue/www")).toAbsolutePath().normalize();
        if (!Files.isDirectory(root)) {
            throw new IOException("catalogue root not found: " + root);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "catalogue-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts on any free port.
     */
    public static CatalogueServer start() throws IOException {
        return new CatalogueServer(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Runs the server on the port given (default 8080) and prints its base URL.
     */
    public static void main(String[] args) throws Exception {
        CatalogueServer catalogue = new CatalogueServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(catalogue.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (path.equals("/exit") && method.equals("POST")) {
                exit(exchange);
            } else if (!method.equals("GET")) {
                send(exchange, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/videos.json")) {
                sendJson(exchange, catalogue("videos", ".mp4", "invitationcards", "video"));
            } else if (path.equals("/stickers.json")) {
                sendJson(exchange, catalogue("stickers", ".png", "invitationstickers", "stickers"));
            } else {
                Path file = root.resolve(path.substring(1)).normalize();
                if (file.startsWith(root) && Files.isRegularFile(file)) {
                    send(exchange, 200, contentType(file), Files.readAllBytes(file));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * {"VideoInvitationCardMakerApp":{"invitationvideos":[{"id","category",listKey:[{"id",itemKey:url}]}]}},
     * one category per folder, in name order.
     */
    private JsonObject catalogue(String folder, String extension, String listKey, String itemKey) {
        JsonArray categories = new JsonArray();
        for (File category : sorted(root.resolve(folder).toFile().listFiles(File::isDirectory))) {
            JsonArray items = new JsonArray();
            for (File file : sorted(category.listFiles((dir, name) -> name.endsWith(extension)))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", String.valueOf(items.size() + 1));
                item.addProperty(itemKey, url(folder + "/" + category.getName() + "/" + file.getName()));
                items.add(item);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("id", String.valueOf(categories.size() + 1));
            entry.addProperty("category", category.getName());
            entry.add(listKey, items);
            categories.add(entry);
        }
        JsonObject videos = new JsonObject();
        videos.add("invitationvideos", categories);
        JsonObject top = new JsonObject();
        top.add("VideoInvitationCardMakerApp", videos);
        return top;
    }

    private static File[] sorted(File[] files) {
        File[] list = files == null ? new File[0] : files;
        Arrays.sort(list);
        return list;
    }

    private String url(String relative) {
        return baseUrl() + relative.replace(" ", "%20");
    }

    /**
     * {"data":[{"AppName","PkgName","AppIcon":url}]} from www/apps.json, whose AppIcon is a path
     * under www.
     */
    private void exit(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean named = Arrays.stream(body.split("&"))
                .anyMatch(field -> URLDecoder.decode(field, StandardCharsets.UTF_8).startsWith("packagename="));
        if (!named) {
            send(exchange, 400, "text/plain", "packagename missing".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonArray apps;
        try (Reader reader = Files.newBufferedReader(root.resolve("apps.json"))) {
            apps = new JsonParser().parse(reader).getAsJsonArray();
        }
        for (JsonElement app : apps) {
            JsonObject entry = app.getAsJsonObject();
            entry.addProperty("AppIcon", url(entry.get("AppIcon").getAsString()));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", apps);
        sendJson(exchange, answer);
    }

    private static String contentType(Path file) {
        String name = file.getFileName().toString();
        if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (name.endsWith(".png")) {
            return "image/png";
        }
        return name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
    }

    private static void sendJson(HttpExchange exchange, JsonObject json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
