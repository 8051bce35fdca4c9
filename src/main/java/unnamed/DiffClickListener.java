/* The round diff screen's buttons: kind 0 goes back, kind 1 exports the shown rows off the main thread. */
package unnamed;

import android.view.View;

import com.example.hxhapp.ProductBatchRoundDiffActivity;

public final class DiffClickListener implements View.OnClickListener {
    public final byte kind;
    public final ProductBatchRoundDiffActivity activity;

    public DiffClickListener(ProductBatchRoundDiffActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        activity.executor.execute(new ProductBatchDiffRunnable(activity, (byte) 1));
    }
}
