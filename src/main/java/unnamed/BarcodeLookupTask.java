/*
 * Looks a complete barcode up and fills the entry form from the stored product: the name, the
 * shelf life (in days), 可退货 and the category (其他 when it has none) from the local product
 * archive, or, when the archive has no such barcode, the cloud lookup (submitBarcode).
 */
package unnamed;

import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;

public final class BarcodeLookupTask {
    public final MainActivity activity;

    public BarcodeLookupTask(MainActivity activity) {
        this.activity = activity;
    }

    public final void execute(String... codes) {
        if (codes.length == 0 || codes[0] == null) return;
        String code = codes[0];
        TaskExecutor2.getInstance().execute(() -> {
            Product product = null;
            try {
                product = ((ProductDaoImpl) activity.productDao).findByBarcode(code);
            } catch (Exception ignored) {
            }
            Product found = product;
            activity.runOnUiThread(() -> fill(code, found));
        });
    }

    private void fill(String code, Product product) {
        if (product == null || product.productName == null || product.productName.isEmpty()) {
            activity.submitBarcode(code, false);
            return;
        }
        // A barcode typed on since the lookup began is left to its own lookup.
        if (!code.equals(activity.scanInput.getText().toString().trim())) return;
        activity.setNameSilently(product.productName);
        activity.noProductView.setVisibility(android.view.View.GONE);
        if (product.shelfLifeDays > 0) {
            activity.shelfLifeUnit.check(R.id.shelf_life_unit_days);
            activity.shelfLife.setText(String.valueOf(product.shelfLifeDays));
        }
        android.text.InputFilter[] filters = activity.returnable.getFilters();
        activity.returnable.setFilters(new android.text.InputFilter[0]);
        activity.returnable.setText(product.returnable);
        activity.returnable.setFilters(filters);
        activity.setCategory(product.category);
    }
}
