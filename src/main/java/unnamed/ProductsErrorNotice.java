/*
 * Shows why a catalogue update failed.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;

public final class ProductsErrorNotice implements Runnable {
    public final HomeFragment fragment;
    public final Context context;
    public final Exception error;

    public ProductsErrorNotice(HomeFragment fragment, Context context, Exception error) {
        this.fragment = fragment;
        this.context = context;
        this.error = error;
    }

    @Override
    public void run() {
        String message = error.getMessage() != null ? error.getMessage() : context.getString(R.string.home_err_unknown);
        SnackbarHelper.show2(context, context.getString(R.string.home_update_failed, message), true, 3);
    }
}
