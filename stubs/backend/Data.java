// Stand-in backend: the in-memory data of the backend replacement. Tables of JSON objects, the
// login tokens, and the seed (the seed-*.json files beside this file) for what the app cannot create.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Data {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    public final Map<String, Long> tokens = new HashMap<>();
    private long lastId = 1000;
    /** Seconds added to the clock, so that a run can move past a deadline. */
    public long clockOffset;

    /** The seed files, one per area of the app that has one. */
    private static final String[] SEEDS = {"seed-papers.json", "seed-forum.json", "seed-profile.json", "seed-tasks.json"};

    Data() {
        for (String name : SEEDS) {
            if (Data.class.getResource(name) == null) {
                continue;
            }
            try (Reader in = new InputStreamReader(Data.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
                JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                    for (JsonElement row : entry.getValue().getAsJsonArray()) {
                        table(entry.getKey()).add(row.getAsJsonObject());
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(name, e);
            }
        }
    }

    /** The server clock, in seconds. */
    public long now() {
        return System.currentTimeMillis() / 1000 + clockOffset;
    }

    public long nextId() {
        return ++lastId;
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a row with a new id and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", nextId());
        table(table).add(row);
        return row;
    }

    public JsonObject byId(String table, long id) {
        return find(table, "id", String.valueOf(id));
    }

    /** The first row whose field reads as the value, or null. */
    public JsonObject find(String table, String field, String value) {
        List<JsonObject> rows = findAll(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public List<JsonObject> findAll(String table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                found.add(row);
            }
        }
        return found;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }
}
