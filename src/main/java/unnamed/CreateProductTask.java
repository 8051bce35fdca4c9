/*
 * Adds the entry form as a new product row (a coroutine block run on the IO dispatcher), with the
 * given quantity and the current time, then reloads the lists, which ends the busy state.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CreateProductTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ProductFormState form;
    public final int quantity;
    public final ProductArchiveViewModel viewModel;
    public final boolean editMode;

    public CreateProductTask(ProductFormState form, int quantity, ProductArchiveViewModel viewModel, boolean editMode,
            Continuation<?> completion) {
        this.form = form;
        this.quantity = quantity;
        this.viewModel = viewModel;
        this.editMode = editMode;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        ProductBatch batch = new ProductBatch(form.barcode, form.name.trim(), form.purchaseDate.trim(), form.shelfLife,
                form.shelfLifeUnit, form.expiryDate.trim(), form.returnable, String.valueOf(quantity), form.location,
                form.categoryId != null ? form.categoryId : "其他");
        batch.note = form.note;
        batch.saveTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        batch.lastModified = new Date();
        viewModel.archiveDao.insert(batch);
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
