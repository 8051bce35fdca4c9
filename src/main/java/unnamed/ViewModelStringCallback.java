/*
 * Category chip of the statistics: selects its category in the view model, which counts the
 * statistics again for it.
 */
package unnamed;

import kotlin.Unit;

public final class ViewModelStringCallback implements ActionFunction {
    public final ProductArchiveViewModel viewModel;
    public final String value;
    public final byte kind;

    public ViewModelStringCallback(ProductArchiveViewModel viewModel, String value, byte kind) {
        this.viewModel = viewModel;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        viewModel.selectStatsCategory(value);
        return Unit.INSTANCE;
    }
}
