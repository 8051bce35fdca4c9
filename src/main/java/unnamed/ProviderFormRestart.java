/*
 * Restart block of ProviderSettingsKt.providerForm (kind 1): composes the form again with the
 * same team id, device id and exit action.
 */
package unnamed;

import kotlin.Unit;

public final class ProviderFormRestart implements BinaryCallback {
    public final String teamId;
    public final String deviceId;
    public final ActionFunction onExit;
    public final int changed;
    public final byte kind;

    public ProviderFormRestart(String teamId, String deviceId, ActionFunction onExit, int changed, byte kind) {
        this.teamId = teamId;
        this.deviceId = deviceId;
        this.onExit = onExit;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ProviderSettingsKt.providerForm(teamId, deviceId, onExit, Composer.of(composer), changed | 1);
        return Unit.INSTANCE;
    }
}
