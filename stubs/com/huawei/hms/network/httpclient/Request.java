/*
 * Stand-in for HMS Network Kit's Request (the kit is not served): an HTTP request of the kit's
 * client; the concrete request (NetworkRequest) holds its method, URL, headers and body.
 */
package com.huawei.hms.network.httpclient;

public abstract class Request {
}
