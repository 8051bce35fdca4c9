/*
 * Composable content for the legacy team watch screen, one class serving as two lambdas chosen by its
 * kind byte: kind 0 wraps a kind 1 instance in ScreenTheme.wrap, kind 1 draws the team's watch
 * list (TeamWatchScreens.TeamWatchContent) for the team and device, closing the activity on exit.
 */
package unnamed;

import com.example.hxhapp.settings.TeamLegacyWatchActivity;
import kotlin.Unit;

public final class TeamLegacyWatchLambda implements BinaryCallback {
    public final byte kind;
    public final String teamId;
    public final String deviceId;
    public final TeamLegacyWatchActivity activity;

    public TeamLegacyWatchLambda(String teamId, String deviceId, TeamLegacyWatchActivity activity, byte kind) {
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
            ScreenTheme.wrap(384, ComposableLambdaFactory.create(-1425030133, new TeamLegacyWatchLambda(teamId, deviceId, activity, (byte) 1), composer), composer, false);
        } else {
            Object onExit = composer.rememberedValue();
            if (composer.changed(activity) || onExit == ComposeConstants.EMPTY) {
                final TeamLegacyWatchActivity host = activity;
                onExit = (ActionFunction) () -> {
                    host.finish();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onExit);
            }
            TeamWatchScreens.TeamWatchContent(teamId, deviceId, (ActionFunction) onExit, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
