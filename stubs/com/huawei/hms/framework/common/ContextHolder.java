/* Stand-in for Huawei's ContextHolder (not served): the application context the app set. */
package com.huawei.hms.framework.common;

import android.content.Context;

public final class ContextHolder {
    private static Context appContext;

    public static void setContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
