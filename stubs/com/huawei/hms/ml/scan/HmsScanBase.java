/*
 * Stand-in for Huawei Scan Kit's HmsScanBase: the decoded text and code type of a scan, and the
 * code-type flags the scanner options take.
 */
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int AZTEC_SCAN_TYPE = 1 << 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 2;
    public static final int PDF417_SCAN_TYPE = 1 << 3;

    public String originalValue;
    public int scanType;
}
