/*
 * Stand-in for OkHttp's URL builder under the name the app uses: parses an http(s) address
 * through okhttp3.HttpUrl and throws IllegalArgumentException for a malformed one.
 */
package unnamed;

import okhttp3.HttpUrl;

public final class UrlParser {
    private HttpUrl parsed;

    public UrlParser(byte kind) {
    }

    public final UrlParser parse(Object base, String input) {
        HttpUrl url = base instanceof HttpUrl ? ((HttpUrl) base).resolve(input) : HttpUrl.parse(input);
        if (url == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        parsed = url;
        return this;
    }

    public final ParsedUrl build() {
        return parsed == null ? null : new ParsedUrl(parsed);
    }
}
