/* A Graph API request about one object: the object's id, the request type and the request itself. */
package unnamed;

import com.facebook.GraphRequest;

public abstract class RequestBase {
    public final Object objectId;
    public final int objectType;
    public GraphRequest request;

    public RequestBase(String objectId, int objectType) {
        this.objectId = objectId;
        this.objectType = objectType;
    }

    public void setRequest(GraphRequest request) {
        this.request = request;
    }
}
