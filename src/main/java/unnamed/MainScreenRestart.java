/*
 * Composes MainScreen again with its first arguments (its restart block).
 */
package unnamed;

/**
 * Reruns MainScreen with the same fifteen actions and view model it was first given. kind is never
 * read.
 */
public final class MainScreenRestart implements BinaryCallback {
    /**
     * The fifteen mc3 arguments are kept in the order MainScreen takes them, so a0 to a14 must
     * line up with a[0] to a[14] in invoke.
     */
    public final mc3[] callbacks;
    public final ProductArchiveViewModel viewModel;
    public final int changed;
    public final byte kind;

    public MainScreenRestart(mc3 a0, mc3 a1, mc3 a2, mc3 a3, mc3 a4, mc3 a5, mc3 a6, mc3 a7, mc3 a8, mc3 a9, mc3 a10,
            mc3 a11, mc3 a12, mc3 a13, mc3 a14, ProductArchiveViewModel viewModel, int changed, byte kind) {
        this.callbacks = new mc3[]{a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14};
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object force) {
        mc3[] a = callbacks;
        MainScreensKt.MainScreen(a[0], a[1], a[2], a[3], a[4], a[5], a[6], a[7], a[8], a[9], a[10], a[11], a[12], a[13],
                a[14], viewModel, Composer.of(c), changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
