/*
 * Stand-in for HMS Network Kit's Response (the kit is not served): an HTTP response of the kit's
 * client, here only its headers, which the concrete response supplies.
 */
package com.huawei.hms.network.httpclient;

import java.util.List;
import java.util.Map;

public abstract class Response<T> {
    public abstract Map<String, List<String>> getHeaders();
}
