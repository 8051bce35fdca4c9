/*
 * A product row's clicks: 0 opens the batch's detail screen, 1 asks to delete it, 2 restores a
 * deleted batch, 3 deletes it for good; database work runs off the main thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.ProductDetailActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ProductActionListener implements View.OnClickListener {
    /**
     * This single thread is shared by every listener, so database writes run one at a time in the
     * order of the clicks.
     */
    private static final ExecutorService DB_EXECUTOR = Executors.newSingleThreadExecutor();
    public final byte kind;
    public final ProductListAdapter adapter;
    public final BatchRecord item;

    public ProductActionListener(ProductListAdapter adapter, BatchRecord item, byte kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context and source are cast here, so the adapter must be built with a
        // Context and a ProductsFragment.
        final Context context = (Context) adapter.contextOrChecked;
        final ProductsFragment fragment = (ProductsFragment) adapter.source;
        switch (kind) {
            case 0: {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("product_id", item.getId());
                context.startActivity(intent);
                return;
            }
            case 1:
                adapter.confirmDelete(item, null);
                return;
            // Restoring clears the three deletion fields and stamps the local change time with the
            // current clock.
            case 2: {
                android.content.SharedPreferences prefs = PreferencesHelper.getPreferences(context);
                item.setDeleted(false);
                item.setDeletedBy(null);
                item.setDeletedAt(null);
                item.setLocalDirtyAt(System.currentTimeMillis());
                // The row leaves the list on screen at once; the database update follows later on
                // the executor.
                fragment.removeProduct(item);
                adapter.removeItem(item);
                fragment.updateEmptyState();
                fragment.restoreProduct(item, prefs.getString("user_name", ""), prefs.getString("user_id", ""),
                        prefs.getBoolean("is_admin", false));
                DB_EXECUTOR.execute(() -> {
                    AppDatabase.getInstance(context).getProductBatchDao().update(item);
                    // The registry is triggered only after the restored batch has been written.
                    CallbackRegistry.getInstance(context).trigger();
                });
                return;
            }
            // Kind 3, and any other kind not listed, deletes the batch for good. The row leaves
            // the screen only after the database delete, which is posted back to the main thread.
            default:
                DB_EXECUTOR.execute(() -> {
                    AppDatabase.getInstance(context).getProductBatchDao().delete(item);
                    fragment.mainHandler.post(() -> {
                        fragment.removeProduct(item);
                        adapter.removeItem(item);
                        fragment.updateEmptyState();
                    });
                });
        }
    }
}
