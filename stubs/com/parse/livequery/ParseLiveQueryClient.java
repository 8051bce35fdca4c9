/*
 * Stand-in for the Parse LiveQuery client (not served): speaks the LiveQuery protocol to the
 * Parse Server's WebSocket through OkHttp. connect with the app id and session, subscribe each
 * query under a request id, and hand create/enter/update/leave/delete events to its handle.
 */
package com.parse.livequery;

import android.util.Log;

import com.parse.LiveQueryCodec;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONObject;

public class ParseLiveQueryClient {
    private static final String TAG = "ParseLiveQueryClient";

    public static final class Factory {
        private Factory() {}

        public static ParseLiveQueryClient getClient(URI uri) {
            return new ParseLiveQueryClient(uri);
        }
    }

    private final String url;
    private final OkHttpClient http = new OkHttpClient();
    private final AtomicInteger nextRequestId = new AtomicInteger(1);
    private final Map<Integer, SubscriptionHandling<?>> subscriptions = new ConcurrentHashMap<>();
    private WebSocket socket;

    ParseLiveQueryClient(URI uri) {
        String text = uri.toString();
        this.url = text.contains("://") ? text : (LiveQueryCodec.secureServer() ? "wss://" : "ws://") + text;
    }

    public synchronized <T extends ParseObject> SubscriptionHandling<T> subscribe(ParseQuery<T> query) {
        SubscriptionHandling<T> handling = new SubscriptionHandling<>(query, nextRequestId.getAndIncrement());
        subscriptions.put(handling.requestId, handling);
        if (socket == null) open();
        else send(subscribeMessage(handling));
        return handling;
    }

    public synchronized <T extends ParseObject> void unsubscribe(ParseQuery<T> query, SubscriptionHandling<T> handling) {
        if (subscriptions.remove(handling.requestId) != null && socket != null) {
            try {
                send(new JSONObject().put("op", "unsubscribe").put("requestId", handling.requestId).toString());
            } catch (Exception ignored) {
            }
        }
    }

    public synchronized void disconnect() {
        if (socket != null) socket.close(1000, null);
        socket = null;
    }

    private void open() {
        socket = http.newWebSocket(new Request.Builder().url(url.replaceFirst("^ws", "http")).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                try {
                    JSONObject connect = new JSONObject().put("op", "connect").put("applicationId", LiveQueryCodec.applicationId());
                    if (LiveQueryCodec.clientKey() != null) connect.put("clientKey", LiveQueryCodec.clientKey());
                    if (LiveQueryCodec.sessionToken() != null) connect.put("sessionToken", LiveQueryCodec.sessionToken());
                    webSocket.send(connect.toString());
                } catch (Exception e) {
                    Log.w(TAG, "connect failed", e);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                handleMessage(text);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                Log.w(TAG, "LiveQuery socket failed: " + t.getMessage());
                synchronized (ParseLiveQueryClient.this) {
                    if (socket == webSocket) socket = null;
                }
            }
        });
    }

    private synchronized void send(String message) {
        if (message != null && socket != null) socket.send(message);
    }

    private String subscribeMessage(SubscriptionHandling<?> handling) {
        try {
            JSONObject message = new JSONObject().put("op", "subscribe").put("requestId", handling.requestId)
                    .put("query", LiveQueryCodec.queryJson(handling.query));
            if (LiveQueryCodec.sessionToken() != null) message.put("sessionToken", LiveQueryCodec.sessionToken());
            return message.toString();
        } catch (Exception e) {
            Log.w(TAG, "subscribe failed", e);
            return null;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void handleMessage(String text) {
        try {
            JSONObject message = new JSONObject(text);
            String op = message.optString("op");
            if ("connected".equals(op)) {
                for (SubscriptionHandling<?> handling : subscriptions.values()) send(subscribeMessage(handling));
                return;
            }
            if ("error".equals(op)) {
                // Errors from the server are only logged in this stub, whereas the Parse LiveQuery
                // client passes them to the subscription's error callbacks.
                Log.w(TAG, "LiveQuery error: " + message.optString("error"));
                return;
            }
            SubscriptionHandling handling = subscriptions.get(message.optInt("requestId", -1));
            JSONObject object = message.optJSONObject("object");
            // Replies such as subscribed and unsubscribed carry no object and end here with no
            // callback, whereas the Parse LiveQuery client calls the handle's subscribe and
            // unsubscribe callbacks for them.
            if (handling == null || object == null) return;
            SubscriptionHandling.Event event;
            try {
                event = SubscriptionHandling.Event.valueOf(op.toUpperCase(java.util.Locale.ROOT));
            } catch (IllegalArgumentException unknown) {
                return;
            }
            ParseObject parsed = LiveQueryCodec.decode(object, LiveQueryCodec.queryJson(handling.query).getString("className"));
            handling.dispatch(event, parsed);
        } catch (Exception e) {
            Log.w(TAG, "bad LiveQuery message", e);
        }
    }
}
