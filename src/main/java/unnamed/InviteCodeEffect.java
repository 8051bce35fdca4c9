/*
 * Effect of the invite code section: writes the shown line for the invite code.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class InviteCodeEffect implements BinaryCallback {
    public final Context context;
    public final String inviteCode;
    public final MutableValue shortCodeText, showDetailedInfo;

    public InviteCodeEffect(Context context, String inviteCode, MutableValue shortCodeText, MutableValue showDetailedInfo, Object completion) {
        this.context = context;
        this.inviteCode = inviteCode;
        this.shortCodeText = shortCodeText;
        this.showDetailedInfo = showDetailedInfo;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        shortCodeText.setValue(inviteCode == null ? null : context.getString(R.string.comp_invite_code_show_fmt, inviteCode));
        return Unit.INSTANCE;
    }
}
