package com.galvatro.waimai.utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class RawJsonParser {
    /** The "data" object of a raw reply. */
    public static JsonObject parser(String json) {
        return new JsonParser().parse(json).getAsJsonObject().getAsJsonObject("data");
    }
}
