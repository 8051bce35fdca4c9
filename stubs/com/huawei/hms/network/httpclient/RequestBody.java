/*
 * Stand-in for HMS Network Kit's RequestBody (the kit is not served): the body of a request, with
 * its length, its content type and how it writes itself out.
 */
package com.huawei.hms.network.httpclient;

import java.io.IOException;
import java.io.OutputStream;

public abstract class RequestBody {
    public abstract long contentLength() throws IOException;

    public abstract String contentType();

    public abstract void writeTo(OutputStream outputStream) throws IOException;
}
