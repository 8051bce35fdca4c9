/*
 * A team write run through a database transaction: kind 0 inserts or replaces the team row.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Runs the same statement and bindings as TeamDao.upsert, but on a connection handed in by the
 * caller instead of through its own RoomRunner call.
 */
public final class TeamSaveCallback implements ConfigAction {
    public final TeamDao dao;
    public final Team team;
    public final byte kind;

    public TeamSaveCallback(TeamDao dao, Team team, byte kind) {
        this.dao = dao;
        this.team = team;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteStatement st = ((SQLiteConnection) connection).prepare(
                "INSERT OR REPLACE INTO teams (teamId, name, inviteCode, password, adminPassword, createdAt, createdBy) VALUES (?, ?, ?, ?, ?, ?, ?)");
        try {
            // TeamDao.bind turns null fields into SQL NULL. createdAt is always bound as a number,
            // so an unset value is stored as 0.
            TeamDao.bind(st, 1, team.teamId);
            TeamDao.bind(st, 2, team.name);
            TeamDao.bind(st, 3, team.inviteCode);
            TeamDao.bind(st, 4, team.password);
            TeamDao.bind(st, 5, team.adminPassword);
            st.bindLong(6, team.createdAt);
            TeamDao.bind(st, 7, team.createdBy);
            // The write returns null. The finally block still closes the statement if step throws.
            st.step();
            return null;
        } finally {
            st.close();
        }
    }
}
