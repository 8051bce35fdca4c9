/* Places a measured child at the layout's origin (kinds 1 and 2). */
package unnamed;

public final class PlaceAction implements ConfigAction {
    public final LayoutNode placed;
    public final byte kind;

    public PlaceAction(LayoutNode placed, byte kind) {
        this.placed = placed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        placed.layout(0L, 0f, (ConfigAction) null);
        return kotlin.Unit.INSTANCE;
    }
}
