/* Stand-in for Huawei Network Kit's SubmitAdapter: adapts a submitted call to a service method's return type. */
package com.huawei.hms.network.restclient;

public interface SubmitAdapter<R, T> {
    T adapt(R submit);
}
