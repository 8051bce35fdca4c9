/*
 * Runs a scan, checks the result and returns the barcode to the caller. onCreate starts the
 * scanner, and each result arrives in onActivityResult. There, missing data cancels; a result that
 * arrives too quickly or fails validation restarts the scanner. Otherwise the device vibrates and
 * the activity finishes with the barcode and its scan type as extras.
 */
package com.example.hxhapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;

import unnamed.BarcodeUtils;
import unnamed.BaseActivity;
import unnamed.ResultFactory;
import unnamed.ScanResultParser;
import unnamed.ScanController;
import unnamed.SnackbarHelper;

public class BarcodeScannerActivity extends BaseActivity {
    
    /**
     * Minimum gap between accepted results. lastScanTime starts at 0, so the first result always
     * passes.
     */
    private static final long MIN_SCAN_INTERVAL_MS = 1000;
    public Vibrator vibrator;
    public long lastScanTime = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.vibrator = ResultFactory.getVibrator(this);
        ScanController.restart(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored here after the base class has handled
        // them.
        if (requestCode != 1001) return;
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED); finish(); return;
        }

        HmsScan hmsScan = (HmsScan) ScanResultParser.parse(data);
        if (hmsScan == null) { setResult(RESULT_CANCELED); finish(); return; }

        long now = System.currentTimeMillis();
        // Example: with lastScanTime 5000 and now 5600 the gap is 600, under 1000, so scanning
        // restarts and lastScanTime is left unchanged.
        if (now - lastScanTime < MIN_SCAN_INTERVAL_MS) {
            ScanController.restart(this); // 继续扫描，不销毁页面
            return;
        }
        lastScanTime = now;

        String barcode = BarcodeUtils.normalize(hmsScan.originalValue);
        int type = hmsScan.scanType;
        boolean valid;
        // These four types are accepted on length alone: non-empty and at most 1024 characters
        // after normalizing. All other types must pass isValidProductCode.
        if (type == HmsScanBase.QRCODE_SCAN_TYPE ||
                type == HmsScanBase.DATAMATRIX_SCAN_TYPE ||
                type == HmsScanBase.PDF417_SCAN_TYPE ||
                type == HmsScanBase.AZTEC_SCAN_TYPE) {
            String normalized = BarcodeUtils.normalize(barcode);
            valid = !normalized.isEmpty() && normalized.length() <= 1024;
        } else {
            valid = BarcodeUtils.isValidProductCode(barcode);
        }

        if (valid) {
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(android.os.VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
            }
            Intent result = new Intent();
            result.putExtra("barcode", barcode);
            // format holds the numeric scan type as a string.
            result.putExtra("format", String.valueOf(hmsScan.getScanType()));
            setResult(RESULT_OK, result);
            finish();
        } else {
            SnackbarHelper.showShort(this, getString(R.string.scan_invalid_product_barcode));
            ScanController.restart(this); // 无效码也继续扫描
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops any vibration still running and drops the reference.
        if (vibrator != null) { vibrator.cancel(); vibrator = null; }
    }
}
