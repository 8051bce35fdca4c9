/*
 * A card of the main form: 0 (built with the context) the production and expiration dates, each
 * picked in a date dialog (CacheUiComponents.showDatePanel), 2 the shelf life unit and the last
 * validation error.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;

public final class SectionCardContent implements BinaryCallback {
    public final ProductFormState form;
    public final Context context;
    public final ProductArchiveViewModel viewModel;
    public final pk3 scope;
    public final byte kind;

    public SectionCardContent(ProductFormState form, Context context, ProductArchiveViewModel viewModel) {
        this.form = form;
        this.context = context;
        this.viewModel = viewModel;
        this.scope = null;
        this.kind = 0;
    }

    public SectionCardContent(ProductFormState form, ProductArchiveViewModel viewModel, pk3 scope, byte kind) {
        this.form = form;
        this.context = null;
        this.viewModel = viewModel;
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        if (kind == 0) {
            datePanel(composer, R.string.main_hint_manufacture_date, form.productionDate, 0x80);
            datePanel(composer, R.string.main_hint_expiration_date, form.expirationDate, 0x100);
        } else {
            MainDialogs.field(composer, mea.b(R.string.round_field_shelf_life_unit, composer), form.shelfLifeUnit, viewModel, 0x20);
            if (form.validationError != null) {
                MainDialogs.text(composer, form.validationError);
            }
        }
        return null;
    }

    /* A date of the form (its copy mask bit): a row with its value that opens the date dialog. */
    private void datePanel(Composer composer, int label, String value, int bit) {
        CacheUiComponents.showDatePanel(0, (ConfigAction) v -> {
            viewModel.setFormField(bit, (String) v);
            viewModel.onFormChanged();
            return kotlin.Unit.INSTANCE;
        }, composer, null, mea.b(label, composer), value == null ? "" : value);
    }
}
