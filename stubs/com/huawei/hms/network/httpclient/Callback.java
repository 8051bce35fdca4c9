/*
 * Stand-in for HMS Network Kit's Callback (the kit is not served): told the response of an
 * enqueued submit, or its failure.
 */
package com.huawei.hms.network.httpclient;

public abstract class Callback<T> {
    public abstract void onFailure(Submit<T> submit, Throwable t);

    public abstract void onResponse(Submit<T> submit, Response<T> response);
}
