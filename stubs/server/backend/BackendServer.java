/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the paths the app posts from the data in seed.json (loaded afresh at each start) and the
 * request. Replies are {"error":"0","message":..,"data":..}, or a non-"0" error with a message.
 * Run alone: see README.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BackendServer {
    public interface Route {
        Object handle(Call call) throws Fail;
    }

    /** A refused request: its message goes back with error "1". */
    public static class Fail extends Exception {
        public Fail(String message) {
            super(message);
        }
    }

    public static class Call {
        public final BackendServer server;
        public final JsonObject body;
        public final String token;
        public String message = "ok";

        Call(BackendServer server, JsonObject body, String token) {
            this.server = server;
            this.body = body;
            this.token = token;
        }

        public JsonObject data() {
            return server.data;
        }

        /** A field the request must carry. */
        public String str(String key) throws Fail {
            String value = opt(key, "");
            if (value.isEmpty()) {
                throw new Fail("missing " + key);
            }
            return value;
        }

        public String opt(String key, String fallback) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? fallback : e.getAsString();
        }

        /** The member the token belongs to. */
        public JsonObject member() throws Fail {
            String id = token == null ? null : server.tokens.get(token);
            JsonObject member = id == null ? null : find(server.data.getAsJsonArray("members"), "uid", id);
            if (member == null) {
                throw new Fail("please log in");
            }
            return member;
        }
    }

    public final JsonObject data;
    /** token -> member uid */
    public final Map<String, String> tokens = new HashMap<>();
    /** mobile -> the last SMS code sent to it */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;

    private BackendServer(int port, String seed) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        AppRoutes.register(this);
        AccountRoutes.register(this);
        ShopRoutes.register(this);
        OrderRoutes.register(this);
        MallRoutes.register(this);
        MallGoodsRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, "stubs/server/backend/seed.json");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Logs the member in under a new token. */
    public String newToken(String uid) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, uid);
        return token;
    }

    /** Next free id of a counter kept in the data ("ids": {name: last}). */
    public int nextId(String name) {
        JsonObject ids = data.getAsJsonObject("ids");
        int id = ids.get(name).getAsInt() + 1;
        ids.addProperty(name, id);
        return id;
    }

    public static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonObject reply = new JsonObject();
        try {
            Route route = routes.get(path);
            if (route == null) {
                throw new Fail("unknown path " + path);
            }
            JsonElement body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            Call call = new Call(this, body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(),
                    exchange.getRequestHeaders().getFirst("token"));
            JsonElement result = new Gson().toJsonTree(route.handle(call));
            reply.addProperty("error", "0");
            reply.addProperty("message", call.message);
            reply.add("data", result);
        } catch (Fail | RuntimeException e) {
            reply.addProperty("error", "1");
            reply.addProperty("message", e instanceof Fail ? e.getMessage() : "bad request: " + e);
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Usage: BackendServer [port] (default: system property backend.port, else 8080). */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080));
        System.out.println("backend stand-in listening on http://127.0.0.1:" + server.port() + "/");
    }
}
