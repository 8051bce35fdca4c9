/*
 * Restart callback of the team watch screen (kind 0): draws TeamWatchContent again with its arguments.
 */
package unnamed;

/**
 * Holds the exact arguments of one TeamWatchContent call so the same content can be drawn again
 * later; the kind field is stored but invoke never reads it.
 */
public final class TeamWatchRetryLambda implements BinaryCallback {
    public final String teamId;
    public final String deviceId;
    public final ActionFunction onExit;
    public final int changed;
    public final byte kind;

    public TeamWatchRetryLambda(String teamId, String deviceId, ActionFunction onExit, int changed, byte kind) {
        this.teamId = teamId;
        this.deviceId = deviceId;
        this.onExit = onExit;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The second argument is ignored; the stored changed mask gets bit 0 set (for example 4
        // becomes 5) before updateChangedFlags turns it into the flags of the new call.
        TeamWatchScreens.TeamWatchContent(teamId, deviceId, onExit, Composer.of(composer),
                BitMaskUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
