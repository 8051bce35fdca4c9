/*
 * Forwards a click on a dialog list item to the click listener held in DialogParams, then
 * dismisses the controller's dialog unless keepOpen is set.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams builder;
    public final DialogController dialogHolder;

    public DialogItemClickListener(DialogParams dialogParams, DialogController controller) {
        this.builder = dialogParams;
        this.dialogHolder = controller;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        DialogParams dialogParams = this.builder;
        DialogInterface.OnClickListener listener = dialogParams.onClickListener;
        // The listener gets the item position i, not the row id j, and the dialog is read from the
        // controller at click time, so it must already be assigned.
        listener.onClick(this.dialogHolder.dialog, i);
        // Dismissal comes after the listener call, so the listener still sees the dialog open.
        if (!dialogParams.keepOpen) {
            this.dialogHolder.dialog.dismiss();
        }
    }
}
