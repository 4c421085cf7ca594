// Stand-in for the maker's okhttplibrary JSONUtils: JSON to and from beans with Gson.
package com.cheers.okhttplibrary.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JSONUtils {
    private static final Gson GSON = new Gson();

    // Returns null when the text is empty or not JSON of that shape.
    public static <T> T fromJsonString(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }
}
