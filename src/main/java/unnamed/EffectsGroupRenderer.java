/*
 * Composable body that draws one item of the effects group for each entry in EffectsGroup.KEYS.
 * Each item carries a semantics modifier built around a remembered per-index action.
 */
package unnamed;

import kotlin.Unit;

public final class EffectsGroupRenderer implements BinaryCallback {
    public final GroupState state;
    public final boolean enabled;

    public EffectsGroupRenderer(GroupState state, boolean enabled) {
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        // Bit 0 and the low two bits of flags decide whether the body runs; when it is skipped,
        // the composer jumps to the end of the group.
        if (composer2.shouldExecute(((Number) flags).intValue() & 1, (((Number) flags).intValue() & 3) != 2)) {
            int count = EffectsGroup.KEYS.size;
            for (int i = 0; i < count; i++) {
                int key = EffectsGroup.KEYS.get(i);
                boolean changed = composer2.changed(i);
                Object cached = composer2.rememberedValue();
                // The action is rebuilt only when the index slot changed or nothing was remembered
                // yet, so recompositions reuse the same IndexLambda for position i.
                if (changed || cached == ComposeConstants.EMPTY) {
                    cached = new IndexLambda(i, (byte)12);
                    composer2.updateRememberedValue(cached);
                }
                ConfigAction configAction = (ConfigAction) cached;
                EffectsGroup.item(SemanticsModifiers.semantics(EmptyModifier.INSTANCE, false, configAction), state, key, this.enabled, composer2, 0);
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
