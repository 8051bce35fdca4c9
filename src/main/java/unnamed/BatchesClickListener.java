/*
 * Handles clicks on the batch screen, with one listener per button told apart by the action byte.
 * Actions 0 and 1 start a RecordsLoadTask in modes 1 and 3, action 2 asks for confirmation before
 * deleting all batches, and any other value offers a choice of import format.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.example.hxhapp.R;
import com.example.hxhapp.ViewBatchesActivity;

public final class BatchesClickListener implements View.OnClickListener {
    public final byte action;
    public final ViewBatchesActivity activity;

    public BatchesClickListener(ViewBatchesActivity viewbatchesactivity , byte action) {
        this.action = action;
        activity = viewbatchesactivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case (byte) 0:
                // A new task is made for every click, since an AsyncTask instance can be executed
                // only once.
                new RecordsLoadTask(activity , (byte) 1).execute(new Void[0]);
                return;
            case (byte) 1:
                new RecordsLoadTask(activity , (byte) 3).execute(new Void[0]);
                return;
            case (byte) 2:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity , R.style.CustomAlertDialog);
                builder.setTitle(activity.getString(R.string.batches_delete_all_title));
                builder.setMessage(activity.getString(R.string.batches_delete_all_message));
                // The dialog uses this layout's own buttons instead of builder buttons, so it is
                // created first and then handed to both button listeners.
                View dialogview = activity.getLayoutInflater().inflate(R.layout.dialog_buttons, null);
                builder.setView(dialogview);
                AlertDialog dialog = builder.create();
                // The confirm button gets this listener, the dialog and code 6.
                dialogview.findViewById(R.id.positiveButton).setOnClickListener(new ActionClickListener3(this, dialog, (byte) 6));
                dialogview.findViewById(R.id.negativeButton).setOnClickListener(new DismissButtonListener(dialog, (byte) 1));
                dialog.show();
                return;
            default:
                // Any action byte other than 0, 1 or 2 lands here.
                AlertDialog.Builder importdialog = new AlertDialog.Builder(activity , R.style.CustomAlertDialog);
                importdialog.setTitle(activity.getString(R.string.batches_import_format_title))
                            .setItems(new String[]{activity.getString(R.string.batches_import_format_csv),
                                                   activity.getString(R.string.batches_import_format_excel)},
                                      new ImportFormatListener(this, (byte) 1));
                importdialog.create().show();
                return;
        }
    }
}
