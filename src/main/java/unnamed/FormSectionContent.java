/*
 * A card of the main form: 1 the category and shelf life with the button to the batch list, 2 the
 * note with the button that opens the note dialog.
 */
package unnamed;

import com.example.hxhapp.R;

/**
 * kind picks the card: 1 draws category and shelf life, and any other value draws the note. The
 * type of action depends on kind. For kind 1 it goes to the button as it is, and for the others it
 * is cast to r05.
 */
public final class FormSectionContent implements BinaryCallback {
    public final ProductFormState form;
    public final ProductArchiveViewModel viewModel;
    public final pk3 scope;
    public final Object action;
    public final byte kind;

    public FormSectionContent(ProductFormState form, ProductArchiveViewModel viewModel, pk3 scope, Object action, byte kind) {
        this.form = form;
        this.viewModel = viewModel;
        this.scope = scope;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        if (kind == 1) {
            MainDialogs.field(composer, mea.b(R.string.round_field_category, composer), form.category, viewModel, 0x8);
            MainDialogs.row(composer, () -> {
                MainDialogs.field(composer, mea.b(R.string.round_field_shelf_life, composer), form.shelfLife, viewModel, 0x10);
                // The shelf life unit is shown as plain text beside the field and cannot be edited
                // here.
                MainDialogs.text(composer, form.shelfLifeUnit);
            });
            MainDialogs.button(composer, action, mea.b(R.string.screen_dash_item_view_batches, composer));
        } else {
            MainDialogs.row(composer, () -> {
                MainDialogs.text(composer, form.note);
                // The pencil button only sets the r05 flag to true. The note dialog is drawn
                // wherever that flag is read.
                MainDialogs.button(composer, (mc3) () -> { ((r05) action).setValue(Boolean.TRUE); return kotlin.Unit.INSTANCE; }, "✎");
            });
        }
        return null;
    }
}
