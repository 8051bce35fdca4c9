/*
 * The folded-open note row: the note as a text field.
 */
package unnamed;

import com.example.hxhapp.R;

public final class NoteVisibilityContent implements BinaryCallback {
    public final ProductFormState form;
    public final ProductArchiveViewModel viewModel;
    public final byte kind;

    public NoteVisibilityContent(ProductFormState form, ProductArchiveViewModel viewModel, byte kind) {
        this.form = form;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        // The field is labelled by the round_field_note string and bound to form.note, with
        // viewModel receiving its changes.
        MainDialogs.field((Composer) c, mea.b(R.string.round_field_note, (Composer) c), form.note, viewModel, 0x400);
        // Returns null rather than Unit after emitting the field.
        return null;
    }
}
