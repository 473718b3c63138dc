// Stand-in backend: one request to the backend replacement, with its parameters and the user
// that its token belongs to, and the builders of the ApiResponse-shaped reply.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Call {

    private static final Gson GSON = new Gson();

    public final BackendServer server;
    public final Data data;
    public final String method;
    /** What the path holds after the endpoint's prefix, such as the id of PAPER_CREATE + id. */
    public final String tail;
    public final Map<String, String> params = new HashMap<>();
    public final byte[] body;
    public final String token;

    Call(BackendServer server, HttpExchange exchange, String tail) throws IOException {
        this.server = server;
        this.data = server.data;
        this.method = exchange.getRequestMethod();
        this.tail = tail;
        try (InputStream in = exchange.getRequestBody()) {
            this.body = in.readAllBytes();
        }
        this.token = exchange.getRequestHeaders().getFirst("token");
        parseForm(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** A form or query parameter, else a member of a JSON body, else null. */
    public String param(String name) {
        if (params.containsKey(name)) {
            return params.get(name);
        }
        JsonObject json = json();
        if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
            JsonElement value = json.get(name);
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        return null;
    }

    public long longParam(String name) {
        String value = param(name);
        return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
    }

    /** The id at the end of the path (PAPER_CREATE + id), else the named parameter. */
    public long tailId(String name) {
        return tail.isEmpty() ? longParam(name) : Long.parseLong(tail.replace("/", ""));
    }

    /** The body as a JSON object, or null when it is none. */
    public JsonObject json() {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (!text.startsWith("{")) {
            return null;
        }
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** The user of the request's token, or null. */
    public JsonObject user() {
        Long id = token == null ? null : data.tokens.get(token);
        return id == null ? null : data.byId("users", id);
    }

    public long userId() {
        JsonObject user = user();
        return user == null ? 0 : user.get("id").getAsLong();
    }

    /** A successful reply carrying data (any object, turned into JSON). */
    public JsonObject ok(Object value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        long now = data.now();
        reply.addProperty("userId", userId());
        reply.addProperty("serverTime", now);
        reply.addProperty("timestamp", now);
        reply.addProperty("time", now);
        return reply;
    }

    /** A refused request: a nonzero code and the message in data, as the listeners show it. */
    public JsonObject fail(int code, String message) {
        JsonObject reply = ok(message);
        reply.addProperty("code", code);
        return reply;
    }
}
