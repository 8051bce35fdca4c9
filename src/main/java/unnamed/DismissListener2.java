/*
 * Any closed date dialog of the entry form frees the form for the next one.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.hxhapp.MainActivity;

public final class DismissListener2 implements DialogInterface.OnDismissListener {
    public final MainActivity activity;
    public final byte kind;

    public DismissListener2(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.busy = false;
    }
}
