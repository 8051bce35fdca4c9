package unnamed;

/* Stand-in for a Compose semantics block (renamed) that sets no properties; kinds 1 and 2 are
 * the two shared instances. */
public final class FontStyleHolder implements ConfigAction {
    public final byte kind;

    public FontStyleHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return kotlin.Unit.INSTANCE;
    }
}
