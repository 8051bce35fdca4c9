/*
 * Looks a complete barcode up and fills the entry form from the stored product.
 */
package unnamed;

import com.example.hxhapp.MainActivity;

public final class BarcodeLookupTask {
    public final MainActivity activity;

    public BarcodeLookupTask(MainActivity activity) {
        this.activity = activity;
    }

    public final void execute(String... codes) {
        if (codes.length > 0 && codes[0] != null) {
            activity.submitBarcode(codes[0], false);
        }
    }
}
