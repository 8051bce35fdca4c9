/* Holds the context in which SyncTask2 (kind 22) asks to confirm an unencrypted legacy LAN sync. */
package unnamed;

import android.content.Context;

public final class SyncDialogHost {
    public final Context context;

    public SyncDialogHost(Context context) {
        this.context = context;
    }
}
