/*
 * Confirm buttons that validate before closing their dialog. 0: the expiration date dialog of the
 * entry form (the date may not lie before the manufacture date). 1: the create-team dialog, which
 * creates the team in the background. 2: switches the admin login between the authenticator code
 * and a backup code.
 */
package unnamed;

import android.app.Dialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.Locale;

/**
 * One class serves three dialogs. kind picks the branch, and the generic slots host and a through
 * e hold different objects for each kind, cast inside each branch. A mismatched kind and slot set
 * fails with ClassCastException only when the button is clicked.
 */
public final class ExpiryConfirmClickListener implements View.OnClickListener {
    public final Object host;
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final byte kind;

    /**
     * Builds kind 0. The int arrays are one-element holders, read only at click time, so whatever
     * values they hold at that moment are used.
     */
    public ExpiryConfirmClickListener(MainActivity activity, int[] year, int[] month, int[] day, TextView validationView, Dialog dialog) {
        this(activity, year, month, day, validationView, dialog, (byte) 0);
    }

    public ExpiryConfirmClickListener(Object host, Object a, Object b, Object c, Object d, Object e, byte kind) {
        this.host = host;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Every kind other than 0 and 1 runs the backup-code toggle.
        switch (kind) {
            case 0:
                confirmExpiration();
                return;
            case 1:
                createTeam();
                return;
            default:
                toggleBackupCode();
        }
    }

    private void confirmExpiration() {
        MainActivity activity = (MainActivity) host;
        // month is 1-based. It is written as-is into the text and lowered by one for Calendar; for
        // example, month 3 becomes Calendar index 2.
        int year = ((int[]) a)[0];
        int month = ((int[]) b)[0];
        int day = ((int[]) c)[0];
        TextView validation = (TextView) d;
        // If the normalized manufacture date is null, the ordering check is skipped and any
        // expiration date is accepted.
        String manufacture = MainActivity.normalizeDate(InputTextHelper.textOf(activity.manufactureDate));
        if (manufacture != null) {
            Calendar chosen = Calendar.getInstance();
            // clear() zeroes the time fields of the chosen date, and made is cut to midnight
            // below. The comparison is therefore by calendar day, and a date equal to the
            // manufacture date passes.
            chosen.clear();
            chosen.set(year, month - 1, day);
            Calendar made = MainActivity.dateFromInput(activity.manufactureDate, true);
            made.set(Calendar.HOUR_OF_DAY, 0);
            made.set(Calendar.MINUTE, 0);
            made.set(Calendar.SECOND, 0);
            made.set(Calendar.MILLISECOND, 0);
            // If the date is earlier, the dialog stays open and the hint turns the accent color
            // and shakes. Nothing is written, and busy keeps its value.
            if (chosen.before(made)) {
                validation.setText("到期日期不能早于生产日期");
                validation.setTextColor(activity.getColor(R.color.date_expiration_accent));
                AnimationDefaults.shake(validation);
                return;
            }
        }
        activity.dateSourceType = 2;
        // Dates are zero-padded, so month 3 and day 7 end in "-03-07". Shelf life is then applied
        // with the checked unit button's id and the typed shelf-life text.
        activity.setTextSilently(activity.expirationDate, String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day));
        activity.applyShelfLifeToExpiration(activity.shelfLifeUnit.getCheckedRadioButtonId(), activity.shelfLife.getText().toString());
        activity.showMessage("已填入到期日期：" + MainActivity.formatChineseDate(year, month, day));
        // busy is cleared and the dialog dismissed only on this success path, after the date has
        // been written.
        activity.busy = false;
        ((Dialog) e).dismiss();
    }

    private void createTeam() {
        TeamFragment fragment = (TeamFragment) host;
        // All four inputs are read before the dialog is dismissed. The loading dialog then takes
        // its place.
        String teamName = InputTextHelper.textOf((EditText) a);
        String teamPassword = InputTextHelper.textOf((EditText) b);
        String displayName = InputTextHelper.textOf((EditText) c);
        String adminPassword = InputTextHelper.textOf((EditText) d);
        ((Dialog) e).dismiss();
        fragment.showLoadingDialog(fragment.getString(R.string.team_create_title));
        // createTeam runs on a background thread. displayName is passed as both the second and the
        // fifth argument.
        TeamFragment.runInBackground(() -> {
            boolean created = fragment.createTeam(teamName, displayName, teamPassword, adminPassword, displayName);
            // If the fragment has lost its activity by the time the work finishes, the result is
            // dropped and the UI is not touched.
            if (fragment.getActivity() == null) return;
            fragment.getActivity().runOnUiThread(() -> {
                if (created) {
                    fragment.hideLoadingDialog();
                    fragment.refreshMembers();
                } else {
                    // On failure, the reporter receives an exception whose message is the
                    // fragment's lastErrorMessage as createTeam left it.
                    new TeamErrorReporter(fragment, new Exception(fragment.lastErrorMessage), (byte) 0).run();
                }
            });
        });
    }

    private void toggleBackupCode() {
        // The mode flag lives in element 0 of the array, so it persists between clicks.
        boolean[] backupMode = (boolean[]) a;
        TextInputLayout layout = (TextInputLayout) b;
        EditText codeInput = (EditText) c;
        backupMode[0] = !backupMode[0];
        // Each switch clears the typed code. The field then takes plain text for backup codes or
        // digits for the authenticator code, and the hint changes to match.
        codeInput.setText("");
        codeInput.setInputType(backupMode[0] ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER);
        layout.setHint(layout.getContext().getString(backupMode[0] ? R.string.team_admin_mfa_hint_backup : R.string.team_admin_mfa_hint));
    }
}
