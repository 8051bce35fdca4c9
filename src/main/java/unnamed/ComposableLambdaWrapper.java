/*
 * A single BinaryCallback class serves three composable bodies, chosen by the variant byte.
 * Variants 0 and 1 render Cache.DEFAULT with the stored flags, parent, state and brush. Variant 2
 * resolves a body text style and a state-dependent color and passes them, with a nested callback,
 * to ComposeRenderer. The three Object fields are untyped slots whose meaning depends on the
 * variant, and invoke casts them back.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableLambdaWrapper implements BinaryCallback {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final boolean selected;
    public final boolean enabled;
    public final byte variant;

    /**
     * Any variant other than 0 or 1 sends invoke to the third branch, which casts these slots to
     * ThemeColors, ScaledTransform and BinaryCallback.
     */
    public ComposableLambdaWrapper(boolean selected, boolean enabled, NodeParent parent, ComposeState state, ComposeBrush brush, byte variant) {
        this.variant = variant;
        this.selected = selected;
        this.enabled = enabled;
        this.primary = parent;
        this.secondary = state;
        this.tertiary = brush;
    }

    /**
     * Always builds variant 2, storing the colors, the transform used when the color is resolved,
     * and the callback for the inner content.
     */
    public ComposableLambdaWrapper(ThemeColors themeColors, boolean selected, boolean enabled, ScaledTransform scaledTransform, BinaryCallback binaryCallback) {
        this.variant = 2;
        this.primary = themeColors;
        this.selected = selected;
        this.enabled = enabled;
        this.secondary = scaledTransform;
        this.tertiary = binaryCallback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte variant = this.variant;
        // Every branch returns Unit.INSTANCE, because invoke produces no result of its own.
        Unit unit = Unit.INSTANCE;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (variant) {
            case (byte) 0: {
                Composer composer = (Composer) composerArg;
                final int intValue = (int) (((Number) changedArg).intValue());
                // The low bit of the changed flags, and whether the two low bits differ from 2,
                // decide whether the body runs; otherwise the composer skips to the end of the
                // group.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Cache cache = Cache.DEFAULT;
                    final boolean selected = this.selected;
                    final boolean enabled = this.enabled;
                    final NodeParent parent = (NodeParent) primary;
                    final ComposeState state = (ComposeState) secondary;
                    final ComposeBrush brush = (ComposeBrush) tertiary;
                    cache.render(selected, enabled, parent, null, state, brush, 0.0F, 0.0F, composer, 100663296, 200);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case (byte) 1: {
                Composer composer = (Composer) composerArg;
                final int intValue = (int) (((Number) changedArg).intValue());
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Cache cache = Cache.DEFAULT;
                    final boolean selected = this.selected;
                    final boolean enabled = this.enabled;
                    final NodeParent parent = (NodeParent) primary;
                    final ComposeState state = (ComposeState) secondary;
                    final ComposeBrush brush = (ComposeBrush) tertiary;
                    cache.render(selected, enabled, parent, null, state, brush, 0.0F, 0.0F, composer, 100663296, 200);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                final int intValue = (int) (((Number) changedArg).intValue());
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    TextStyle style = TextStyles.resolve(TypographyTokens.BODY, composer);
                    ThemeColors colors = (ThemeColors) primary;
                    final boolean selected = this.selected;
                    final boolean enabled = this.enabled;
                    // A disabled item uses the disabled color, otherwise a selected one uses label
                    // and the rest use normal. For example, enabled and unselected picks
                    // colors.normal, and a disabled item stays disabled even when selected.
                    ColorValue resolvedColor = (ColorValue) ColorSpecs.resolve(!enabled ? colors.disabled : selected ? colors.label : colors.normal, (ScaledTransform) secondary, composer, 0, 12).getValue();
                    ComposeRenderer.render(resolvedColor.value, style, (BinaryCallback) tertiary, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
