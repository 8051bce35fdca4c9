/*
 * Dialog helpers: sets a boolean state, and colours an auth dialog's buttons once shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.example.hxhapp.R;

public final class DialogUtils {
    public static void setFlag(MutableValue state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static void setupAuthDialog(Dialog dialog) {
        if (!(dialog instanceof AlertDialog)) return;
        AlertDialog d = (AlertDialog) dialog;
        DialogShowListener.color(d.getButton(DialogInterface.BUTTON_POSITIVE), d.getContext().getColor(R.color.error));
        DialogShowListener.color(d.getButton(DialogInterface.BUTTON_NEGATIVE), d.getContext().getColor(R.color.text_secondary));
    }
}
