/*
 * Barcode scanning screen with no layout of its own; it starts a scan through ScanController and
 * handles the result for request code 1001. A cancelled or unreadable result ends the activity as
 * cancelled. A repeat within one second, or an invalid code, restarts the scan instead. A valid
 * code makes the device vibrate and is returned to the caller as the "barcode" and "format"
 * extras.
 */
package com.example.hxhcheckapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.Toast;

import com.example.hxhapp.R;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;

import unnamed.BaseActivity;
import unnamed.ScanController;
import unnamed.ScanResultParser;
import unnamed.TextUtils2;
import unnamed.VibratorFactory;

public class LegacyBarcodeScannerActivity extends BaseActivity {
    /**
     * Starts at 0, so the first scan always passes the one-second debounce.
     */
    public long lastScanTime = 0;
    public Vibrator vibrator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vibrator = VibratorFactory.getVibrator(this);
        // 初始化或重启扫码
        ScanController.restart(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1001) return;

        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        HmsScan result = (HmsScan) ScanResultParser.parse(data);
        if (result == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // 防抖处理
        long now = System.currentTimeMillis();
        // Example: a scan at 5000 ms followed by one at 5600 ms is only 600 ms apart, so the scan
        // restarts without finishing or updating lastScanTime.
        if (now - lastScanTime < 1000) {
            // 重扫码交给 ScanController 管理
            ScanController.restart(this);
            return;
        }
        lastScanTime = now;

        String code = TextUtils2.stripInvisible(result.getOriginalValue());
        int type = result.getScanType();

        boolean valid;
        // For these four 2D types any non-empty code of up to 1024 characters is accepted. All
        // other types must pass TextUtils2.isValidText.
        if (type == HmsScanBase.QRCODE_SCAN_TYPE
                || type == HmsScanBase.DATAMATRIX_SCAN_TYPE
                || type == HmsScanBase.PDF417_SCAN_TYPE
                || type == HmsScanBase.AZTEC_SCAN_TYPE) {
            String trimmed = TextUtils2.stripInvisible(code);
            valid = !trimmed.isEmpty() && trimmed.length() <= 1024;
        } else {
            valid = TextUtils2.isValidText(code);
        }

        if (!valid) {
            Toast.makeText(this, getString(R.string.check_scan_valid_barcode), Toast.LENGTH_SHORT).show();
            ScanController.restart(this);
            return;
        }

        // 震动
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
        }

        Intent intent = new Intent();
        intent.putExtra("barcode", code);
        // The format is sent as the scan type's integer in decimal form, not as a name.
        intent.putExtra("format", String.valueOf(result.getScanType()));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 释放震动资源
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }
}
