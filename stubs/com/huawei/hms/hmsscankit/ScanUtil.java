/*
 * Stand-in for Huawei Scan Kit's ScanUtil, which is not served: startScan opens ScanInputActivity,
 * where the code is typed in, and its result comes back to the caller under requestCode.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static final String RESULT = "SCAN_RESULT";

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        Intent intent = new Intent(activity, ScanInputActivity.class);
        intent.putExtra("scanTypes", options == null ? 0 : options.scanTypes);
        activity.startActivityForResult(intent, requestCode);
        return 0;
    }
}
