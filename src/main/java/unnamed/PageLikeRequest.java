/*
 * A Graph request in one of two modes, which the constructor records in requestType. Mode 0 is
 * built from an object id and type alone. Mode 1 sends a GET to the me/likes path for a page with
 * the current access token, keeps the LikeOwner as payload and starts liked from it. onSuccess and
 * onError branch on the mode: mode 0 reads the object's entry in the response, while mode 1 checks
 * the data array and reports errors to the owner.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PageLikeRequest extends RequestBase implements PageLikeCallback
{
    /**
     * Is 0 or 1; any value other than 0 takes the default branches.
     */
    public final byte requestType;
    /**
     * Holds the LikeOwner in mode 1, and in mode 0 a String read from the response.
     */
    public Object payload;
    public boolean liked;
    
    public PageLikeRequest(final String objectId, final int type) {
        super(objectId, type);
        this.requestType = 0;
    }

    public PageLikeRequest(final LikeOwner owner, final String pageId) {
        super(pageId, 3);
        this.requestType = 1;
        this.payload = owner;
        this.liked = owner.liked;
        final Bundle bundle = new Bundle();
        bundle.putString("fields", "");
        final AccessToken accessToken = AccessToken.getCurrentAccessToken();
        final String graphPath = TextUtil.concat("me/likes/", pageId);
        final HttpMethod method = HttpMethod.GET;
        this.setRequest(new GraphRequest(accessToken, graphPath, bundle, method, null));
    }
    
    @Override
    public String getRequestTag() {
        return null;
    }
    
    @Override
    public boolean isLikedValue() {
        return this.liked;
    }
    
    @Override
    public final void onError(final FacebookRequestError facebookRequestError) {
        switch (this.requestType) {
            case 0: {
                SdkContext.ensureInitialized();
                return;
            }
            default: {
                SdkContext.ensureInitialized();
                ((LikeOwner)this.payload).handleError(facebookRequestError, "get_page_like");
                return;
            }
        }
    }
    
    @Override
    public final void onSuccess(final SessionHandle sessionHandle) {
        switch (this.requestType) {
            case 0: {
                final JSONObject b2 = sessionHandle.jsonObject;
                final String objectId = (String)this.objectId;
                JSONObject optJSONObject;
                if (b2 == null) {
                    optJSONObject = null;
                }
                else {
                    optJSONObject = b2.optJSONObject(objectId);
                }
                if (optJSONObject != null) {
                    this.payload = optJSONObject.optString("");
                    // XOR with true negates, so liked is true only for a non-empty string.
                    this.liked = (StringChecks.isNullOrEmpty((String)this.payload) ^ true);
                }
                return;
            }
            default: {
                final JSONObject b = sessionHandle.jsonObject;
                JSONArray optJSONArray;
                if (b == null) {
                    optJSONArray = null;
                }
                else {
                    optJSONArray = b.optJSONArray("data");
                }
                // Only ever sets liked to true, so a missing or empty data array leaves the value
                // taken from the owner.
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    this.liked = true;
                }
                return;
            }
        }
    }
}
