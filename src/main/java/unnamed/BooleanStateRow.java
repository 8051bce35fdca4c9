/*
 * A semantics node that holds a mutable checked flag, a fixed read-only flag and a replaceable
 * callback.
 */
package unnamed;

public final class BooleanStateRow extends SemanticsNode {
    public boolean checked;
    public final boolean readOnly;
    public ConfigAction onChange;

    public BooleanStateRow(boolean checked, boolean readOnly, ConfigAction onChange) {
        this.checked = checked;
        this.readOnly = readOnly;
        this.onChange = onChange;
    }

    @Override
    public final boolean isReadOnly() {
        return readOnly;
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    /**
     * No semantics are set here directly. onChange is invoked with the scope and decides what to
     * apply, so it must be non-null.
     */
    @Override
    public final void applySemantics(SemanticsScope semanticsScope) {
        onChange.invoke(semanticsScope);
    }
}
