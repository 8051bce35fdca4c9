/*
 * The batch list screen's rows: one product batch each, with a checked box that saves at once and
 * a delete button that removes the batch and reloads the list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hxhapp.R;
import com.example.hxhapp.ViewBatchesActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Adapter over the activity's batches list; it reads activity.batches on every count and bind, so
 * the list shown is whatever the activity holds at that moment.
 */
public final class BatchListAdapter extends RecyclerView.Adapter<BatchListAdapter.Holder> {
    public final ViewBatchesActivity activity;
    public final LayoutInflater inflater;

    public BatchListAdapter(ViewBatchesActivity activity, LayoutInflater inflater) {
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public int getItemCount() {
        // A null list, before the first load has set it, gives zero rows instead of failing.
        return activity.batches == null ? 0 : activity.batches.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.product_batch_item1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder h, int position) {
        final ProductBatch b = activity.batches.get(position);
        h.barcode.setText(b.getBarcode());
        h.name.setText(b.getProductName());
        h.made.setText(b.getManufactureDate());
        // The unit is appended straight after the shelf life; for example, shelf life 12 with unit
        // "months" shows "12months", and a null unit shows only the shelf life.
        h.shelfLife.setText(b.getShelfLife() + (b.getShelfLifeUnit() != null ? b.getShelfLifeUnit() : ""));
        h.expires.setText(b.getExpirationDate());
        h.returnable.setText(b.getReturnable());
        h.quantity.setText(String.valueOf(b.getQuantity()));
        // The old listener must be removed before setChecked; otherwise, on a recycled row,
        // setting the new state would fire the previous batch's listener and write that batch with
        // the wrong value.
        h.checkbox.setOnCheckedChangeListener(null);
        h.checkbox.setChecked(b.isChecked());
        h.checkbox.setOnCheckedChangeListener((button, checked) -> {
            // The batch object is changed in place, so the list entry matches the database without
            // a reload.
            b.setChecked(checked);
            runInBackground(() -> activity.batchDao.update(b));
        });
        // The delete runs off the main thread, then the reload is posted back to the UI thread, so
        // the list is only re-read after the row is gone.
        h.delete.setOnClickListener(v -> runInBackground(() -> {
            activity.batchDao.delete(b);
            activity.runOnUiThread(() -> new RecordsLoadTask(activity, (byte) 2).execute());
        }));
    }

    /**
     * Each call starts its own single-thread executor; shutdown lets the one queued task finish
     * and then lets the thread end.
     */
    private static void runInBackground(Runnable task) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(task);
        executor.shutdown();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView barcode, name, made, shelfLife, expires, returnable, quantity;
        final CheckBox checkbox;
        final View delete;

        /**
         * Views are looked up once per inflated row, so binding only sets values.
         */
        Holder(View v) {
            super(v);
            barcode = v.findViewById(R.id.tv_barcode);
            name = v.findViewById(R.id.tv_product_name);
            made = v.findViewById(R.id.tv_manufacture_date);
            shelfLife = v.findViewById(R.id.tv_shelf_life);
            expires = v.findViewById(R.id.tv_expiration_date);
            returnable = v.findViewById(R.id.tv_returnable);
            quantity = v.findViewById(R.id.tv_quantity);
            checkbox = v.findViewById(R.id.checkbox);
            delete = v.findViewById(R.id.btn_delete);
        }
    }
}
