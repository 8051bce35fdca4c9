/*
 * Registers a newly joined member with the cloud team: kind 3 reports the member's online state
 * for its team and user id.
 */
package unnamed;

import com.example.hxhapp.parse.ParseManager;

import java.util.concurrent.Callable;

public final class MemberUploadTask implements Callable<Object> {
    public final TeamMember member;
    public final byte kind;

    public MemberUploadTask(TeamMember member, byte kind) {
        this.member = member;
        this.kind = kind;
    }

    @Override
    public Object call() {
        ParseManager.getInstance().updateMemberStatus(member.getTeamId(), member.getUserId(), member.isOnline());
        return null;
    }
}
