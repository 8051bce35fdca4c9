/*
 * The database part of saving a created team session, run in one transaction: the team row is
 * written (kept values where the new ones are empty), the user's member row from the previous
 * session is dropped, the user is stored as the team's admin, and the team goes to teamHolder[0].
 */
package unnamed;

public final class TeamSaveTask implements Runnable {
    public final TeamFragment fragment;
    public final String teamId;
    public final String previousTeamId;
    public final String teamName;
    public final String managerName;
    public final String userId;
    public final String teamPassword;
    public final String adminPassword;
    public final String previousUserId;
    public final String displayName;
    public final Team[] teamHolder;

    public TeamSaveTask(TeamFragment fragment, String teamId, String previousTeamId, String teamName, String managerName,
            String userId, String teamPassword, String adminPassword, String previousUserId, String displayName,
            Team[] teamHolder) {
        this.fragment = fragment;
        this.teamId = teamId;
        this.previousTeamId = previousTeamId;
        this.teamName = teamName;
        this.managerName = managerName;
        this.userId = userId;
        this.teamPassword = teamPassword;
        this.adminPassword = adminPassword;
        this.previousUserId = previousUserId;
        this.displayName = displayName;
        this.teamHolder = teamHolder;
    }

    @Override
    public final void run() {
        Team team = fragment.teamDao.findById(teamId);
        if (team == null) {
            team = new Team();
            team.setTeamId(teamId);
            team.setCreatedAt(System.currentTimeMillis());
        }
        if (teamName != null && !teamName.isEmpty()) team.setName(teamName);
        if (teamPassword != null && !teamPassword.isEmpty()) team.setPassword(teamPassword);
        if (adminPassword != null && !adminPassword.isEmpty()) team.setAdminPassword(adminPassword);
        if (managerName != null && !managerName.isEmpty()) team.setCreatedBy(managerName);
        fragment.teamDao.upsert(team);

        if (previousUserId != null && !previousUserId.isEmpty()
                && (!previousUserId.equals(userId) || (previousTeamId != null && !previousTeamId.equals(teamId)))) {
            TeamMember old = fragment.memberDao.findMember(previousUserId,
                    previousTeamId != null && !previousTeamId.isEmpty() ? previousTeamId : teamId);
            if (old != null) fragment.memberDao.delete(old);
        }
        fragment.memberDao.saveMember(new TeamMember(userId, teamId, displayName, "\u7ba1\u7406\u5458"));
        teamHolder[0] = team;
    }
}
