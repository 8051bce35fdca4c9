/*
 * The label of an expandable card: an arrow pointing down when collapsed, up when expanded.
 */
package unnamed;

public final class ExpandContent implements BinaryCallback {
    public final MutableValue expanded;
    public final byte kind;

    public ExpandContent(MutableValue expanded, byte kind) {
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Texts.text((Composer) composer, Boolean.TRUE.equals(expanded.getValue()) ? "▲" : "▼", null, 0L, 0L, null,
                null, 1);
        return kotlin.Unit.INSTANCE;
    }
}
