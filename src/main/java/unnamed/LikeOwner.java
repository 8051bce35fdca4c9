/* Owns a like state: whether the object is liked, and the errors of requests about it. */
package unnamed;

import android.util.Log;

import com.facebook.FacebookRequestError;

public class LikeOwner {
    public boolean liked;

    public void handleError(FacebookRequestError error, String requestName) {
        Log.w("LikeOwner", requestName + " failed: " + error);
    }
}
