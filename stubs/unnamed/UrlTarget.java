/*
 * Stand-in for OkHttp's HttpUrl of a response under the name the app uses.
 */
package unnamed;

import okhttp3.HttpUrl;

public final class UrlTarget {
    public final HttpUrl httpUrl;

    public UrlTarget(HttpUrl httpUrl) {
        this.httpUrl = httpUrl;
    }
}
