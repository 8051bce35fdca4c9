/*
 * One row of the teams table (team id, name, invite code, member and admin passwords, creation
 * time and creator), under the accessor names the team screens and sync code use.
 */
package unnamed;

public class Team {
    public String teamId;
    public String name;
    public String inviteCode;
    public String password;
    public String adminPassword;
    public long createdAt;
    public String createdBy;
    /* Kept on the object only; the teams table has no column for them. */
    public transient long lastSyncTime;
    public transient String ownerId;
    public transient String description;

    public String getTeamId() { return teamId; }
    public void setTeamId(String v) { teamId = v; }
    public String getEntryId() { return teamId; }
    public String getName() { return name; }
    public void setName(String v) { name = v; }
    public String getTeamName() { return name; }
    public void setTeamName(String v) { name = v; }
    public String getInviteCode() { return inviteCode; }
    public void setInviteCode(String v) { inviteCode = v; }
    public String getTeamCode() { return inviteCode; }
    public void setTeamCode(String v) { inviteCode = v; }
    public String getPassword() { return password; }
    public void setPassword(String v) { password = v; }
    public String getTeamPassword() { return password; }
    public void setTeamPassword(String v) { password = v; }
    public String getAdminPassword() { return adminPassword; }
    public void setAdminPassword(String v) { adminPassword = v; }
    public long getCreatedAt() { return createdAt; }
    public void setCreatedAt(long v) { createdAt = v; }
    public long getCreationDate() { return createdAt; }
    public String getCreatedBy() { return createdBy; }
    public void setCreatedBy(String v) { createdBy = v; }
    public void setUserId(String v) { createdBy = v; }
    public long getLastSyncTime() { return lastSyncTime; }
    public void setLastSyncTime(long v) { lastSyncTime = v; }
    public String getOwnerId() { return ownerId; }
    public void setOwnerId(String v) { ownerId = v; }
    public String getDescription() { return description; }
    public void setDescription(String v) { description = v; }

    /* The text shared as an invitation: the team name and its invite code. */
    public String inviteText() {
        return (name == null ? "" : name + " ") + (inviteCode == null ? "" : inviteCode);
    }
}
