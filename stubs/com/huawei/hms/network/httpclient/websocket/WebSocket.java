/* Stand-in for HMS Network Kit's WebSocket (the kit is not served): send text, close. */
package com.huawei.hms.network.httpclient.websocket;

public interface WebSocket {
    boolean send(String text);

    boolean close(int code, String reason);
}
