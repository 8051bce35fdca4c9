/*
 * Display names of team members: the member's name, or its user id when the name is blank; among
 * a list, a name that another member also has gets the last four characters of the user id.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

public final class FutureBridge {
    private FutureBridge() {
    }

    private static String nameOf(TeamMember member) {
        String name = member.getName();
        return TextUtils.isEmpty(name) || name.trim().isEmpty() ? member.getUserId() : name.trim();
    }

    /* (member, members) or (member dao, member). */
    public static String resolveDisplayName(Object first, Object second) {
        if (!(first instanceof TeamMember)) {
            return nameOf((TeamMember) second);
        }
        TeamMember member = (TeamMember) first;
        String name = nameOf(member);
        if (second instanceof List) {
            for (Object other : (List<?>) second) {
                if (other instanceof TeamMember && other != member
                        && !TextUtils.equals(((TeamMember) other).getUserId(), member.getUserId())
                        && TextUtils.equals(nameOf((TeamMember) other), name)) {
                    String id = member.getUserId() == null ? "" : member.getUserId();
                    return name + " (" + id.substring(Math.max(0, id.length() - 4)) + ")";
                }
            }
        }
        return name;
    }

    public static String resolveUserName(Object memberDao, TeamMember member) {
        return nameOf(member);
    }

    public static String displayNameFor(Object memberDao, TeamMember member) {
        return nameOf(member);
    }

    public static String resolveMemberCode(Object memberDao, TeamMember member) {
        return nameOf(member);
    }
}
