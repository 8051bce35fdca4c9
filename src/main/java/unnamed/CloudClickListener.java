/*
 * Export button of the cloud round diff screen: writes the loaded differences to a workbook on
 * the screen's worker thread.
 */
package unnamed;

import android.view.View;

import com.example.hxhapp.CloudProductBatchRoundDiffActivity;

public final class CloudClickListener implements View.OnClickListener {
    public final CloudProductBatchRoundDiffActivity activity;
    public final byte kind;

    public CloudClickListener(CloudProductBatchRoundDiffActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.dex.execute(new RunnableTask(activity, (byte) 13));
    }
}
