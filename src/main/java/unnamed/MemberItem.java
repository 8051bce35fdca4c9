/*
 * One row of the team screen's member list: display name, role and status.
 */
package unnamed;

public final class MemberItem {
    public final String name;
    public final String role;
    public final String status;

    public MemberItem(String name, String role, String status) {
        this.name = name;
        this.role = role;
        this.status = status;
    }
}
