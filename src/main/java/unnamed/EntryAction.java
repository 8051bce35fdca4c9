/* The entry tab's top-bar button (kind 4): reloads the catalogue and batches the entry form draws from. */
package unnamed;

import kotlin.Unit;

public final class EntryAction implements ActionFunction {
    public final ImportState state;
    public final ProductArchiveViewModel viewModel;
    public final byte kind;

    public EntryAction(ImportState state, ProductArchiveViewModel viewModel, byte kind) {
        this.state = state;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
