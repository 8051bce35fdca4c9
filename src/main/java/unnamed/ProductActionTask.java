/* Flips a product row's checked mark, saves it (and sends it to the team), then strikes the row through (or not) on the main thread. */
package unnamed;

import android.content.Context;

import com.example.hxhapp.AppDatabase;

public final class ProductActionTask implements Runnable {
    public final byte kind;
    public final ProductListAdapter adapter;
    public final ProductBatch batch;
    public final ProductViewHolder holder;

    public ProductActionTask(ProductListAdapter adapter, ProductBatch batch, ProductViewHolder holder, byte kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.batch = batch;
        this.holder = holder;
    }

    @Override
    public void run() {
        Context context = (Context) adapter.contextOrChecked;
        final boolean checked = !batch.isChecked();
        batch.setChecked(checked);
        AppDatabase.getInstance(context).getProductBatchDao().update(batch);
        if (batch instanceof BatchRecord) {
            new RealTimeProductSync(context).sendProcessedMark((BatchRecord) batch);
        }
        ((ProductsFragment) adapter.source).mainHandler.post(() -> {
            ProductListAdapter.setStrikethrough(holder, checked, true);
            adapter.updateMarkButton(holder, checked, true);
        });
    }
}
