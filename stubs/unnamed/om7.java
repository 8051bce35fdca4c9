/*
 * Placement block of ZIndexModifier (kind 13): places the measured child at the origin with the
 * modifier's z-index.
 */
package unnamed;

public final class om7 implements ConfigAction {
    public final dl5 child;
    public final ZIndexModifier modifier;
    public final byte kind;

    public om7(dl5 child, ZIndexModifier modifier, byte kind) {
        this.child = child;
        this.modifier = modifier;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ((cl5) scope).h(child, 0, 0, modifier.zIndex);
        return at7.a;
    }
}
