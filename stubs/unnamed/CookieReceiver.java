/*
 * Stand-in for OkHttp's receiveHeaders under the name the app uses: hands the cookies of received
 * headers to the cookie jar.
 */
package unnamed;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;

public final class CookieReceiver {
    private CookieReceiver() {
    }

    public static void receiveHeaders(CookieJar cookieJar, UrlTarget url, HeaderList headers) {
        if (cookieJar == null || cookieJar == CookieJar.NO_COOKIES) return;
        List<Cookie> cookies = Cookie.parseAll(url.httpUrl, headers.headers);
        if (!cookies.isEmpty()) {
            cookieJar.saveFromResponse(url.httpUrl, cookies);
        }
    }
}
