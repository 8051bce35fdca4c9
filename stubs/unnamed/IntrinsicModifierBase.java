/*
 * A layout modifier node that sizes its child from an intrinsic measurement (the renamed
 * IntrinsicSizeModifier): measure turns the child's intrinsic size into constraints.
 */
package unnamed;

public abstract class IntrinsicModifierBase extends BaseNode {
    public final byte kind;

    public IntrinsicModifierBase(byte kind) {
        this.kind = kind;
    }

    public abstract long measure(Item item, long constraints);

    public abstract int minIntrinsicWidth(RenderState owner, Item measurable, int size);

    public abstract int minIntrinsicHeight(RenderState owner, Item measurable, int size);

    public abstract boolean isIntrinsicEnabled();
}
