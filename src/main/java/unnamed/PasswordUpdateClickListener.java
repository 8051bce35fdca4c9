/*
 * OK button of the member screen's password dialog: checks the admin name and password and
 * sends the new team and admin passwords to updateTeamPasswords; MemberCallback kind 7 shows
 * the outcome.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.example.hxhapp.ui.member.MemberManagementActivity;
import com.parse.ParseCloud;

import java.util.HashMap;

public final class PasswordUpdateClickListener implements DialogInterface.OnClickListener {
    public final MemberManagementActivity activity;
    public final EditText name;
    public final EditText password;
    public final EditText teamPassword;
    public final EditText adminPassword;
    public final byte kind;

    public PasswordUpdateClickListener(MemberManagementActivity activity, EditText name, EditText password,
            EditText teamPassword, EditText adminPassword, byte kind) {
        this.activity = activity;
        this.name = name;
        this.password = password;
        this.teamPassword = teamPassword;
        this.adminPassword = adminPassword;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", activity.teamId);
        params.put("deviceId", activity.deviceId);
        // The admin name is trimmed, but the current password is sent exactly as typed, so leading
        // or trailing spaces are part of it.
        params.put("adminName", name.getText().toString().trim());
        params.put("adminPassword", password.getText().toString());
        String newTeam = teamPassword.getText().toString().trim();
        String newAdmin = adminPassword.getText().toString().trim();
        // A blank new-password field is left out of the map rather than sent empty. The request
        // carries only the passwords that were filled in, and neither when both are blank.
        if (!newTeam.isEmpty()) params.put("newTeamPassword", newTeam);
        if (!newAdmin.isEmpty()) params.put("newAdminPassword", newAdmin);
        // The cloud function runs in the background. Its result, success or error, reaches
        // MemberCallback with kind 7.
        ParseCloud.callFunctionInBackground("updateTeamPasswords", params, new MemberCallback(activity, (byte) 7));
    }
}
