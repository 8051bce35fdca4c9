/* Told when the current Facebook access token changes. */
package unnamed;

import com.facebook.AccessToken;

public interface TokenTracker {
    void onTokenChanged(AccessToken newToken);
}
