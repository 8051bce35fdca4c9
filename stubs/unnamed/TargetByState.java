/*
 * The alpha (kind 0) or scale (kind 1) for a visibility state: 1 when visible; before entering
 * and after exiting, alpha 0 and the enter or exit scale.
 */
package unnamed;

public final class TargetByState implements ConfigAction {
    public final EnterSpec enter;
    public final ExitSpec exit;
    public final EffectSpec effectSpec;
    public final byte kind;

    public TargetByState(EnterSpec enter, ExitSpec exit, EffectSpec effectSpec, byte kind) {
        this.enter = enter;
        this.exit = exit;
        this.effectSpec = effectSpec;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state) {
        if (state == VisibilityState.Visible) {
            return 1f;
        }
        if (kind == 0) {
            return 0f;
        }
        ScaleSpec scale = state == VisibilityState.PreEnter ? enter.data.scale : exit.data.scale;
        return scale != null ? scale.scale : 1f;
    }
}
