/*
 * Composable content for the team notification settings screen, one class serving as two lambdas chosen by its
 * kind byte: kind 0 wraps a kind 1 instance in ScreenTheme.wrap, kind 1 draws the team's notification
 * provider form (ProviderSettingsKt.providerForm) for the team and device, closing the activity on exit.
 */
package unnamed;

import com.example.hxhapp.settings.TeamNotificationSettingsActivity;
import kotlin.Unit;

public final class TeamNotificationLambda implements BinaryCallback {
    public final byte kind;
    public final String teamId;
    public final String deviceId;
    public final TeamNotificationSettingsActivity activity;

    public TeamNotificationLambda(String teamId, String deviceId, TeamNotificationSettingsActivity activity, byte kind) {
        this.kind = kind;
        this.teamId = teamId;
        this.deviceId = deviceId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        int changed = ((Integer) flags).intValue();
        UiComposer composer = (UiComposer) obj;
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
        } else if (kind == 0) {
            ScreenTheme.wrap(384, ComposableLambdaFactory.create(1880667677, new TeamNotificationLambda(teamId, deviceId, activity, (byte) 1), composer), composer, false);
        } else {
            Object onExit = composer.rememberedValue();
            if (composer.changed(activity) || onExit == ComposeConstants.EMPTY) {
                final TeamNotificationSettingsActivity host = activity;
                onExit = (ActionFunction) () -> {
                    host.finish();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onExit);
            }
            ProviderSettingsKt.providerForm(teamId, deviceId, (ActionFunction) onExit, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
