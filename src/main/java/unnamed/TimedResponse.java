/*
 * Pairs an HMS network request and its response with send and receive times in milliseconds. The
 * constructor checks both objects with CheckParamUtils.checkNotNull before storing them.
 * getHeaders converts the response headers into a new HttpHeaders object on every call.
 */
package unnamed;

import com.huawei.hms.framework.common.CheckParamUtils;
import com.huawei.hms.network.base.common.Headers;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;

public final class TimedResponse {
    public final long receivedAtMillis;
    public final long sentAtMillis;

    public final Request request;

    public final Response response;

    public TimedResponse(long sentAtMillis, long receivedAtMillis, Request request, Response response) {
        CheckParamUtils.checkNotNull(response, "response == null");
        CheckParamUtils.checkNotNull(request, "request == null");
        this.sentAtMillis = sentAtMillis;
        this.receivedAtMillis = receivedAtMillis;
        this.response = response;
        this.request = request;
    }

    public final HttpHeaders getHeaders() {
        return HttpHeaders.fromHeaders(Headers.of(this.response.getHeaders()));
    }
}
