/* The result of a page-like lookup: whether the page is liked, or the request's error. */
package unnamed;

import com.facebook.FacebookRequestError;

public interface PageLikeCallback {
    String getRequestTag();

    boolean isLikedValue();

    void onError(FacebookRequestError error);

    void onSuccess(SessionHandle response);
}
