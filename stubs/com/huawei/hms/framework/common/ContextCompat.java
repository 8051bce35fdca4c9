/* Stand-in for Huawei's ContextCompat (not served): hands on to AndroidX's permission check. */
package com.huawei.hms.framework.common;

import android.content.Context;

public final class ContextCompat {
    public static boolean checkSelfPermission(Context context, String permission) {
        return context != null && androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == 0;
    }
}
