/*
 * The teams row as the DAO reads it and the join/sync flows build it; all columns live in Team.
 */
package unnamed;

public class InviteSession extends Team {
    public InviteSession() {}

    /* A new local team row; the second argument is an unused row number. */
    public InviteSession(String teamId, int unused, String teamName, String teamCode, String userId) {
        this.teamId = teamId;
        this.name = teamName;
        this.inviteCode = teamCode;
        this.createdBy = userId;
    }
}
