/*
 * Mutable record of one team member: ids, name, role, status, join time, last-active time and
 * online flag.
 */
package unnamed;

// Data class to represent a Team Member
public final class TeamMember {

    private String userId;
    private String teamId;
    private String name;
    private String role;
    private long lastActive;
    private boolean online;
    private String status;
    private long createdAt;


    public TeamMember(String userId, String teamId, String name, String role) {
        this.userId = userId;
        this.teamId = teamId;
        this.name = name;
        this.role = role;
        // Stamps creation time in milliseconds since the epoch; online starts false.
        this.lastActive = System.currentTimeMillis();
        this.online = false;
    }


    /**
     * Defaults leave the ids and name empty and the role member, so code reading them never sees
     * null until a setter stores null.
     */
    public TeamMember() {
        this.userId = "";
        this.teamId = "";
        this.name = "";
        this.role = "member";
        this.lastActive = System.currentTimeMillis();
        this.online = false;
    }

    // Getters and Setters
    public final String getUserId() {
        return userId;
    }

    /**
     * Setters store their argument with no checks, null included.
     */
    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getTeamId() {
        return teamId;
    }

    public final void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getRole() {
        return role;
    }

    public final void setRole(String role) {
        this.role = role;
    }

    public final long getLastActive() {
        return lastActive;
    }

    /**
     * Stored as given; nothing here keeps it tied to the clock.
     */
    public final void setLastActive(long lastActive) {
        this.lastActive = lastActive;
    }

    public final boolean isOnline() {
        return online;
    }

    public final void setOnline(boolean online) {
        this.online = online;
    }

    public final String getDisplayName() {
        return name;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final long getCreatedAt() {
        return createdAt;
    }

    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
