/*
 * Two composable functions in the restart-group pattern. Each computes dirty bits from which
 * arguments changed, skips its body when none did, and on exit stores an update block that re-runs
 * it with the same arguments. glowContent wraps content in a semantics modifier and renders it
 * through GlowContent. applyGlowBackground draws a glow behind a fixed-size area in the current
 * theme color.
 */
package unnamed;

public abstract class GlowKt {
    public static final float GLOW_RADIUS;

    public static final void glowContent(TimestampSource content, ComposeModifier modifier, long color, Composer composer, int changed) {
        composer.startRestartGroup(1776202187);
        int dirty = (composer.changed(content) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16) | 0x80;
        int invalid = 1;
        // Under mask 0x93, the value 146 (0x92) is the all-unchanged pattern; any other masked
        // value lets the body run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            int dirtyWithDefaults;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Both branches clear the color bits 0x380 before the body reads dirty.
                dirtyWithDefaults = dirty & ~0x380;
            } else {
                dirtyWithDefaults = dirty & ~0x380;
                // default color when none was passed
                color = 9205357640488583168L;
            }
            composer.endDefaults();
            int contentBits = dirtyWithDefaults & 0xe;
            // Is 1 only when the content bits equal 4, meaning content was reported changed, which
            // forces the remembered callback below to be rebuilt.
            int contentChanged = contentBits != 4 ? 0 : invalid;
            Object remembered = composer.rememberedValue();
            if (contentChanged != 0 || remembered == EmptyValue.INSTANCE) {
                remembered = new Callback2(content, (byte) 8);
                composer.updateRememberedValue(remembered);
            }
            ComposeModifier glowModifier = SemanticsModifiers.semantics(modifier, false, (ConfigAction) remembered);
            CollectingComposable.render(content, Cache.DEFAULT, ComposableLambdaFactory.create(-1653527038, new GlowContent(color, glowModifier), composer), composer, contentBits | 0x1b0);
        } else {
            composer.skipToGroupEnd();
        }
        RequestState2 scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures the arguments, with color as resolved above, so a later recomposition calls
            // glowContent again.
            scope.updateBlock = new GlowUpdate(content, modifier, color, changed);
        }
    }

    public static final void applyGlowBackground(ComposeModifier composeModifier, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(694251107);
        int modifierDefaulted = defaults & 1;
        int dirty;
        if (modifierDefaulted != 0) {
            // When bit 0 of defaults says no modifier was passed, dirty gets the bits 6 instead of
            // asking the composer about the argument.
            dirty = changed | 6;
        } else {
            dirty = (composer.changed(composeModifier) ? 4 : 2) | changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            if (modifierDefaulted != 0) {
                composeModifier = EmptyModifier.INSTANCE;
            }
            // Width is GLOW_RADIUS (about 20.71) and height is 25.
            ComposeModifier sized = SizeModifiers.size(composeModifier, GlowKt.GLOW_RADIUS, 25.0F);
            long color = ((ThemeValues) composer.consume(ThemeLocals.CURRENT)).color;
            EmptyBox.render(composer, DrawModifiers.drawBehind(sized, new GlowPainter(color, (byte) 0)));
        } else {
            composer.skipToGroupEnd();
        }
        RequestState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new GlowBackgroundUpdate(composeModifier, changed, defaults);
        }
    }

    static {
        // Evaluates to 50 / 2.4142137, about 20.71.
        GLOW_RADIUS = 25.0f * 2.0f / 2.4142137f;
    }
}
