package unnamed;

/* Stand-in for a semantics click action (renamed): the scope it acts in. */
public final class ToggleClickAction {
    public final SemanticsScope scope;
    public final byte kind;

    public ToggleClickAction(SemanticsScope scope, byte kind) {
        this.scope = scope;
        this.kind = kind;
    }
}
