/* Callbacks of a network model that learns from the app's lifecycle, requests and responses. */
package unnamed;

import com.huawei.hms.network.inner.api.RequestContext;

public interface RelationListener {
    void onStart();

    void onStop();

    void reset();

    void onRequest(RequestContext requestContext);

    void onEvent(ResponseEvent responseEvent);
}
