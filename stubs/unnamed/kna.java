/*
 * Stand-in for OkHttp's HTTP method rules: hands on to okhttp3's HttpMethod.
 */
package unnamed;

import okhttp3.internal.http.HttpMethod;

public final class kna {
    private kna() {}

    public static boolean a(String method) {
        return HttpMethod.permitsRequestBody(method);
    }
}
