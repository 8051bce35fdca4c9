/*
 * Callback with two modes chosen by kind. Kind 0 treats submit as a CallbackExecutorHolder and
 * reposts each failure or response as a CallbackTask on its executor. Any other kind converts the
 * response, using submit as a ResponseConverter, before passing it to the wrapped callback.
 */
package unnamed;

import com.huawei.hms.network.httpclient.Callback;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.Submit;

public final class SubmitCallback extends Callback {

    public final byte kind;
    public final Submit submit;
    public final Callback callback;

    public SubmitCallback(Submit submit, Callback callback, byte kind) {
        this.kind = kind;
        this.submit = submit;
        this.callback = callback;
    }

    @Override
    public void onFailure(Submit call, Throwable t) {
        if (kind == 0) {
            CallbackExecutorHolder holder = (CallbackExecutorHolder) submit;
            holder.executor.execute(new CallbackTask((byte) 8, this, call, t, false));
        } else {
            callback.onFailure(call, t);
        }
    }

    @Override
    public void onResponse(Submit call, Response response) {
        if (kind == 0) {
            CallbackExecutorHolder holder = (CallbackExecutorHolder) submit;
            holder.executor.execute(new CallbackTask((byte) 7, this, call, response, false));
        } else {
            Response converted;
            try {
                ResponseConverter converter = (ResponseConverter) submit;
                converted = converter.convert(response);
            } catch (Exception e) {
                callback.onFailure(call, e);
                return;
            }
            callback.onResponse(call, converted);
        }
    }
}
