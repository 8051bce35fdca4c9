/* Picks the alpha (kind 0) or scale (kind 1) spec of a segment; the stand-in animations need none. */
package unnamed;

public final class SpecSelector implements ConfigAction {
    public final EnterSpec enter;
    public final ExitSpec exit;
    public final byte kind;

    public SpecSelector(EnterSpec enter, ExitSpec exit, byte kind) {
        this.enter = enter;
        this.exit = exit;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object segment) {
        return null;
    }
}
