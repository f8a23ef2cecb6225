// Small working replacement of the app's server: the JDK's HTTP server with Gson, state in memory
// seeded from stubs/backend/seed.json, answering the calls the built app makes under both of its
// prefixes (api/market/app/ and v1/app/).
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
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class BackendServer {
    private static final String[] PREFIXES = {"/api/market/app/", "/v1/app/"};

    private final JsonObject apps;
    private final HttpServer server;

    public BackendServer(Path seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            apps = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("apps");
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts on a free port of this machine and returns the base URL the app's local-URL setting takes. */
    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String call = null;
        for (String prefix : PREFIXES) {
            if (path.startsWith(prefix)) call = path.substring(prefix.length()).replaceAll("/$", "");
        }
        JsonObject body = readBody(exchange);
        JsonElement answer = call == null ? null : answer(call, body);
        if (answer == null) {
            send(exchange, 404, error("NOT_FOUND", "No such call: " + path));
        } else {
            send(exchange, 200, answer);
        }
    }

    private JsonElement answer(String call, JsonObject body) {
        if (call.equals("getMarketAppSettings")) return marketAppSettings(body);
        if (call.equals("checkCredibility")) return credibility(body);
        if (call.startsWith("languages/")) return languages(call.substring("languages/".length()));
        return null;
    }

    /** The app and operation that an operation uid names, or null. */
    private JsonObject[] findOperation(String operationUid) {
        for (String name : apps.keySet()) {
            for (JsonElement each : apps.getAsJsonObject(name).getAsJsonArray("operations")) {
                if (each.getAsJsonObject().get("operationUid").getAsString().equals(operationUid)) {
                    return new JsonObject[]{apps.getAsJsonObject(name), each.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** The languages the operation offers. */
    private JsonElement languages(String operationUid) {
        JsonObject[] found = findOperation(operationUid);
        if (found == null) return envelope("invalid", "Unknown operation", null);
        return envelope("valid", "", found[1].get("languages"));
    }

    /**
     * The session's start: the tenant's settings for the operation, the account's state (a guest
     * has none), and whether this app version must or may be updated.
     */
    private JsonElement credibility(JsonObject body) {
        JsonObject[] found = findOperation(string(body, "operationUid"));
        if (found == null) found = new JsonObject[]{apps.getAsJsonObject(apps.keySet().iterator().next()), null};
        JsonObject app = found[0];
        JsonObject reply = app.getAsJsonObject("credibility").deepCopy();
        int version = body.has("appVersionCode") ? body.get("appVersionCode").getAsInt() : 0;
        reply.addProperty("forceUpdate", version < reply.remove("latestVersionCode").getAsInt());
        reply.addProperty("shouldUpdateApp", version < reply.remove("minimumVersionCode").getAsInt());
        reply.addProperty("operationUid", found[1] == null ? "" : found[1].get("operationUid").getAsString());
        reply.addProperty("isUserValid", false);
        reply.addProperty("amountInWallet", 0);
        reply.add("userStapCodeReserveBean", new JsonArray());
        return reply;
    }

    /**
     * The settings of the operation the app asks for. With no operation given and several to
     * choose from, only the operations come back, so the app asks the user for a country.
     */
    private JsonElement marketAppSettings(JsonObject body) {
        JsonObject app = apps.getAsJsonObject(string(body, "appName"));
        if (app == null) return envelope("invalid", "Unknown app", null);
        JsonArray operations = app.getAsJsonArray("operations");
        String operationUid = string(body, "operationUid");
        JsonObject operation = null;
        for (JsonElement each : operations) {
            if (each.getAsJsonObject().get("operationUid").getAsString().equals(operationUid)) operation = each.getAsJsonObject();
        }
        if (operation == null && operations.size() == 1) operation = operations.get(0).getAsJsonObject();
        JsonObject data = new JsonObject();
        JsonArray listed = new JsonArray();
        for (JsonElement each : operations) {
            JsonObject copy = each.getAsJsonObject().deepCopy();
            copy.remove("languages");
            listed.add(copy);
        }
        data.add("operations", listed);
        if (operation != null) {
            JsonObject settings = new JsonObject();
            settings.add("id", app.get("id"));
            settings.add("appName", app.get("appName"));
            settings.add("tenantUid", app.get("tenantUid"));
            settings.add("operationUid", operation.get("operationUid"));
            settings.add("languages", operation.get("languages"));
            settings.add("marketPlaceAppAttributes", app.get("marketPlaceAppAttributes"));
            data.add("marketAppSettings", settings);
        }
        return envelope("valid", "", data);
    }

    private static JsonObject envelope(String message, String description, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", message);
        reply.addProperty("description", description);
        if (data != null) reply.add("data", data);
        return reply;
    }

    private static JsonObject error(String status, String description) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("title", "Error");
        reply.addProperty("description", description);
        return reply;
    }

    private static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(reader);
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    private static void send(HttpExchange exchange, int status, JsonElement reply) throws IOException {
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
