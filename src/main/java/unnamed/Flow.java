/*
 * Two roles under one name. As the main database's team member DAO (wired by AppDatabase_Impl
 * with the database, an insert adapter in buffer and the delete and update adapters) it reads and
 * writes team_members rows. As an image request it carries the uri, extra and config that
 * ImageLoader queues and cancels.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

/**
 * Only kind is fixed at construction. The other fields are assigned later by whoever wires the
 * object up.
 */
public final class Flow {
    public final int kind;
    /**
     * Passed to RoomRunner.run on every query, so it must be set before any DAO method is called.
     */
    public Object database;
    public Object buffer;
    public StatementHelper insertHelper;
    public StatementHelper updateHelper;
    public Object uri;
    public Object extra;
    public Object config;

    public Flow(int kind) {
        this.kind = kind;
    }

    /**
     * The SQL for this lookup lives in ProductQueryTask and is chosen by kind 17. Reads here pass
     * true, false to RoomRunner.run, while every write below passes false, true.
     */
    public List<TeamMember> getByTeam(String teamId) {
        return (List<TeamMember>) RoomRunner.run(database, true, false, new ProductQueryTask(teamId, (byte) 17));
    }

    /**
     * getMembers, getMembersOfTeam and getMembersByTeam all delegate here, so a change to
     * getByTeam reaches every one of them.
     */
    public List<TeamMember> getMembers(String teamId) {
        return getByTeam(teamId);
    }

    public TeamMember findByUserId(String userId) {
        return (TeamMember) RoomRunner.run(database, true, false, new ProductQueryTask(userId, (byte) 19));
    }

    public TeamMember findById(String userId) {
        return findByUserId(userId);
    }

    /** The member with this user id, when it belongs to the team. */
    public TeamMember findMember(String userId, String teamId) {
        TeamMember member = findByUserId(userId);
        // Returns null when there is no member, when teamId is null, or when the member belongs to
        // another team. For example, a user in team "a" looked up with "b" gives null.
        return member != null && teamId != null && teamId.equals(member.getTeamId()) ? member : null;
    }

    /* The names the team screens use for the lookups above. */
    public TeamMember getMemberByUser(String userId) {
        return findByUserId(userId);
    }

    public TeamMember getMember(String userId, String teamId) {
        return findMember(userId, teamId);
    }

    public TeamMember find(String userId, String teamId) {
        return findMember(userId, teamId);
    }

    public List<TeamMember> getMembersOfTeam(String teamId) {
        return getByTeam(teamId);
    }

    public List<TeamMember> getMembersByTeam(String teamId) {
        return getByTeam(teamId);
    }

    public void insert(TeamMember member) {
        saveMember(member);
    }

    /** The first member row with this name, or null. */
    public TeamMember findByName(final String name) {
        // The statement is prepared on the connection that RoomRunner passes in. Columns are read
        // by position in SELECT order, so changing the column list means changing the indexes
        // below.
        return (TeamMember) RoomRunner.run(database, true, false, new ConfigAction() {
            @Override
            public Object invoke(Object connection) {
                SQLiteStatement s = ((SQLiteConnection) connection).prepare(
                        "SELECT userId, teamId, name, role, lastActive, online FROM team_members WHERE name = ? LIMIT 1");
                try {
                    StatementHelper.text(s, 1, name);
                    // No matching row gives null, not an exception.
                    if (!s.step()) {
                        return null;
                    }
                    // Each text column may be NULL in the row, and such a column reaches the
                    // constructor as null.
                    TeamMember member = new TeamMember(s.isNull(0) ? null : s.getText(0), s.isNull(1) ? null : s.getText(1),
                            s.isNull(2) ? null : s.getText(2), s.isNull(3) ? null : s.getText(3));
                    member.setLastActive(s.getLong(4));
                    // online is stored as an integer, and any non-zero value reads as true.
                    member.setOnline(s.getLong(5) != 0);
                    return member;
                } finally {
                    // The finally block closes the statement even when binding or reading throws.
                    s.close();
                }
            }
        });
    }

    public void deleteByTeam(String teamId) {
        RoomRunner.run(database, false, true, new ProductQueryTask(teamId, (byte) 18));
    }

    public void deleteByTeamId(String teamId) {
        deleteByTeam(teamId);
    }

    /** Inserts the member, or replaces the row with the same user id. */
    public void insertAll(TeamMember... members) {
        // Each member is written in its own RoomRunner.run call. With no arguments nothing is
        // written, and when two members share a key the later one's row is the one that remains.
        for (TeamMember member : members) saveMember(member);
    }

    public void saveMember(final TeamMember member) {
        RoomRunner.run(database, false, true, new ConfigAction() {
            @Override
            public Object invoke(Object connection) {
                // OR REPLACE makes a row that clashes with an existing unique key replace that row
                // instead of failing.
                SQLiteStatement s = ((SQLiteConnection) connection).prepare(
                        "INSERT OR REPLACE INTO `team_members` (`userId`,`teamId`,`name`,`role`,`lastActive`,`online`) VALUES (?,?,?,?,?,?)");
                try {
                    StatementHelper.text(s, 1, member.getUserId());
                    StatementHelper.text(s, 2, member.getTeamId());
                    StatementHelper.text(s, 3, member.getName());
                    StatementHelper.text(s, 4, member.getRole());
                    s.bindLong(5, member.getLastActive());
                    // The boolean is stored as 1 or 0, which matches the non-zero test findByName
                    // uses when reading.
                    s.bindLong(6, member.isOnline() ? 1L : 0L);
                    s.step();
                    return null;
                } finally {
                    s.close();
                }
            }
        });
    }

    public void update(final TeamMember member) {
        RoomRunner.run(database, false, true, new ConfigAction() {
            @Override
            public Object invoke(Object connection) {
                // The wired-in updateHelper binds and runs the update on this connection. Its
                // return value is passed back through RoomRunner.run.
                return updateHelper.handle((SQLiteConnection) connection, member);
            }
        });
    }

    public void delete(final TeamMember member) {
        RoomRunner.run(database, false, true, new ConfigAction() {
            @Override
            public Object invoke(Object connection) {
                return insertHelper.handle((SQLiteConnection) connection, member);
            }
        });
    }
}
