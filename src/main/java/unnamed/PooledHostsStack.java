/*
 * Reports the hosts held in the shared OkHttpClientGlobal connection pool. The global instance is
 * fetched on the first call and reused afterwards.
 */
package unnamed;

import com.huawei.hms.network.httpclient.okhttp.OkHttpClientGlobal;
import com.huawei.hms.network.inner.api.ProtocolStackManager;

import java.util.List;

public final class PooledHostsStack extends ProtocolStackManager {
    public OkHttpClientGlobal httpClient;

    @Override
    public final List getHostsInConnectionPool() {
        if (httpClient == null) {
            httpClient = OkHttpClientGlobal.getInstance();
        }
        return httpClient.getHostsInConnectionPool();
    }
}
