/* Hands a submit's outcome on to the kit Callback it wraps. */
package unnamed;

import com.huawei.hms.network.httpclient.Callback;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.Submit;

public final class CallbackAdapter {
    public final Callback callback;

    public CallbackAdapter(Callback callback) {
        this.callback = callback;
    }

    public void onResponse(Submit submit, Response response) {
        callback.onResponse(submit, response);
    }

    public void onFailure(Submit submit, Throwable t) {
        callback.onFailure(submit, t);
    }
}
