/*
 * Holds one server reply: its status code, its raw text and its parsed JSON object. Callers read
 * ints from the JSON, or map a named field to a model or a list through BaseModel.fromJson. Until
 * parse succeeds, json is the empty object created with the instance, so lookups return their
 * fallbacks or empty results.
 */
package com.obsario.program;

import java.util.List;

import com.obsario.module.tjl.db.model.BaseModel;

public class ApiResponse {

    private int status;
    private String rawResponse;
    private JsonObject json = new JsonObject();

    public int getStatus() {
        return status;
    }

    /**
     * Returns the int value of the key, or the fallback if the value is missing or null.
     */
    public int optInt(String name, int fallback) {
        if (!json.isNull(name)) {
            return json.optInt(name, fallback);
        }
        return fallback;
    }

    public BaseModel parseModel(Class c, String name) {
        JsonObject jo = json.optJsonObject(name);
        return BaseModel.fromJson(c, jo);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRawResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public List parseList(Class c, String name) {
        JsonArray array = json.optJsonArray(name);

        return BaseModel.fromJson(c, array);
    }

    public void parse(String rawResponse) throws MessageException {
        // An empty string skips parsing and leaves the earlier json in place rather than replacing
        // it.
        if (rawResponse.length() > 0) {
            json = new JsonObject(rawResponse);
        }
    }

    public JsonObject getJson() {
        return json;
    }

}
