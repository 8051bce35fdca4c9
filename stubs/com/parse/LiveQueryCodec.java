/*
 * Part of the Parse LiveQuery stand-in (com.parse.livequery), placed in com.parse to reach the
 * served Parse SDK's query and object codecs: a query as LiveQuery JSON, an event's object back
 * as a ParseObject, and the app's id, key and session.
 */
package com.parse;

import org.json.JSONObject;

public final class LiveQueryCodec {
    private LiveQueryCodec() {}

    /** {"className": ..., "where": {...}} of the query. */
    public static JSONObject queryJson(ParseQuery<?> query) throws Exception {
        JSONObject state = query.getBuilder().build().toJSON(PointerEncoder.get());
        JSONObject json = new JSONObject();
        json.put("className", state.getString("className"));
        json.put("where", state.optJSONObject("where") != null ? state.getJSONObject("where") : new JSONObject());
        return json;
    }

    public static ParseObject decode(JSONObject object, String className) {
        return ParseObject.fromJSON(object, object.optString("className", className), ParseDecoder.get());
    }

    public static String applicationId() {
        return ParsePlugins.get().applicationId();
    }

    public static String clientKey() {
        return ParsePlugins.get().clientKey();
    }

    /** True when the Parse server is reached over TLS, so LiveQuery uses wss. */
    public static boolean secureServer() {
        return ParseRESTCommand.server != null && "https".equals(ParseRESTCommand.server.getProtocol());
    }

    public static String sessionToken() {
        return ParseUser.getCurrentSessionToken();
    }
}
