/*
 * Stand-in for HMS Network Kit's Submit (the kit is not served): one HTTP call of the kit's
 * client, run once either now (execute) or in the background (enqueue).
 */
package com.huawei.hms.network.httpclient;

import java.io.IOException;

public abstract class Submit<T> implements Cloneable {
    public abstract void cancel();

    @Override
    public abstract Submit<T> clone();

    public abstract void enqueue(Callback<T> callback);

    public abstract Response<T> execute() throws IOException;

    public abstract RequestFinishedInfo getRequestFinishedInfo();

    public abstract boolean isCanceled();

    public abstract boolean isExecuted();

    public abstract Request request();
}
