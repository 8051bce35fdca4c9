/* Stand-in for Huawei Network Kit's RequestContext: a finished request and the error it ended with, if any. */
package com.huawei.hms.network.inner.api;

public class RequestContext {
    private Throwable throwable;

    public Throwable throwable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
