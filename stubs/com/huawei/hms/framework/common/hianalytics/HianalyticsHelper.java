/*
 * Stand-in for Huawei's HiAnalytics helper (an analytics service, not rebuilt): an exception
 * report is written to the log only.
 */
package com.huawei.hms.framework.common.hianalytics;

import android.util.Log;

public final class HianalyticsHelper {
    private static final HianalyticsHelper INSTANCE = new HianalyticsHelper();

    public static HianalyticsHelper getInstance() {
        return INSTANCE;
    }

    public void reportException(Throwable e, String eventType) {
        Log.w("HianalyticsHelper", eventType, e);
    }
}
