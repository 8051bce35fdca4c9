/*
 * Data access for the teams table: lookups by team id or invite code go through the shared
 * ProductQueryTask queries, saves and deletes are single parameterised statements, all run
 * through RoomRunner on the app database.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Every call below goes through RoomRunner.run on the database field: reads pass true, false as
 * its two flags and writes pass false, true.
 */
public class TeamDao {
    /**
     * Database handle given to each RoomRunner.run call in this class.
     */
    public Object database;
    public Object buffer;
    public Object insertHelper;
    public Object updateHelper;
    public Object listener;

    /**
     * The byte given to ProductQueryTask picks which of its queries runs, and the result is cast
     * to InviteSession. Here the team id is the query value.
     */
    public InviteSession findById(String teamId) {
        return (InviteSession) RoomRunner.run(database, true, false, new ProductQueryTask(teamId, (byte) 15));
    }

    /**
     * Like the three aliases below, this delegates to findById, so all of them return the same
     * lookup.
     */
    public InviteSession findByTeam(String teamId) { return findById(teamId); }

    public InviteSession findByTeamId(String teamId) { return findById(teamId); }

    public InviteSession findTeam(String teamId) { return findById(teamId); }

    public InviteSession getTeam(String teamId) { return findById(teamId); }

    /**
     * Same path as findById, but the invite code is the query value and a different kind byte is
     * used.
     */
    public InviteSession findByInviteCode(String code) {
        return (InviteSession) RoomRunner.run(database, true, false, new ProductQueryTask(code, (byte) 16));
    }

    /**
     * Only the seven table columns are written, so lastSyncTime, ownerId and description are not
     * stored. A row that conflicts on a unique key is replaced, not updated in place.
     */
    public void upsert(Team team) {
        RoomRunner.run(database, false, true, (ConfigAction) c -> {
            SQLiteStatement st = ((SQLiteConnection) c).prepare(
                    "INSERT OR REPLACE INTO teams (teamId, name, inviteCode, password, adminPassword, createdAt, createdBy) VALUES (?, ?, ?, ?, ?, ?, ?)");
            // The finally block closes the statement even when a bind or step throws.
            try {
                bind(st, 1, team.teamId);
                bind(st, 2, team.name);
                bind(st, 3, team.inviteCode);
                bind(st, 4, team.password);
                bind(st, 5, team.adminPassword);
                st.bindLong(6, team.createdAt);
                bind(st, 7, team.createdBy);
                st.step();
            } finally {
                st.close();
            }
            return null;
        });
    }

    /**
     * This and the next two aliases all call upsert.
     */
    public void saveTeam(Team team) { upsert(team); }

    public void updateTeam(Team team) { upsert(team); }

    public void update(Team team) { upsert(team); }

    /**
     * Only team.teamId is used. A null id binds NULL, and "teamId = NULL" matches no row in SQL,
     * so nothing is deleted.
     */
    public void delete(Team team) {
        RoomRunner.run(database, false, true, (ConfigAction) c -> {
            SQLiteStatement st = ((SQLiteConnection) c).prepare("DELETE FROM teams WHERE teamId = ?");
            try {
                bind(st, 1, team.teamId);
                st.step();
            } finally {
                st.close();
            }
            return null;
        });
    }

    /**
     * A null value is bound as SQL NULL instead of being passed to bindText.
     */
    static void bind(SQLiteStatement st, int index, String value) {
        if (value == null) {
            st.bindNull(index);
        } else {
            st.bindText(index, value);
        }
    }
}
