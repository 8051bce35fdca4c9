/*
 * Dialogs of the main screen that carry a text field: 0 retries the catalog download with the
 * corrected address, 1 rebinds this device to the personal cloud data with a recovery code.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.example.hxhapp.MainActivity;
import com.example.hxhapp.parse.ParseSyncManager;

public final class MainInputDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final EditText input;
    public final byte mode;

    public MainInputDialogListener(MainActivity activity, EditText input, byte mode) {
        this.activity = activity;
        this.input = input;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String text = input.getText().toString().trim();
        if (mode == 0) {
            activity.downloadCatalog(text);
            return;
        }
        if (text.isEmpty()) {
            SnackbarHelper.showShort(activity, "请输入个人数据恢复码");
            return;
        }
        SnackbarHelper.show2(activity, "正在重新绑定本机…", true, 1);
        ParseSyncManager manager = ParseSyncManager.getInstance(activity);
        manager.executor.execute(new SyncTask(manager, text, new RebindCallback(activity), (byte) 3));
    }
}
