/*
 * Composes MainContent again with its first arguments (its restart block).
 */
package unnamed;

/**
 * Composes MainContent again with the view model and the two callbacks it captured, passing along
 * the stored changed flags.
 */
public final class MainContentRestart implements BinaryCallback {
    public final ProductArchiveViewModel viewModel;
    public final mc3 onAction, onMore;
    public final int changed;
    public final byte kind;

    public MainContentRestart(ProductArchiveViewModel viewModel, mc3 onAction, mc3 onMore, int changed, byte kind) {
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.onMore = onMore;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object force) {
        // OR-ing with 1 sets the lowest bit of the changed flags, as Compose restart blocks do
        // when they call the composable again; the incoming force argument is not read.
        MainScreensKt.MainContent(viewModel, onAction, onMore, Composer.of(c), changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
