/*
 * The detail screen's buttons: 0 back, 1 edit (request 1001), 2 delete after a confirm dialog,
 * 3 toggle the processed mark (sent to the team when in one); database work runs off the main
 * thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.EditProductActivity;
import com.example.hxhapp.ProductDetailActivity;
import com.example.hxhapp.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ProductDetailClickListener implements View.OnClickListener {
    /**
     * A single static single-thread executor is shared by every listener. Deletes and updates from
     * any detail screen therefore run one at a time, in the order they were submitted, off the
     * main thread.
     */
    private static final ExecutorService DB_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * The kind selects the button: 0 back, 1 edit, 2 delete, and any other value toggles the
     * processed mark.
     */
    public final byte kind;
    public final ProductDetailActivity activity;

    public ProductDetailClickListener(ProductDetailActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final BatchRecord product = activity.product;
        // Back is handled before the null check, so the screen can close even before a product has
        // loaded.
        if (kind == 0) {
            activity.finish();
            return;
        }
        // activity.product stays null until ProductLoadRunnable sets it, so the other buttons do
        // nothing until the load finishes.
        if (product == null) {
            return;
        }
        final ZipFileRepository dao = AppDatabase.getInstance(activity).getProductBatchDao();
        switch (kind) {
            case 1: {
                Intent intent = new Intent(activity, EditProductActivity.class);
                // Only the id goes to the edit screen, under the "product_id" extra.
                intent.putExtra("product_id", product.getId());
                activity.startActivityForResult(intent, 1001);
                return;
            }
            case 2:
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.dialog_delete_confirm_title)
                        .setMessage(R.string.dialog_delete_confirm_message)
                        .setNegativeButton(R.string.dialog_btn_cancel, null)
                        .setPositiveButton(R.string.misc_delete, (d, w) -> DB_EXECUTOR.execute(() -> {
                            // The delete runs on the executor, and finish is posted back to the UI
                            // thread only after it returns. The screen therefore closes only once
                            // the delete call is done.
                            dao.delete(product);
                            activity.runOnUiThread(activity::finish);
                        }))
                        .show();
                return;
            default:
                // The flag is flipped and the button refreshed at once on the UI thread. The
                // database write and then the team message follow on the executor, both using this
                // same mutated object.
                product.setChecked(!product.isChecked());
                activity.updateProcessedButton();
                DB_EXECUTOR.execute(() -> {
                    dao.update(product);
                    new RealTimeProductSync(activity).sendProcessedMark(product);
                });
        }
    }
}
