/*
 * Loads one batch record by id for the edit screen off the main thread and fills its fields; the
 * loaded record is kept as the "before" state for the change log. A missing record ends the screen.
 */
package unnamed;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.EditProductActivity;
import com.example.hxhapp.R;

public final class ProductLoader implements Runnable {
    public final byte kind;
    public final EditProductActivity activity;
    public final long id;

    public ProductLoader(EditProductActivity activity, long id, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void run() {
        // The record is read on the calling thread; the field updates are posted to the UI thread.
        final BatchRecord record = AppDatabase.getInstance(activity).getProductBatchDao().getById(id);
        activity.runOnUiThread(() -> {
            if (record == null) {
                SnackbarHelper.showShort(activity, activity.getString(R.string.edit_load_failed));
                activity.finish();
                return;
            }
            // The loaded record is stored before any field is filled, so it holds the values
            // exactly as read.
            activity.startPerson = record;
            activity.productNameInput.setText(record.getProductName());
            activity.barcodeInput.setText(record.getBarcode());
            activity.productionDateInput.setText(record.getManufactureDate());
            // The shelf life is shown as its number text, so a stored 0 appears as "0" rather than
            // as an empty field.
            activity.shelfLifeInput.setText(String.valueOf(record.getShelfLife()));
            // Passing false to the dropdowns' setText skips filtering, so the suggestion list does
            // not pop up. A null unit, or a null or empty category, leaves the dropdown's current
            // value.
            if (record.getShelfLifeUnit() != null) {
                activity.shelfLifeUnitDropdown.setText(record.getShelfLifeUnit(), false);
            }
            if (record.getCategory() != null && !record.getCategory().isEmpty()) {
                activity.categoryDropdown.setText(record.getCategory(), false);
            }
            activity.expirationDateInput.setText(record.getExpirationDate());
            // The quantity is an int, so it is converted to text before it is shown.
            activity.quantityInput.setText(String.valueOf(record.getQuantity()));
            activity.areaInput.setText(record.getArea());
            activity.noteInput.setText(record.getNote());
            activity.returnableInput.setText(record.getReturnable());
        });
    }
}
