/*
 * Holds one measured page or grid layout result, forwarding size, insets, extras and state to a
 * wrapped MeasuredLayout while keeping its own offset, item list and viewport bounds. shift tries
 * to move the existing items by a scroll delta without a new measure: it refuses when the layout
 * is frozen, empty or unconfigured, when the new offset leaves the item range, when an edge item
 * is not scrollable, or when the delta reaches past an edge item. On success it rewrites each
 * item's packed offset in place and returns a copy sharing the same item list.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class PageLayout implements MeasuredLayout {

    public final LayoutConfig config;
    public final int offset;
    public final boolean scrolled;
    public final float scale;
    public final float spacing;
    public final MotionContext motion;
    public final boolean frozen;
    public final int lane;
    public final ScrollHandler scroller;
    public final int visibleCount;
    public final List items;
    public final Orientation layoutDirection;
    public final int mainAxisStart;
    public final int mainAxisEnd;
    public final int crossSize;
    public final ConfigAction startInset;
    public final ConfigAction endInset;
    public final ConfigAction lineItems;
    public final int pageSize;
    public final int pageCount;
    public final MeasuredLayout delegate;

    public PageLayout(
        LayoutConfig config,
        int offset,
        boolean scrolled,
        float scale,
        MeasuredLayout delegate,
        float spacing,
        boolean frozen,
        MotionContext motion,
        ScrollHandler scroller,
        int lane,
        ConfigAction startInset,
        ConfigAction endInset,
        int visibleCount,
        List items,
        int mainAxisStart,
        int mainAxisEnd,
        int crossSize,
        Orientation layoutDirection,
        int pageSize,
        int pageCount
    ) {
        this.config = config;
        this.offset = offset;
        this.scrolled = scrolled;
        this.scale = scale;
        this.delegate = delegate;
        this.spacing = spacing;
        this.frozen = frozen;
        this.motion = motion;
        this.scroller = scroller;
        this.lane = lane;
        this.startInset = startInset;
        this.endInset = endInset;
        this.lineItems = endInset;
        this.visibleCount = visibleCount;
        this.items = items;
        this.mainAxisStart = mainAxisStart;
        this.mainAxisEnd = mainAxisEnd;
        this.crossSize = crossSize;
        this.layoutDirection = layoutDirection;
        this.pageSize = pageSize;
        this.pageCount = pageCount;
    }

    @Override
    public BinaryCallback getLayoutState() {
        return delegate.getLayoutState();
    }

    @Override
    public Map getExtras() {
        return delegate.getExtras();
    }

    @Override
    public void reset() {
        delegate.reset();
    }

    @Override
    public ConfigAction getInsetsStart() {
        return delegate.getInsetsStart();
    }

    @Override
    public ConfigAction getInsetsEnd() {
        return delegate.getInsetsEnd();
    }

    // Returns a copy with the items moved by delta, or null when they cannot simply be moved.
    public final PageLayout shift(int delta, boolean updateAnimations) {
        // Every rejection happens before any item is touched, so a null result leaves all item
        // offsets unchanged.
        if (frozen || items.isEmpty()) {
            return null;
        }
        if (config == null) {
            return null;
        }
        int itemCount = config.itemCount;
        // The offset moves opposite to delta: offset 5 with delta 2 gives 3, and with delta -2
        // gives 7; results outside 0 to itemCount - 1 are refused.
        int offset = this.offset - delta;
        if (offset < 0 || offset >= itemCount) {
            return null;
        }

        // The edge checks look only at the first and last entries of items.
        GridItem first = (GridItem) ListHelpers.first(items);
        GridItem last = (GridItem) ListHelpers.last(items);

        if (first.nonScrollable || last.nonScrollable) {
            return null;
        }

        int mainAxisEnd = this.mainAxisEnd;
        int mainAxisStart = this.mainAxisStart;

        Orientation orientation = this.layoutDirection;
        // For a negative delta, the end edges of both edge items must lie past their bounds by
        // more than the move: a first item ending at 120 against mainAxisStart 100 leaves 20, so
        // delta -20 returns null while -19 passes that term.
        if (delta < 0) {
            if (Math.min(
                    (ItemOffsets.mainAxisOffset(first, orientation) + first.mainAxisSize()) - mainAxisStart,
                    (ItemOffsets.mainAxisOffset(last, orientation) + last.mainAxisSize()) - mainAxisEnd
                ) <= -delta) return null;
        } else {
            // For a positive delta the start offsets are checked: with first at 30 and
            // mainAxisStart 50 the gap is 20, so a delta of 20 or more returns null.
            if (Math.min(
                    mainAxisStart - ItemOffsets.mainAxisOffset(first, orientation),
                    mainAxisEnd - ItemOffsets.mainAxisOffset(last, orientation)
                ) <= delta) return null;
        }

        int size = items.size();

        // Items flagged nonScrollable keep their offset; every other item is moved by mutating the
        // shared GridItem objects, which the original layout also sees.
        for (int i = 0; i < size; i++) {
            GridItem item = (GridItem) items.get(i);
            item.getClass();
            if (item.nonScrollable) continue;

            long value = item.offset;
            // The offset packs two ints in its high and low 32 bits; a vertical layout adds delta
            // to the low half and any other orientation to the high half, so high 40, low 100 with
            // vertical delta 8 becomes high 40, low 108.
            int shift = (int) (value & 0xFFFFFFFFL);
            int high = (int) (value >> 32);
            if (orientation == Orientation.Vertical) shift += delta; else high += delta;
            // Masking the low half to 32 bits keeps a negative low int from sign-extending over
            // the high half when the two are recombined.
            item.offset = (long) high << 32 | shift & 0xFFFFFFFFL;

            // When requested, each placeable's animation, looked up by index and item key, gets
            // the same packed adjustment; indices with no animation are skipped.
            if (updateAnimations) {
                int size2 = item.placeables.size();

                for (int i2 = 0; i2 < size2; i2++) {
                    ItemAnimation output = item.animator.animationAt(i2, item.key);
                    if (output != null) {
                        long value2 = output.offset;
                        int shift1 = (int) (value2 & 0xFFFFFFFFL);
                        int animationHigh = (int) (value2 >> 32);
                        if (orientation == Orientation.Vertical) shift1 += delta; else animationHigh += delta;
                        output.offset = (long) animationHigh << 32 | shift1 & 0xFFFFFFFFL;
                    }
                }
            }
        }

        // The copy reuses the same items list, sets scrolled when it already was or delta is
        // positive, and passes delta where the constructor takes scale.
        return new PageLayout(
            this.config,
            offset,
            this.scrolled || delta > 0,
            delta,
            this.delegate,
            this.spacing,
            this.frozen,
            this.motion,
            this.scroller,
            this.lane,
            this.startInset,
            this.endInset,
            this.visibleCount,
            this.items,
            this.mainAxisStart,
            this.mainAxisEnd,
            this.crossSize,
            this.layoutDirection,
            this.pageSize,
            this.pageCount
        );
    }

    public final long getPackedSize() {
        int intWidth = this.delegate.getWidth();
        long width = intWidth;
        int intHeight = this.delegate.getHeight();
        long height = intHeight;
        // Width goes in the high 32 bits and height in the low 32 bits, masked so a negative
        // height is not sign-extended; width 3 and height 5 pack to (3 << 32) | 5.
        return width << 32 | height & 0xFFFFFFFFL;
    }

    @Override
    public int getHeight() {
        return delegate.getHeight();
    }

    @Override
    public int getWidth() {
        return delegate.getWidth();
    }
}
