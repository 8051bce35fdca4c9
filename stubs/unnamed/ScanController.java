/*
 * Stand-in for starting Scan Kit's default scanning view, which is not served: a dialog asks for
 * the code instead and hands it back as the scan result (request code 1001), or a cancel.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import com.example.hxhapp.BarcodeScannerActivity;
import com.example.hxhcheckapp.LegacyBarcodeScannerActivity;
import com.huawei.hms.ml.scan.HmsScan;

public final class ScanController {
    private ScanController() {
    }

    public static void restart(LegacyBarcodeScannerActivity activity) {
        ask(activity, activity::onActivityResult);
    }

    public static void restart(BarcodeScannerActivity activity) {
        ask(activity, activity::onActivityResult);
    }

    private interface ResultSink {
        void deliver(int requestCode, int resultCode, Intent data);
    }

    private static void ask(Activity activity, ResultSink sink) {
        // A finishing activity gets no dialog and no result, so its onActivityResult is never
        // called.
        if (activity.isFinishing()) return;
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        new AlertDialog.Builder(activity)
                .setTitle("Scan")
                .setView(input)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    HmsScan scan = new HmsScan();
                    // Only the typed text is set on the scan, with no format read from a camera
                    // image.
                    scan.originalValue = input.getText().toString();
                    sink.deliver(1001, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", scan));
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> sink.deliver(1001, Activity.RESULT_CANCELED, null))
                .show();
    }
}
