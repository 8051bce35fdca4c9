/* Confirms archiving the current stocktake: archives the records in the background, then clears them. */
package unnamed;

import android.content.DialogInterface;

public final class ArchiveListener implements DialogInterface.OnClickListener {
    public final CheckBatchesFragment fragment;
    public final byte kind;

    public ArchiveListener(CheckBatchesFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BackgroundExecutor.execute(new ExportCallbacks(fragment, (byte) 5), new ExportCallbacks(fragment, kind), new ExportCallbacks(fragment, (byte) 8));
    }
}
