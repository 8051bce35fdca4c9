/* Runs an enqueued submit on the request pool and reports its response or failure to the callback (kind 1). */
package unnamed;

public final class SubmitRunnable implements Runnable {
    public final RealSubmit submit;
    public final CallbackAdapter callback;
    public final byte kind;

    public SubmitRunnable(RealSubmit submit, CallbackAdapter callback, byte kind) {
        this.submit = submit;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object response;
        try {
            response = submit.realCall.getResponse();
        } catch (Throwable t) {
            callback.onFailure(submit, t);
            return;
        }
        callback.onResponse(submit, (com.huawei.hms.network.httpclient.Response) response);
    }
}
