/*
 * Stand-in for the app's own REST API (the host ApiClient names, not reachable here): a small HTTP
 * server on this machine that answers the four calls ApiService makes, for real. It keeps what it
 * is sent, per user, and answers from that:
 *   POST api/authorize  (UserContract)          -> {"id", "status", "lastUpdate"}; keeps the profile
 *   POST api/fit/sync   ({day_history, section_history}) -> {"status"}; merges the rows by id
 *   POST api/update     (VersionInfo {premium}) -> {"id", "status", "lastUpdate"}; keeps the state
 *   POST api/feedback   (FeedbackRequest)       -> {"status"}; keeps the message
 *   GET  /              everything kept, as JSON (to look at it from a shell)
 * Every call needs the sign-in token in its authorization header. The token is the sign-in
 * stand-in's ID token (FirebaseUser.getIdToken): its middle part holds user_id and exp, as a
 * Firebase ID token's claims do; a missing, unreadable or expired token is answered 401, a body
 * that is not JSON 400, a profile of another user than the token's 403.
 * Start it in a test with ApiServer.start(0) (a free port) and point the system property
 * api.base.url at url(); or alone: java -cp <classes and gson> exampleapp.server.ApiServer [port].
 */
package exampleapp.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class ApiServer {
    public final transient HttpServer server;
    /** Per user id: the profile of the last authorize call. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Per user id, per kind (day_history, section_history): the synced rows by their id. */
    public final Map<String, Map<String, Map<String, JsonObject>>> history = new LinkedHashMap<>();
    /** Per user id: the time of the last sync, in ms. */
    public final Map<String, Long> lastUpdate = new LinkedHashMap<>();
    /** Per user id: the last premium state sent with update. */
    public final Map<String, Integer> premium = new LinkedHashMap<>();
    /** Every feedback sent, with the id of the user who sent it. */
    public final List<JsonObject> feedback = new ArrayList<>();
    /** The path of every call received, answered or refused, in order. */
    public final List<String> calls = new ArrayList<>();
    /** Where each call is written as it is answered (method, path, status, body), if anywhere. */
    public transient PrintStream log;

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer api = new ApiServer(port);
        api.server.start();
        return api;
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API stand-in listening at " + api.url());
    }

    /** The base URL to give ApiClient (system property api.base.url). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    public synchronized int count(String path) {
        int n = 0;
        for (String call : calls) if (call.equals(path)) n++;
        return n;
    }

    /** The synced rows of one kind (day_history or section_history) of a user, by row id. */
    public synchronized Map<String, JsonObject> history(String userId, String kind) {
        Map<String, Map<String, JsonObject>> kinds = history.get(userId);
        return kinds != null && kinds.containsKey(kind) ? kinds.get(kind) : new LinkedHashMap<>();
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status;
        JsonObject answer;
        synchronized (this) {
            calls.add(path);
            if (path.isEmpty() && exchange.getRequestMethod().equals("GET")) {
                status = 200;
                answer = new Gson().toJsonTree(this).getAsJsonObject();
            } else if (!exchange.getRequestMethod().equals("POST")) {
                status = 405;
                answer = error("use POST");
            } else {
                String userId = userOf(exchange.getRequestHeaders().getFirst("authorization"));
                JsonObject request = parse(body);
                if (userId == null) {
                    status = 401;
                    answer = error("missing, unreadable or expired token");
                } else if (request == null) {
                    status = 400;
                    answer = error("body is not a JSON object");
                } else {
                    status = 200;
                    answer = answer(path, userId, request);
                    if (answer == null) {
                        status = 404;
                        answer = error("no such call: " + path);
                    } else if (answer.has("error")) {
                        status = 403;
                    }
                }
            }
        }
        if (log != null) log.println("(api) " + exchange.getRequestMethod() + " /" + path + " " + status + " " + body);
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Keeps what one call sent and gives its answer; null for a path that is not a call. */
    public JsonObject answer(String path, String userId, JsonObject request) {
        JsonObject answer = new JsonObject();
        switch (path) {
            case "api/authorize":
                if (request.has("id") && !request.get("id").getAsString().equals(userId)) return error("profile of another user");
                users.put(userId, request);
                return userState(userId);
            case "api/fit/sync":
                Map<String, Map<String, JsonObject>> kinds = history.computeIfAbsent(userId, k -> new LinkedHashMap<>());
                for (String kind : new String[]{"day_history", "section_history"}) {
                    JsonElement rows = request.get(kind);
                    if (rows == null || !rows.isJsonArray()) continue;
                    Map<String, JsonObject> kept = kinds.computeIfAbsent(kind, k -> new LinkedHashMap<>());
                    for (JsonElement row : (JsonArray) rows) {
                        if (row.isJsonObject() && row.getAsJsonObject().has("id")) kept.put(row.getAsJsonObject().get("id").getAsString(), row.getAsJsonObject());
                    }
                }
                lastUpdate.put(userId, System.currentTimeMillis());
                answer.addProperty("status", "ok");
                return answer;
            case "api/update":
                premium.put(userId, request.has("premium") ? request.get("premium").getAsInt() : 0);
                return userState(userId);
            case "api/feedback":
                request.addProperty("userId", userId);
                feedback.add(request);
                answer.addProperty("status", "ok");
                return answer;
            default:
                return null;
        }
    }

    public JsonObject userState(String userId) {
        JsonObject state = new JsonObject();
        state.addProperty("id", userId);
        state.addProperty("status", Integer.valueOf(1).equals(premium.get(userId)) ? "premium" : "free");
        state.addProperty("lastUpdate", lastUpdate.containsKey(userId) ? lastUpdate.get(userId) : 0L);
        return state;
    }

    /** The user id the token's claims name, or null when the token is missing, unreadable or expired. */
    public static String userOf(String token) {
        try {
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (claims.get("exp").getAsLong() < System.currentTimeMillis() / 1000) return null;
            return claims.get("user_id").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static JsonObject parse(String body) {
        try {
            JsonElement json = JsonParser.parseString(body);
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }
}
