/*
 * A no-argument action of the main screen on the view model's ui state: 25 folds the note row
 * open or shut, 24 closes the return status, 18 declines the permission prompt, 19 closes the
 * confirm dialog, 20 and 21 close the item lists; 12, 13 and 14 (the dashboard's 总数, 临期 and
 * 已过期 cards) open those lists with the card's batches.
 */
package unnamed;

import java.util.Collections;

public final class ViewModelAction implements mc3 {
    public final ProductArchiveViewModel viewModel;
    public final byte kind;

    public ViewModelAction(ProductArchiveViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    static void set(ProductArchiveViewModel viewModel, int slot, Object value) {
        Object current;
        do {
            current = viewModel.uiState.getValue();
        } while (!viewModel.uiState.compareAndSet(current, ((CategoryState) current).with(slot, value)));
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 25:
                ProductFormState form = ((CategoryState) viewModel.uiState.getValue()).productForm;
                set(viewModel, 1, ProductFormState.copy(form, null, null, null, null, null, null, null, null, null, null,
                        null, !form.isNoteExpanded, false, null, 0x77ff));
                break;
            case 24: set(viewModel, 42, null); break;
            case 18: set(viewModel, 44, Boolean.FALSE); break;
            case 19: set(viewModel, 48, Boolean.FALSE); break;
            case 20: set(viewModel, 49, Collections.emptyList()); break;
            case 21: set(viewModel, 50, Collections.emptyList()); break;
            case 12: case 13: case 14: viewModel.openBatchList(kind - 12); break;
            default: break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
