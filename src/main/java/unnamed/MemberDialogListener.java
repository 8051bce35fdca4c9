package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.hxhapp.R;
import com.example.hxhapp.ui.member.MemberManagementActivity;

import org.json.JSONObject;

/**
 * Click handler bound to one member JSON object. Kinds 0 and 1 pass an accept or a reject answer
 * to the activity's rebind handler. Any other kind opens a second dialog that asks for a password
 * before the transfer is confirmed.
 */
public final class MemberDialogListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final MemberManagementActivity activity;
    public final JSONObject member;

    public MemberDialogListener(MemberManagementActivity memberManagementActivity, JSONObject jSONObject, byte kind) {
        this.kind = kind;
        this.activity = memberManagementActivity;
        this.member = jSONObject;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        byte kind = this.kind;
        JSONObject jSONObject = this.member;
        MemberManagementActivity memberManagementActivity = this.activity;
        // The which argument i is ignored, so only the kind fixed at construction decides the
        // action.
        switch (kind) {
            case 0:
                int i2 = MemberManagementActivity.defaultCode;
                memberManagementActivity.handleRebindDecision(jSONObject, true);
                break;
            case 1:
                int i3 = MemberManagementActivity.defaultCode;
                memberManagementActivity.handleRebindDecision(jSONObject, false);
                break;
            default:
                int i4 = MemberManagementActivity.defaultCode;
                EditText editText = new EditText(memberManagementActivity);
                editText.setHint(R.string.team_transfer_password_hint);
                // 129 is the Android text input class combined with the password variation, so
                // typed characters are masked.
                editText.setInputType(129);
                LinearLayout linearLayout = new LinearLayout(memberManagementActivity);
                // 1 is vertical orientation. The padding is in pixels: left 50, top 20, right 50,
                // bottom 0.
                linearLayout.setOrientation(1);
                linearLayout.setPadding(50, 20, 50, 0);
                linearLayout.addView(editText);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(memberManagementActivity, 0);
                alertDialogBuilder.setTitle(R.string.team_transfer_password_title);
                alertDialogBuilder.setView(linearLayout);
                // The confirm listener receives the activity, this EditText and the same member,
                // with kind 3. Cancel gets no listener of its own.
                alertDialogBuilder.setPositiveButton(R.string.team_transfer_confirm_btn, new ClickActionListener3(memberManagementActivity, editText, jSONObject, (byte) 3));
                alertDialogBuilder.setNegativeButton(R.string.ui_cancel, null);
                alertDialogBuilder.show();
                break;
        }
    }
}
