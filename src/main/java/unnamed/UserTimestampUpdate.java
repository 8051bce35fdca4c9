/*
 * Database block that marks a team member online or offline and stamps the time.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * One UPDATE sets both fields for every row with the given userId.
 */
public final class UserTimestampUpdate implements ConfigAction {
    public final long time;
    public final String userId;
    public final boolean online;

    public UserTimestampUpdate(long time, String userId, boolean online) {
        this.time = time;
        this.userId = userId;
        this.online = online;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement s = ((SQLiteConnection) connection).prepare(
                "UPDATE `team_members` SET `lastActive` = ?, `online` = ? WHERE `userId` = ?");
        try {
            s.bindLong(1, time);
            // The online flag is stored as 1 or 0.
            s.bindLong(2, online ? 1L : 0L);
            StatementHelper.text(s, 3, userId);
            // A single step runs the update; if no row has this userId, nothing changes and no
            // error is raised.
            s.step();
            return null;
        } finally {
            // The statement is closed in finally, so it is released even when binding or stepping
            // throws.
            s.close();
        }
    }
}
