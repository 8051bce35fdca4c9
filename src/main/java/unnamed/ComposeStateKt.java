/*
 * Keeps two remembered slots, a MutableValue created from Boolean.FALSE and an EffectBlock holding
 * the source and that value. It launches the effect keyed on the source and returns the value.
 */
package unnamed;

public abstract class ComposeStateKt {
    public static final MutableValue rememberFlagEffect(ReadableState source, Composer composer, int i) {
        Object value = composer.rememberedValue();
        if (value == ComposerCompanion.EMPTY) {
            value = States.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(value);
        }
        MutableValue mutableValue = (MutableValue) value;
        // the effect is re-created when the source is reported as changed
        boolean changed = (((i & 14) ^ 6) > 4 && composer.changed(source)) || (i & 6) == 4;
        Object effect = composer.rememberedValue();
        if (changed || effect == ComposerCompanion.EMPTY) {
            effect = new EffectBlock(source, mutableValue, null, (byte) 23);
            composer.updateRememberedValue(effect);
        }
        Effects.launchedEffect((BinaryCallback) effect, composer, source);
        return mutableValue;
    }
}
