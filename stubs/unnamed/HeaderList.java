/*
 * Stand-in for OkHttp's Headers under the name the app uses.
 */
package unnamed;

import okhttp3.Headers;

public final class HeaderList {
    public final Headers headers;

    public HeaderList(Headers headers) {
        this.headers = headers;
    }
}
