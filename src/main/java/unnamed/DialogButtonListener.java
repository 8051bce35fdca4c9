/*
 * Dialog buttons: 2 and 3 start the catalog download from the typed address (encrypted or plain);
 * any other kind just closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.example.hxhapp.MainActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final EditText input;
    public final byte kind;

    public DialogButtonListener(byte kind) {
        this(null, null, kind);
    }

    public DialogButtonListener(MainActivity activity, EditText input, byte kind) {
        this.activity = activity;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 2 || kind == 3) {
            activity.startCatalogDownload(input.getText().toString(), kind == 2);
            return;
        }
        dialog.dismiss();
    }
}
