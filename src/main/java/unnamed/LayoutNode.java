/*
 * Holds a node's packed position and packed size limits as 64-bit values, with the horizontal part
 * in the high 32 bits and the vertical part in the low 32 bits. The setters store a new value only
 * when it differs, then recompute the clamped width and height and the half-difference offset kept in
 * padding. Subclasses supply measure and layout. As a node of the layout tree (the side that
 * NodeRecycler edits and reuses) it keeps its owner, id, modifier chain and children.
 */
package unnamed;

public abstract class LayoutNode {
    public long position = 0;
    public long sizeSpec = DefaultValues.DEFAULT_PACKED;
    public long padding = 0;
    public int width;
    public int height;
    public NodeOwner owner;
    public int id;
    public LayoutState nodeTree = new LayoutState();
    public ModifierHolder modifier;
    public Modifiers modifiers;
    public boolean deactivated;
    public boolean skipNextReuse;
    public int reuseCount;
    public final java.util.ArrayList<LayoutNode> children = new java.util.ArrayList<>();

    public abstract void layout(long maxSize, float extraHeight, ConfigAction updateCallback);

    public abstract int measure(BaseStorage constraints);

    public Object getExtra() {
        return null;
    }

    public int getLowBits() {
        return (int) (this.position & 4294967295L);
    }

    public int getHighBits() {
        return (int) (this.position >> 32);
    }

    public final void setPosition(long position) {
        if (!SizeUtils.isEqual(this.position, position)) {
            this.position = position;
            updateBounds();
        }
    }

    public final void setSize(long size) {
        if (!ConstraintsUtils.isEqual(this.sizeSpec, size)) {
            this.sizeSpec = size;
            updateBounds();
        }
    }

    // Clamps the packed position into the size limits and stores half the difference as the offset.
    public final void updateBounds() {
        this.width = RangeUtils.coerceIn((int) (this.position >> 32), ConstraintsUtils.minWidth(this.sizeSpec), ConstraintsUtils.maxWidth(this.sizeSpec));
        this.height = RangeUtils.coerceIn((int) (this.position & 4294967295L), ConstraintsUtils.minHeight(this.sizeSpec), ConstraintsUtils.maxHeight(this.sizeSpec));
        // Each half is truncated toward zero. For example, a raw width of 100 clamped up to 120
        // gives width = 120 and a high half of 10. A raw height of 50 clamped down to 43 gives a low
        // half of -3, which the mask keeps as its 32-bit two's-complement pattern.
        this.padding = (((long) ((this.width - (int) (this.position >> 32)) / 2)) << 32) | (4294967295L & ((this.height - (int) (this.position & 4294967295L)) / 2));
    }

    /**
     * The layer argument is ignored. This overload always forwards a null callback to the abstract
     * layout.
     */
    public void layout(long maxSize, float extraHeight, DrawLayer layer) {
        layout(maxSize, extraHeight, (ConfigAction) null);
    }

    public boolean isAttached() {
        return this.owner != null;
    }

    public Modifiers getModifiers() {
        return this.modifiers;
    }

    /* Drops every child, as when the tree is cleared from this node. */
    public void resetState() {
        this.children.clear();
    }

    /* Drops the cached semantics modifiers so they are gathered again. */
    public void notifyReused() {
        this.modifiers = null;
    }

    /* Counts a reuse of the node. */
    public static void onReused(LayoutNode node) {
        node.reuseCount++;
    }

    public void insertChild(int index, LayoutNode node) {
        this.children.add(index, node);
    }

    public void moveChild(int from, int to) {
        LayoutNode node = this.children.remove(from);
        this.children.add(to > from ? to - 1 : to, node);
    }

    /* Moves count children starting at start so that they begin at target. */
    public void changeRange(int target, int start, int count) {
        java.util.List<LayoutNode> range = this.children.subList(start, start + count);
        java.util.ArrayList<LayoutNode> moved = new java.util.ArrayList<>(range);
        range.clear();
        int at = target > start ? target - count : target;
        this.children.addAll(at, moved);
    }
}
