/*
 * Stand-in for the app's own server (it can't be had here): a JDK HttpServer on a free port of
 * this machine. It serves only the paths the app calls, each computed from data.json (beside this
 * file) and the request; uploads are kept in a files folder that it also serves on GET /files/.
 */
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppServer {

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final JsonObject data;
    private final File filesDir;
    private final List<String> errors = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Integer> balances = new ConcurrentHashMap<>();

    private AppServer(JsonObject data, File filesDir, int port) throws IOException {
        this.data = data;
        this.filesDir = filesDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the given port of this machine (0: a free one). */
    public static AppServer start(File dataFile, File filesDir, int port) throws IOException {
        filesDir.mkdirs();
        try (FileReader reader = new FileReader(dataFile)) {
            return new AppServer(JsonParser.parseReader(reader).getAsJsonObject(), filesDir, port);
        }
    }

    public String getBaseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** What addError received, as "key: content". */
    public List<String> getErrors() {
        return new ArrayList<>(errors);
    }

    public int getBalance(String key) {
        return balances.getOrDefault(key, 0);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/files/")) {
                File file = new File(filesDir, new File(path.substring("/files/".length())).getName());
                if (file.isFile()) {
                    reply(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                } else {
                    reply(exchange, 404, "text/plain", new byte[0]);
                }
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> form = parseForm(contentType.startsWith("application/x-www-form-urlencoded")
                    ? new String(body, StandardCharsets.UTF_8) : null);
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            Object answer;
            switch (path) {
                case "/api/guanggaoxin/get_detail":
                    answer = findSlot(form.get("showid"), form.get("type"));
                    break;
                case "/api/hongyun.expand/addError":
                    errors.add(form.get("key") + ": " + form.get("content"));
                    answer = new JsonObject();
                    break;
                case "/api/common/upload":
                    answer = upload(contentType, body);
                    break;
                case "/api/index/tab_home_info":
                    answer = pageConfig(form.get("id"));
                    break;
                case "/api/guanggaoxin/getgg2":
                    answer = adAndTaskLists(query.get("status"));
                    break;
                case "/api/redbagmxd.redbag/getRedbagMessage":
                    answer = messages(form.get("page"));
                    break;
                case "/api/duanshipin/add_jinbi":
                    answer = addCoins(exchange.getRequestHeaders().getFirst("key"));
                    break;
                default:
                    reply(exchange, 404, "text/plain", new byte[0]);
                    return;
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", answer == null ? 0 : 200);
            envelope.addProperty("msg", answer == null ? "not found" : "ok");
            envelope.add("data", GSON.toJsonTree(answer));
            reply(exchange, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject findSlot(String showId, String type) {
        for (JsonElement element : data.getAsJsonArray("slots")) {
            JsonObject slot = element.getAsJsonObject();
            if (slot.get("showid").getAsString().equals(showId) && slot.get("type").getAsString().equals(type)) {
                return slot;
            }
        }
        return null;
    }

    private JsonObject pageConfig(String id) {
        JsonElement page = data.getAsJsonObject("pages").get(String.valueOf(id));
        if (page == null) {
            return null;
        }
        JsonObject answer = new JsonObject();
        // a page kept as text (e.g. an empty config) is served as that text
        answer.addProperty("json", page.isJsonPrimitive() ? page.getAsString() : page.toString());
        return answer;
    }

    /** The ad slots whose status is the asked one (all without one), and the tasks. */
    private JsonObject adAndTaskLists(String status) {
        JsonArray slots = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("guanggaowei")) {
            if (status == null || status.equals(element.getAsJsonObject().get("status").getAsString())) {
                slots.add(element);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("guanggaowei", slots);
        answer.add("renwu", data.getAsJsonArray("renwu"));
        return answer;
    }

    /** One page (from 1) of the red-packet messages. */
    private JsonObject messages(String page) {
        JsonArray all = data.getAsJsonArray("messages");
        int size = data.get("message_page_size").getAsInt();
        int from = (Math.max(page == null ? 1 : Integer.parseInt(page), 1) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + size, all.size()); i++) {
            list.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", list);
        return answer;
    }

    private JsonObject addCoins(String key) {
        if (key == null || key.trim().isEmpty()) {
            return null;
        }
        int coins = data.get("coins_per_claim").getAsInt();
        balances.merge(key, coins, Integer::sum);
        JsonObject answer = new JsonObject();
        answer.addProperty("jinbi", String.valueOf(coins));
        answer.addProperty("key", key);
        return answer;
    }

    /** Stores the file part of a multipart/form-data body and answers where it is served. */
    private JsonObject upload(String contentType, byte[] body) throws IOException {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int nameAt = text.indexOf("filename=\"");
        if (nameAt < 0) {
            return null;
        }
        String name = new File(text.substring(nameAt + 10, text.indexOf('"', nameAt + 10))).getName();
        int start = text.indexOf("\r\n\r\n", nameAt) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        File file = new File(filesDir, name);
        Files.write(file.toPath(), text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        JsonObject answer = new JsonObject();
        answer.addProperty("url", "files/" + name);
        answer.addProperty("fullurl", getBaseUrl() + "files/" + name);
        return answer;
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> form = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
