/* Adds a Referer header, the request's own site root, to each outgoing download request. */
package unnamed;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An OkHttp interceptor that rewrites every request passing through it before handing it on; owner
 * and kind are stored at construction.
 */
public final class RequestInterceptor implements Interceptor {
    public final Object owner;
    public final byte kind;

    public RequestInterceptor(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        // header() replaces any Referer the request already carries, and the value keeps only
        // scheme and host, so a port, path and query of the request URL are dropped.
        return chain.proceed(request.newBuilder()
                .header("Referer", url.scheme() + "://" + url.host() + "/")
                .build());
    }
}
