/* Read access to a team settings message. */
package unnamed;

public interface TeamSettingsMessageOrBuilder {
    String getTeamName();

    String getInviteCode();
}
