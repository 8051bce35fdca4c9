/*
 * Composable lambda that renders one of two settings screens with the modifier, state and actions
 * captured at construction. Kind 0 chooses renderPrimary, and any other kind chooses
 * renderSecondary.
 */
package unnamed;

import kotlin.Unit;

public final class SettingsContentLambda implements BinaryCallback {
    public final byte kind;
    public final ComposeModifier modifier;
    public final SettingsState state;
    public final SettingsActions actions;
    public final int changedFlags;

    public SettingsContentLambda(ComposeModifier composeModifier, SettingsState settingsState, SettingsActions settingsActions, int changedFlags, byte kind) {
        this.kind = kind;
        this.modifier = composeModifier;
        this.state = settingsState;
        this.actions = settingsActions;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Unit unit = Unit.INSTANCE;
        ((Integer) flags).intValue();
        int updatedFlags = BitMaskUtils.updateChangedFlags(this.changedFlags | 1);
        SettingsActions settingsActions = this.actions;
        SettingsState settingsState = this.state;
        ComposeModifier composeModifier = this.modifier;
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                SettingsScreens.renderPrimary(composeModifier, settingsState, settingsActions, composer, updatedFlags);
                return unit;
            default:
                SettingsScreens.renderSecondary(composeModifier, settingsState, settingsActions, composer, updatedFlags);
                return unit;
        }
    }
}
