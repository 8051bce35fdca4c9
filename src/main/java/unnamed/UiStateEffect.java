/*
 * The effect keyed on the launcher's result flag: once the permission answer is in, the view
 * model reloads and the flag is cleared.
 */
package unnamed;

public final class UiStateEffect implements cd3 {
    public final ProductArchiveViewModel viewModel;
    public final r05 uiState;
    public final byte kind;

    public UiStateEffect(ProductArchiveViewModel viewModel, r05 uiState, Object continuation, byte kind) {
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (((CategoryState) uiState.getValue()).resultFlag != null) {
            viewModel.refresh();
            ViewModelAction.set(viewModel, 44, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
