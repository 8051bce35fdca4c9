/* Loads one batch record by id off the main thread and shows it on the detail screen. */
package unnamed;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.ProductDetailActivity;
import com.example.hxhapp.R;

public final class ProductLoadRunnable implements Runnable {
    public final byte kind;
    public final ProductDetailActivity activity;
    public final long id;

    public ProductLoadRunnable(ProductDetailActivity activity, long id, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void run() {
        // The database read happens on whatever thread runs this; only the view work is posted to
        // the UI thread.
        final BatchRecord record = AppDatabase.getInstance(activity).getProductBatchDao().getById(id);
        activity.runOnUiThread(() -> {
            // A missing id shows a message and closes the screen, so the fields are never filled
            // with nothing.
            if (record == null) {
                SnackbarHelper.showShort(activity, activity.getString(R.string.detail_no_product_info));
                activity.finish();
                return;
            }
            // The record is stored before updateProcessedButton runs. Setting it is also what lets
            // ProductDetailClickListener's buttons act.
            activity.product = record;
            show(record);
            activity.updateProcessedButton();
        });
    }

    private void show(BatchRecord r) {
        ProductDetailActivity a = activity;
        a.nameText.setText(r.getProductName());
        a.barcodeText.setText(r.getBarcode());
        a.productionDateText.setText(r.getManufactureDate());
        // The unit is appended with no separator: shelf life 12 with unit "d" shows "12d", and a
        // null unit adds nothing.
        a.shelfLifeText.setText(r.getShelfLife() + (r.getShelfLifeUnit() != null ? r.getShelfLifeUnit() : ""));
        a.expirationDateText.setText(r.getExpirationDate());
        a.locationText.setText(r.getArea());
        a.quantityText.setText(String.valueOf(r.getQuantity()));
        a.returnStatusText.setText(r.getReturnable());
        a.noteText.setText(r.getNote());
        int days = ReturnRules.daysUntil(r.getExpirationDate());
        String status;
        // daysUntil's Integer.MAX_VALUE result is treated as an unknown date, and the unknown
        // label fills both text fields.
        if (days == Integer.MAX_VALUE) {
            status = a.getString(R.string.common_unknown);
            a.remainingDaysText.setText(status);
        } else if (days < 0) {
            status = a.getString(R.string.common_label_expired);
            a.remainingDaysText.setText(a.getString(R.string.common_expired_days, -days));
        } else {
            // 0 gives "expires today". From 1 up to the configured warning days it is near expiry,
            // and above that it is normal. With 7 warning days, 5 is near expiry and 8 is normal.
            status = days == 0 ? a.getString(R.string.exp_status_expires_today)
                    : days <= DaysConfig.getWarningDays(a) ? a.getString(R.string.exp_status_near_expiry)
                    : a.getString(R.string.exp_status_normal);
            a.remainingDaysText.setText(a.getString(R.string.products_days_left, days));
        }
        a.statusText.setText(status);
    }
}
