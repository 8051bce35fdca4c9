/* Stand-in for Huawei's network framework Logger (not served): writes to android.util.Log. */
package com.huawei.hms.framework.common;

import android.util.Log;

public final class Logger {
    public static void v(String tag, Object message) { Log.v(tag, String.valueOf(message)); }

    public static void d(String tag, Object message) { Log.d(tag, String.valueOf(message)); }

    public static void i(String tag, Object message) { Log.i(tag, String.valueOf(message)); }

    public static void w(String tag, Object message) { Log.w(tag, String.valueOf(message)); }

    public static void w(String tag, String message, Throwable e) { Log.w(tag, message, e); }

    public static void e(String tag, Object message) { Log.e(tag, String.valueOf(message)); }
}
