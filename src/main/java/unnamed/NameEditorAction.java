/* The product name's suggestions: one row per candidate; choosing one makes it the name (as typing it would). */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.Unit;

/**
 * Each call emits one clickable row per name candidate in the current CategoryState, so the rows
 * follow whatever list the state holds at that moment.
 */
public final class NameEditorAction implements BinaryCallback {
    public final MutableValue state;
    public final ImportState importState;
    public final ProductArchiveViewModel viewModel;

    public NameEditorAction(MutableValue state, ImportState importState, ProductArchiveViewModel viewModel) {
        this.state = state;
        this.importState = importState;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        Object candidates = ((CategoryState) state.getValue()).candidates;
        // The candidates are copied into a new list before the loop, so later changes to the
        // source collection do not affect this pass; a value that is not a Collection fails the
        // cast.
        for (Object candidate : new ArrayList<Object>((Collection<?>) candidates)) {
            // String.valueOf turns a null candidate into the text "null" rather than failing.
            String text = String.valueOf(candidate);
            // Each row's click lambda captures its own text and hands it to a fresh
            // ImportViewModelAction of kind 4 built on the same viewModel.
            ClickBoxes.box(c, 0x4e01, SizeModifiers.FILL_MAX_WIDTH, true, () -> new ImportViewModelAction(viewModel, (byte) 4).invoke(text),
                    (BinaryCallback) (c2, ch) -> {
                        // The row's label is the same text the click sends, so what is shown is
                        // exactly what is chosen.
                        TextComposables.text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) c2, 0, 0, 131070);
                        return Unit.INSTANCE;
                    });
        }
        return Unit.INSTANCE;
    }
}
