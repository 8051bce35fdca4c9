/* The product form's category dropdown content: one row per known category; choosing one sets it and closes the dropdown. */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.Unit;

/**
 * Drawn as dropdown content with the Composer as the first argument. Categories come from state,
 * and form supplies the current choice that gets highlighted.
 */
public final class ExpiryAction implements BinaryCallback {
    public final ProductFormState form;
    public final ProductArchiveViewModel viewModel;
    public final MutableValue expanded;
    public final MutableValue state;
    public final MutableValue extraState;

    public ExpiryAction(ProductFormState form, ProductArchiveViewModel viewModel, MutableValue expanded, MutableValue state,
            MutableValue extraState) {
        this.form = form;
        this.viewModel = viewModel;
        this.expanded = expanded;
        this.state = state;
        this.extraState = extraState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // state must hold a CategoryState, since the value is cast without a check.
        Object categories = ((CategoryState) state.getValue()).categories;
        // A null list means nothing has loaded yet, and the dropdown draws no rows.
        if (categories == null) return Unit.INSTANCE;
        // Loops over a copy of the collection. Each entry is shown through String.valueOf, so a
        // null entry appears as the text "null".
        for (Object category : new ArrayList<Object>((Collection<?>) categories)) {
            String text = String.valueOf(category);
            // Each row fills the width. A click stores the row's text through
            // viewModel.setCategory and sets expanded to false, which closes the dropdown.
            ClickBoxes.box(c, 0x4e02, SizeModifiers.FILL_MAX_WIDTH, true, () -> {
                viewModel.setCategory(text);
                expanded.setValue(false);
                return Unit.INSTANCE;
            }, (BinaryCallback) (c2, ch) -> {
                // The entry equal to form.category is drawn in medium weight to mark the current
                // choice; the other rows use the default weight.
                TextComposables.text(text, null, 0L, 0L, text.equals(form.category) ? TextWeight.MEDIUM : null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, (Composer) c2, 0, 0, 131070);
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
