/*
 * Shows the result of a catalogue update that stayed local (kind 0): how many of the stored
 * products changed records.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;

public final class ProductsResultNotice implements Runnable {
    public final HomeFragment fragment;
    public final Context context;
    public final int productCount;
    public final int updatedCount;
    public final byte kind;

    public ProductsResultNotice(HomeFragment fragment, Context context, int productCount, int updatedCount, byte kind) {
        this.fragment = fragment;
        this.context = context;
        this.productCount = productCount;
        this.updatedCount = updatedCount;
        this.kind = kind;
    }

    @Override
    public void run() {
        SnackbarHelper.show2(context, context.getString(R.string.home_update_local_done, String.valueOf(updatedCount), String.valueOf(productCount)), false, 1);
    }
}
