/*
 * Stand-in for Scan Kit's result helper: takes the HmsScan that a scanner activity put into its
 * result Intent under "SCAN_RESULT", or builds one from the "barcode" and "format" extras that the
 * app's own camera scanner returns.
 */
package unnamed;

import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScan;

public final class ScanResultParser {
    private ScanResultParser() {
    }

    public static Object parse(Intent data) {
        if (data == null) return null;
        HmsScan scan = data.getParcelableExtra("SCAN_RESULT");
        if (scan != null || data.getStringExtra("barcode") == null) return scan;
        scan = new HmsScan();
        scan.originalValue = data.getStringExtra("barcode");
        try {
            scan.scanType = Integer.parseInt(String.valueOf(data.getStringExtra("format")));
        } catch (NumberFormatException e) {
            scan.scanType = 0;
        }
        return scan;
    }

    public static Object parseScan(Intent data) {
        return parse(data);
    }
}
