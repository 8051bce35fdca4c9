/* Stand-in for Huawei's CheckParamUtils (not served): argument checks. */
package com.huawei.hms.framework.common;

public final class CheckParamUtils {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
