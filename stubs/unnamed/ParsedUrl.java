/*
 * Stand-in for OkHttp's parsed URL under the name the app uses: the normalized address text and
 * the okhttp3.HttpUrl behind it.
 */
package unnamed;

import okhttp3.HttpUrl;

public final class ParsedUrl {
    public final HttpUrl httpUrl;
    public final String url;

    public ParsedUrl(HttpUrl httpUrl) {
        this.httpUrl = httpUrl;
        this.url = httpUrl.toString();
    }
}
