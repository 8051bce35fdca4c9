/* Called with the signed-in user's id once the member screen's Parse session is ready. */
package unnamed;

public interface SessionCallback {
    void onSessionReady(String userId);
}
