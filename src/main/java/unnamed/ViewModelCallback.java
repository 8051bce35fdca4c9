/*
 * A view model bound to an action. Kind 27: the stats screen's refresh button reloads the archive
 * view model; kind 0 hands a produced product-list view model to its consumer, invoke returning it.
 */
package unnamed;

public final class ViewModelCallback implements ActionFunction {
    public final byte kind;
    public final Object viewModel;

    public ViewModelCallback(ProductListViewModel viewModel) {
        this.kind = 0;
        this.viewModel = viewModel;
    }

    public ViewModelCallback(ProductArchiveViewModel viewModel, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        if (kind == 27) {
            ((ProductArchiveViewModel) viewModel).refresh();
            return kotlin.Unit.INSTANCE;
        }
        return viewModel;
    }
}
