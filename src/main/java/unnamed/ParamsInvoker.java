/*
 * Holds every argument of a ComposeHelper.render call so the call can be replayed later. Invoking
 * it with a Composer forwards the stored values plus that composer, then returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class ParamsInvoker implements BinaryCallback {
    public final ComposeModifier modifier;
    public final ScopeLambda scope;
    public final StyleSpec startStyle;
    public final StyleSpec endStyle;
    public final BinaryCallback onChange;
    public final ComposeLambda content;
    public final float weight;
    public final Alignment alignment;
    public final TextStyle style;
    public final int flags;
    public final int extraFlags;

    public ParamsInvoker(ComposeModifier modifier, ScopeLambda scope, StyleSpec startStyle, StyleSpec endStyle, 
        BinaryCallback onChange, ComposeLambda content, float weight, 
        Alignment alignment, TextStyle style, int flags, int extraFlags) {
        this.modifier = modifier;
        this.scope = scope;
        this.startStyle = startStyle;
        this.endStyle = endStyle;
        this.onChange = onChange;
        this.content = content;
        this.weight = weight;
        this.alignment = alignment;
        this.style = style;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerInstance = (Composer) composer;
        
        // The lowest bit of flags is forced on before normalizing, while extraFlags is normalized
        // unchanged. Both are recomputed from the stored values on each call, so repeated invokes
        // pass identical flags.
        int normalizedFlags = BitMaskUtils.normalizeMask(this.flags | 1);
        int normalizedExtraFlags = BitMaskUtils.normalizeMask(this.extraFlags);
        
        ComposeHelper.render(
            this.modifier,
            this.scope,
            this.startStyle,
            this.endStyle,
            this.onChange,
            this.content,
            this.weight,
            this.alignment,
            this.style,
            composerInstance,
            normalizedFlags,
            normalizedExtraFlags
        );
        return Unit.INSTANCE;
    }
}
