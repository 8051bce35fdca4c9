/*
 * Stand-in for Scan Kit's default scanning view (the kit's camera is not served): a dialog asks
 * for the code and returns it as an HmsScan under "SCAN_RESULT", or cancels.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.huawei.hms.ml.scan.HmsScan;

public class ScanInputActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText input = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle("Scan")
                .setView(input)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    HmsScan scan = new HmsScan();
                    scan.originalValue = input.getText().toString();
                    scan.scanType = getIntent().getIntExtra("scanTypes", 0);
                    setResult(RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, scan));
                    finish();
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    setResult(RESULT_CANCELED);
                    finish();
                })
                .show();
    }
}
