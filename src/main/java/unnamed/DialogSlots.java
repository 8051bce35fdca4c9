/*
 * The team security screen's fixed dialog slots: titles and texts of its screen and password dialogs, and the upload history dialog's title.
 */
package unnamed;

import com.example.hxhapp.R;

public final class DialogSlots {
    public static final ScopeLambda topBarProps = TransitionDefaults.slot(R.string.team_security_button);
    public static final ScopeLambda fabProps = TransitionDefaults.slot(R.string.team_invite_password_required_title);
    public static final ScopeLambda snackProps = TransitionDefaults.slot(R.string.team_invite_password_required_text);
    public static final ScopeLambda drawerProps = TransitionDefaults.slot(R.string.team_security_label_admin_password);
    public static final ScopeLambda InviteBody = TransitionDefaults.slot(R.string.view_upload_history_text1);

    private DialogSlots() {
    }
}
