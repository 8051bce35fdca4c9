/* The search screen's scan button: asks for the camera (request 202), else opens the scanner (request 2). */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.hxhapp.SearchActivity;
import com.example.hxhapp.SmartBarcodeScannerActivity;

public final class ScanButtonListener implements View.OnClickListener {
    public final byte kind;
    public final SearchActivity activity;

    public ScanButtonListener(SearchActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 is PackageManager.PERMISSION_GRANTED, so any other value means the camera can't be
        // used yet.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != 0) {
            // Request code 202 marks the permission reply, and this click returns without opening
            // the scanner.
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 202);
            return;
        }
        // Request code 2 lets the activity's result handler tell the scanner's reply apart from
        // other replies.
        activity.startActivityForResult(new Intent(activity, SmartBarcodeScannerActivity.class), 2);
    }
}
