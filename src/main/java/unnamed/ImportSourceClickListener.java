/*
 * The import chooser: 0 picks a local Excel file, 1 downloads the catalog from the network.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.example.hxhapp.MainActivity;

public final class ImportSourceClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int index;
    public final byte kind;

    public ImportSourceClickListener(MainActivity activity, int index, byte kind) {
        this.activity = activity;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The open dialog is dismissed and the field cleared first. This keeps the chooser from
        // staying on screen and stops activeDialog from pointing at a closed dialog.
        if (activity.activeDialog != null) {
            activity.activeDialog.dismiss();
            activity.activeDialog = null;
        }
        if (index == 0) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            activity.startActivityForResult(Intent.createChooser(intent, "Select Excel file"), 2);
        } else {
            activity.showDownloadModeDialog();
        }
    }
}
