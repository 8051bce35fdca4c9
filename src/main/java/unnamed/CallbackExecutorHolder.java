/* A call whose callbacks are delivered on its executor. */
package unnamed;

import com.huawei.hms.network.httpclient.Submit;

import java.util.concurrent.Executor;

public abstract class CallbackExecutorHolder extends Submit {
    public Executor executor;
}
