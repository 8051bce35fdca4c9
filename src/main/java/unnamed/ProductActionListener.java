/*
 * A product row's clicks: 0 opens the batch's detail screen, 1 asks to delete it, 2 restores a
 * processed batch to pending, 3 deletes it for good; database work runs off the main thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.ProductDetailActivity;

import java.util.concurrent.Executors;

public final class ProductActionListener implements View.OnClickListener {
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
            case 2:
                item.setChecked(false);
                Executors.newSingleThreadExecutor().execute(() -> {
                    AppDatabase.getInstance(context).getProductBatchDao().update(item);
                    fragment.mainHandler.post(() -> {
                        int pos = adapter.findPositionById(item.getId());
                        if (pos >= 0) {
                            adapter.notifyItemChanged(pos);
                        }
                    });
                });
                return;
            default:
                Executors.newSingleThreadExecutor().execute(() -> {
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
