/*
 * Measures and places the scaffold slots. The top bar, snackbar, FAB, bottom bar and main content
 * are measured in that order from the incoming constraints and the window insets. The FAB's x
 * position and the bottom offsets of the FAB and snackbar are derived from the bar sizes. The
 * resulting content padding is written to colorSchemeHolder.state before main content is measured.
 * Everything is then handed to a MainActivityTask, which places the slots in a layout of the full
 * maximum width and height.
 */
package unnamed;

public final class ScaffoldMeasurePolicy implements BinaryCallback {
    public final WindowInsetValues insets;
    public final PaddingHolder colorSchemeHolder;
    public final byte fabPosition;
    public final BinaryCallback topBar;
    public final BinaryCallback snackbar;
    public final BinaryCallback fab;
    public final BinaryCallback bottomBar;
    public final BinaryCallback mainContent;

    public ScaffoldMeasurePolicy(
            final WindowInsetValues insets,
            final BinaryCallback topBar,
            final BinaryCallback snackbar,
            final BinaryCallback fab,
            final int fabPosition,
            final BinaryCallback bottomBar,
            final PaddingHolder colorSchemeHolder,
            final BinaryCallback mainContent) {

        this.insets = insets;
        this.topBar = topBar;
        this.snackbar = snackbar;
        this.fab = fab;
        this.fabPosition = (byte) fabPosition;
        this.bottomBar = bottomBar;
        this.colorSchemeHolder = colorSchemeHolder;
        this.mainContent = mainContent;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {

        final LayoutConstraints constraints = (LayoutConstraints) p2;
        final e07 density = (e07) p1;

        // The layout always takes the maximum width and height of the constraints, whatever the
        // slots measure.
        final int width = LayoutConstraints.maxWidth(constraints.value);
        final int height = LayoutConstraints.maxHeight(constraints.value);

        long looseConstraints = LayoutConstraints.copyWithDefaults(constraints.value, 0, 0, 0, 0, 10);

        final l64 direction = density.getLayoutDirection();
        final WindowInsetValues insetValues = this.insets;
        final int paddingLeft = insetValues.getLeft(density, direction);
        final int paddingRight = insetValues.getRight(density, density.getLayoutDirection());
        final int bottomPadding = insetValues.getBottom(density);

        MeasuredSlot topBarBounds = ((SlotMeasurable) CollectionUtils.first(density.X(this.topBar, ScaffoldSlot.TopBar))).measure(looseConstraints);


        // The snackbar and FAB get the loose constraints shrunk by the left and right insets and
        // by the bottom inset.
        long snackbarConstraints = ConstraintOffsets.offset(-paddingLeft - paddingRight, -bottomPadding, looseConstraints);
        final SlotMeasurable snackbarMeasurable = (SlotMeasurable) CollectionUtils.first(density.X(this.snackbar, ScaffoldSlot.Snackbar));
        final MeasuredSlot snackbarBounds = snackbarMeasurable.measure(snackbarConstraints);
        final MeasuredSlot fabBounds = ((SlotMeasurable) CollectionUtils.first(density.X(this.fab, ScaffoldSlot.Fab))).measure(ConstraintOffsets.offset(-paddingLeft - paddingRight, -bottomPadding, looseConstraints));

        final FabSlot fabPosition;

        // A FAB measured at zero width and zero height is treated as absent, so no FabSlot is made
        // and fabOffset stays null.
        if (fabBounds.width == 0 && fabBounds.height == 0) {
            fabPosition = null;
        } else {

            int fabWidth = fabBounds.width;
            final l64 ltr = l64.Ltr;

            // fabPosition 0 puts the FAB at the start edge, and 2 or 3 put it at the end edge,
            // each with a density.D(16.0F) margin plus the matching inset; any other value centres
            // it. With width 400, fabWidth 56 and no insets, the centred x is (400 - 56) / 2 =
            // 172.
            int startX = this.fabPosition == 0 ? (density.getLayoutDirection() != ltr ?
                    width - density.D(16.0F) - fabWidth - paddingRight :
                    paddingLeft + density.D(16.0F))

                    : this.fabPosition != 2 && this.fabPosition != 3 ? (width - fabWidth + paddingLeft - paddingRight) / 2
                    : density.getLayoutDirection() == ltr ? width - density.D(16.0F) - fabWidth - paddingRight :
                    paddingLeft + density.D(16.0F);

            fabPosition = new FabSlot();
            fabPosition.left = startX;
            fabPosition.height = fabBounds.height;
        }

        final MeasuredSlot bottomBarBounds = ((SlotMeasurable) CollectionUtils.first(density.X(this.bottomBar, ScaffoldSlot.BottomBar))).measure(looseConstraints);

        boolean bottomBarEmpty = bottomBarBounds.width == 0 && bottomBarBounds.height == 0;

        // The FAB's distance from the bottom is its height plus the margin plus one more term.
        // That term is the bottom inset when there is no bottom bar or fabPosition is 3, and the
        // bottom bar height otherwise. For example, height 56, margin 16 and a bar of 80 give 152.
        Integer fabOffset = fabPosition != null ? Integer.valueOf(bottomBarEmpty || this.fabPosition == 3 ? fabPosition.height + density.D(16.0F) + insetValues.getBottom(density) : fabPosition.height + bottomBarBounds.height + density.D(16.0F)) : null;

        final int snackbarOffset;

        if (snackbarBounds.height != 0) {
            // The snackbar sits above the FAB, else above the bottom bar, else above the bottom inset
            snackbarOffset = snackbarBounds.height + (fabOffset != null ? fabOffset :
                    !bottomBarEmpty ? bottomBarBounds.height : insetValues.getBottom(density));
        } else {
            snackbarOffset = 0;
        }

        final lw3 insetsPadding = new lw3(insetValues, density);
        // An empty top bar leaves the top padding to the insets; otherwise the top bar height,
        // converted by d0, is used. The bottom padding works the same way with the bottom bar.
        final float topPadding = topBarBounds.width == 0 && topBarBounds.height == 0 ? insetsPadding.d() : density.d0(topBarBounds.height);
        final float bottomBarPadding = bottomBarEmpty ? insetsPadding.b() : density.d0(bottomBarBounds.height);
        final pf5 sc = new pf5(RenderFactory.startPadding(insetsPadding, density.getLayoutDirection()), topPadding, RenderFactory.endPadding(insetsPadding, density.getLayoutDirection()), bottomBarPadding);

        ((SnapshotValue) this.colorSchemeHolder.state).setValue(sc);
        // The padding is stored in colorSchemeHolder.state just before this measurement, so main
        // content measured here sees this pass's padding.
        final MeasuredSlot mainContentBounds = ((SlotMeasurable) CollectionUtils.first(density.X(this.mainContent, ScaffoldSlot.MainContent))).measure(looseConstraints);

        final MainActivityTask task = new MainActivityTask(mainContentBounds, topBarBounds, snackbarBounds, width, insetValues, density, height, snackbarOffset, bottomBarBounds, fabPosition, fabBounds, fabOffset);

        // density.S builds the layout result at width by height, and MainActivityTask does the
        // placement.
        return density.S(width, height, EmptyMapHolder.INSTANCE, task);
    }
}
