/* The import format choice: 0 picks a CSV file, 1 an Excel (.xlsx) file, answered in onActivityResult. */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.hxhapp.ViewBatchesActivity;

public final class ImportFormatListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final BatchesClickListener owner;

    public ImportFormatListener(BatchesClickListener owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // CATEGORY_OPENABLE restricts the picker to documents that can be opened as a stream.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // which is the tapped item's position. Position 0 gives the CSV type, and any other
        // position gives the xlsx type; kind plays no part in the choice.
        intent.setType(which == 0 ? "text/csv"
                : "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        // Both formats use the same request code.
        owner.activity.startActivityForResult(intent, ViewBatchesActivity.REQUEST_CODE);
    }
}
