/*
 * Reruns adminLoginContent with its original arguments when its restart scope is invalidated.
 */
package unnamed;

import kotlin.Unit;

/**
 * Holds a snapshot of one adminLoginContent call, so a restart redraws exactly what was drawn
 * before.
 */
public final class ComposeBuilderLambda implements BinaryCallback {
    public final boolean isLoading;
    public final String errorText;
    public final boolean showMfaFields;
    public final ComposeLambda onSubmit;
    public final int changed;
    public ComposeBuilderLambda(boolean isLoading, String errorText, boolean showMfaFields, ComposeLambda onSubmit, int changed) {
        this.isLoading = isLoading;
        this.errorText = errorText;
        this.showMfaFields = showMfaFields;
        this.onSubmit = onSubmit;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Bit 0 is set on the captured changed flags before updateChangedFlags adjusts them, and
        // the result goes in as the rerun's flags.
        TeamDialogsKt.adminLoginContent(isLoading, errorText, showMfaFields, onSubmit, (UiComposer) composer, BitMaskUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
