/*
 * Reruns createTeamContent with its original arguments when its restart scope is invalidated.
 */
package unnamed;

import kotlin.Unit;

/**
 * Keeps the values of one createTeamContent call so that the same call can be made again when that
 * content has to be drawn anew.
 */
public final class CreateTeamLambda implements BinaryCallback {
    public final boolean isLoading;
    public final String errorText;
    public final ComposableFunction onCreate;
    public final int changed;
    public CreateTeamLambda(boolean isLoading, String errorText, ComposableFunction onCreate, int changed) {
        this.isLoading = isLoading;
        this.errorText = errorText;
        this.onCreate = onCreate;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The force argument is ignored. The saved flags get their lowest bit set before
        // updateChangedFlags, and the composer is cast to UiComposer, so it must be one.
        TeamDialogsKt.createTeamContent(isLoading, errorText, onCreate, (UiComposer) composer, BitMaskUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
