/*
 * Small UI steps keyed by kind: 2 tells the real-time sync that the main screen came back to the
 * foreground, 3 focuses a form field and opens the keyboard (selecting the text of a date
 * field), 4 shows the team admin login button only to members who are not admins.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.example.hxhapp.MainActivity;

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
                TeamFragment fragment = (TeamFragment) owner;
                if (fragment.adminLoginButton != null) {
                    fragment.adminLoginButton.setVisibility(flag ? View.GONE : View.VISIBLE);
                }
                break;
            }
            default:
                break;
        }
    }
}
