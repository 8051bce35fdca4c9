/*
 * Delivers a call's outcome to the wrapped callback on the callback executor: kind 7 the
 * response (or a cancellation failure when the call was cancelled meanwhile), kind 8 the failure.
 */
package unnamed;

import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.Submit;

import java.io.IOException;

public final class CallbackTask implements Runnable {
    public final byte kind;
    public final SubmitCallback owner;
    public final Submit call;
    public final Object value;
    public final boolean flag;

    public CallbackTask(byte kind, SubmitCallback owner, Submit call, Object value, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.call = call;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 8) {
            owner.callback.onFailure(call, (Throwable) value);
        } else if (owner.submit.isCanceled()) {
            owner.callback.onFailure(call, new IOException("Canceled"));
        } else {
            owner.callback.onResponse(call, (Response) value);
        }
    }
}
