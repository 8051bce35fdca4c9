/* Stand-in for Huawei's ExceptionCode (not served): an error code for a failed network call. */
package com.huawei.hms.framework.common;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public final class ExceptionCode {
    public static final int NETWORK_IO_EXCEPTION = 10000802;
    public static final int CONNECT_FAILED = 10000803;
    public static final int READ_TIMEOUT = 10000804;
    public static final int UNABLE_TO_RESOLVE_HOST = 10000805;

    public static int getErrorCodeFromException(Exception e) {
        if (e instanceof SocketTimeoutException) return READ_TIMEOUT;
        if (e instanceof UnknownHostException) return UNABLE_TO_RESOLVE_HOST;
        if (e instanceof ConnectException) return CONNECT_FAILED;
        return NETWORK_IO_EXCEPTION;
    }
}
