/*
 * Small UI steps keyed by kind: 2 tells the real-time sync that the main screen came back to the
 * foreground, 3 focuses a form field and opens the keyboard (selecting the text of a date
 * field), 4 opens the web login scanner for a team admin (asking for the camera first) and tells
 * other members it is for admins only.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.WebLoginScannerActivity;

public final class AdminStateRunnable implements Runnable {
    public final byte kind;
    public final Object owner;
    public final boolean flag;

    public AdminStateRunnable(byte kind, Object owner, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                MainActivity activity = (MainActivity) owner;
                if (flag && activity.realTimeDataSync != null) {
                    activity.realTimeDataSync.markActivity();
                }
                break;
            }
            case 3: {
                EditText field = (EditText) owner;
                field.requestFocus();
                if (flag) {
                    field.selectAll();
                }
                InputMethodManager imm = (InputMethodManager) field.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            }
            case 4: {
                // The web login scan button's role check: admins go on to the scanner (501 asks
                // for the camera first, onRequestPermissionsResult then opens it)
                TeamFragment fragment = (TeamFragment) owner;
                Context context = fragment.getContext();
                if (context == null) break;
                if (!flag) {
                    SnackbarHelper.showShort(context, fragment.getString(R.string.web_login_admin_only));
                } else if (context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    fragment.startActivity(new Intent(context, WebLoginScannerActivity.class));
                } else {
                    fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 501);
                }
                break;
            }
            default:
                break;
        }
    }
}
