/*
 * Stand-in for OkHttp's request URL: holds the URL text.
 */
package unnamed;

public class al8 {
    public final String url;

    public al8(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
