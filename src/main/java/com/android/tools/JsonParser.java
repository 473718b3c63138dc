package com.android.tools;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** JSON to objects and back. */
public class JsonParser {

    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T parse(String json, Type type) {
        return fromJson(json, type);
    }

    public static <T> T parseAs(String json, Class<T> type) {
        return new JsonParser().fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
