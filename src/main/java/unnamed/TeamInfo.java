/*
 * The team row the invite QR dialog loads: id is the team id, and the group id is the team
 * password that the invite QR request is made with.
 */
package unnamed;

public class TeamInfo extends InviteSession {
    public TeamInfo(Team row) {
        teamId = row.teamId;
        name = row.name;
        inviteCode = row.inviteCode;
        password = row.password;
        adminPassword = row.adminPassword;
        createdAt = row.createdAt;
        createdBy = row.createdBy;
    }

    public String getId() {
        return teamId;
    }

    public String getGroupId() {
        return password == null ? "" : password;
    }

    public void updateGroupId(String groupId) {
        password = groupId;
    }
}
