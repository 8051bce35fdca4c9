/*
 * Saves an edited product row off the main thread: the row with the request's id gets the new
 * name, dates, area, quantity, note and category; the handler then hears whether it was found.
 */
package unnamed;

import android.app.Application;

import com.example.hxhapp.AppDatabase;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ProductRepository2 {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private ProductRepository2() {
    }

    public static void updateProduct(Application application, ProductRequest request, UpdateResultHandler handler) {
        EXECUTOR.execute(() -> {
            boolean saved = false;
            try {
                ProductBatchDao dao = AppDatabase.getInstance(application).getProductBatchDao();
                ProductBatch row = dao.getById(Long.parseLong(request.id));
                if (row != null) {
                    row.productName = request.name;
                    row.manufactureDate = request.purchaseDate;
                    row.expirationDate = request.expiryDate;
                    row.area = request.location;
                    row.quantity = ProductBatch.toInt(request.quantity);
                    row.note = request.note;
                    if (request.categoryId != null) {
                        row.category = String.valueOf(request.categoryId);
                    }
                    row.lastModified = new Date();
                    dao.update(row);
                    saved = true;
                }
            } catch (RuntimeException e) {
                saved = false;
            }
            handler.onResult(saved);
        });
    }
}
