/*
 * Parses the page's action arguments into a JSON object and never hands back null.
 */
package com.obsario;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The arguments the page passes with an action, as a JSON object; empty when they do not parse.
 */
class JsonArgs extends JSONObject {
    private JsonArgs() {
    }

    private JsonArgs(String json) throws JSONException {
        super(json);
    }

    static JsonArgs parse(String value) {
        try {
            return new JsonArgs(value);
        } catch (Exception e) {
            // Any exception, including null or text that is not a JSON object, gives an empty
            // object instead.
            return new JsonArgs();
        }
    }
}
