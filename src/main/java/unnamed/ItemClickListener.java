/* A batch row's clicks: kind 0 opens the editor, kind 1 the detail screen, for that row's record. */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.hxhapp.EditProductActivity;
import com.example.hxhapp.ProductDetailActivity;

/**
 * Any kind other than 0 opens the detail screen, not just kind 1.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final byte kind;
    public final ProductBatchAdapter adapter;
    public final ProductBatch batch;

    public ItemClickListener(ProductBatchAdapter adapter, ProductBatch batch, byte kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.batch = batch;
    }

    @Override
    public void onClick(View v) {
        // The adapter's activity is the context the screen is started from.
        Context context = adapter.activity;
        Intent intent = new Intent(context, kind == 0 ? EditProductActivity.class : ProductDetailActivity.class);
        // Both screens receive the batch id under the same product_id extra, so either target
        // reads it the same way.
        intent.putExtra("product_id", batch.getId());
        context.startActivity(intent);
    }
}
