/*
 * Handles a click on one team action for a TeamFragment. The action number picks what to do, from
 * background toast tasks to confirmation dialogs and cloud requests for round days or snapshots.
 * Kind 0 handles actions 0 to 7 and any other kind only actions 0 to 2. Both paths end by
 * dismissing and clearing the fragment's unusedDialog if it is showing, and the value field
 * matters only for action 0.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.example.hxhapp.R;

import java.util.HashMap;

public final class TeamActionClickListener implements View.OnClickListener {
    public final byte kind;
    public final TeamFragment fragment;
    /**
     * Action number read by onClick; numbers outside the handled range do nothing except the final
     * dialog cleanup.
     */
    public final int action;
    public final int value;

    public TeamActionClickListener(TeamFragment teamFragment, int action, int value, byte kind) {
        this.kind = kind;
        this.fragment = teamFragment;
        this.action = action;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        int i2 = this.value;
        TeamFragment teamFragment = this.fragment;
        if (this.kind == (byte) 0) {
            DialogBuilder builder;
            switch (i) {
                case 0:
                    // The threshold is inclusive: value 100 starts task 17 and 99 starts task 16.
                    if (i2 >= 100) {
                        TeamFragment.runInBackground(new ErrorToastTask(teamFragment, (byte) 17));
                        break;
                    }
                    TeamFragment.runInBackground(new ErrorToastTask(teamFragment, (byte) 16));
                    break;
                case 1:
                    TeamFragment.runInBackground(new ErrorToastTask(teamFragment, (byte) 18));
                    break;
                case 2:
                    TeamFragment.runInBackground(new ErrorToastTask(teamFragment, (byte) 15));
                    break;
                case 3: {
                    // Any dialog still shown from before is dismissed and forgotten before the new
                    // confirmation dialog is built.
                    Dialog dialog = teamFragment.unusedDialog;
                    if (dialog != null && dialog.isShowing()) {
                        teamFragment.unusedDialog.dismiss();
                        teamFragment.unusedDialog = null;
                    }
                    builder = new DialogBuilder(teamFragment.getContext());
                    ((DialogParams) builder.params).title = teamFragment.getString(R.string.team_data_clean_title);
                    ((DialogParams) builder.params).message = teamFragment.getString(R.string.team_data_clean_message);
                    // The positive button runs TeamDialogClickListener kind 2; the cancel button
                    // gets a null listener.
                    builder.setPositiveButton(teamFragment.getString(R.string.team_data_clean_confirm), new TeamDialogClickListener(teamFragment, (byte) 2));
                    builder.setNegativeButton(teamFragment.getString(R.string.dialog_btn_cancel), null);
                    builder.show();
                    break;
                }
                case 4: {
                    Dialog dialog = teamFragment.unusedDialog;
                    if (dialog != null && dialog.isShowing()) {
                        teamFragment.unusedDialog.dismiss();
                        teamFragment.unusedDialog = null;
                    }
                    builder = new DialogBuilder(teamFragment.getContext());
                    ((DialogParams) builder.params).title = teamFragment.getString(R.string.team_danger_title);
                    ((DialogParams) builder.params).message = teamFragment.getString(R.string.team_danger_message);
                    builder.setPositiveButton(teamFragment.getString(R.string.team_overwrite_confirm_button), new TeamDialogClickListener(teamFragment, (byte) 3));
                    builder.setNegativeButton(teamFragment.getString(R.string.dialog_btn_cancel), null);
                    // Unlike action 3, the dialog is created first so the same instance can be
                    // shown and then passed to styleDialogButtons, which runs only after show.
                    InviteDialog create = builder.create();
                    create.show();
                    teamFragment.styleDialogButtons(create);
                    break;
                }
                case 5:
                    // Without a team or a signed-in user, action 5 shows nothing at all; only a
                    // missing or empty team id produces the no-team message.
                    if (teamFragment.getTeam() != null && teamFragment.isSignedIn()) {
                        String str = teamFragment.currentTeamId;
                        if (str != null && !str.isEmpty()) {
                            builder = new DialogBuilder(teamFragment.getContext());
                            ((DialogParams) builder.params).title = teamFragment.getString(R.string.team_restore_backup_title);
                            ((DialogParams) builder.params).message = teamFragment.getString(R.string.team_restore_backup_message);
                            builder.setPositiveButton(teamFragment.getString(R.string.team_restore_confirm_button), new TeamDialogClickListener(teamFragment, (byte) 6));
                            builder.setNegativeButton(teamFragment.getString(R.string.dialog_btn_cancel), null);
                            builder.create().show();
                            break;
                        }
                        SnackbarHelper.showShort(teamFragment.getContext(), teamFragment.getString(R.string.team_no_team_selected));
                    }
                    break;
                case 6:
                    // Both a non-empty team id and a context are needed; if either is missing, the
                    // no-team message is shown instead.
                    if (!TextUtils.isEmpty(teamFragment.currentTeamId) && teamFragment.getContext() != null) {
                        SnackbarHelper.showShort(teamFragment.getContext(), teamFragment.getString(R.string.team_round_days_loading));
                        // The request is made with the device identifier and a null third
                        // argument, and its answer goes to CloudCallback kind 24.
                        CloudClient.fetchRoundDays(teamFragment.currentTeamId, TeamFragment.deviceIdentifier(), null, new CloudCallback(teamFragment, (byte) 24));
                        break;
                    }
                    SnackbarHelper.showShort(teamFragment.getContext(), teamFragment.getString(R.string.team_no_team_selected));
                    break;
                case 7:
                    if (!TextUtils.isEmpty(teamFragment.currentTeamId) && teamFragment.getContext() != null) {
                        // The progress dialog goes up before the id is checked again, so it is
                        // also shown when the team id turns out to be blank.
                        teamFragment.showProgressDialog(teamFragment.getString(R.string.team_getting_rounds));
                        String teamId = teamFragment.currentTeamId;
                        String deviceIdentifier = TeamFragment.deviceIdentifier();
                        ConfigBuilder cloudCallback2 = new ConfigBuilder(teamFragment, (byte) 23);
                        // TextUtils.isEmpty passes an id made only of spaces, so this trim check
                        // catches it: "  " reaches onError with the team-id-required message
                        // instead of a query.
                        if (teamId == null || teamId.trim().isEmpty()) {
                            cloudCallback2.onError(CloudClient.errorMessage(R.string.cloud_err_team_id_required));
                            break;
                        } else {
                            HashMap hashMap2 = new HashMap();
                            hashMap2.put("teamId", teamId);
                            // A blank device identifier is replaced by "android_app", so the
                            // request always carries a non-empty deviceId.
                            if (deviceIdentifier.trim().isEmpty()) {
                                deviceIdentifier = "android_app";
                            }
                            hashMap2.put("deviceId", deviceIdentifier);
                            // The map carries exactly the teamId and deviceId keys; the result
                            // goes to the ConfigBuilder callback of kind 23.
                            CloudClient.query("listProductBatchSnapshots", hashMap2, cloudCallback2, R.string.cloud_op_list_snapshots);
                            break;
                        }
                    }
                    SnackbarHelper.showShort(teamFragment.getContext(), teamFragment.getString(R.string.team_no_team_selected));
                    break;
                default:
                    break;
            }
            // This cleanup runs after every action, because each case leaves the switch with break
            // rather than return.
            Dialog dialog = teamFragment.unusedDialog;
            if (dialog != null && dialog.isShowing()) {
                teamFragment.unusedDialog.dismiss();
                teamFragment.unusedDialog = null;
            }
            return;
        }
        // Non-zero kinds repeat actions 0 to 2 unchanged and ignore every other action.
        switch (i) {
            case 0:
                if (i2 >= 100) {
                    TeamFragment.runInBackground(new ErrorToastTask(teamFragment, (byte) 17));
                    break;
                }
                TeamFragment.runInBackground(new ErrorToastTask(teamFragment, (byte) 16));
                break;
            case 1:
                TeamFragment.runInBackground(new ErrorToastTask(teamFragment, (byte) 18));
                break;
            case 2:
                TeamFragment.runInBackground(new ErrorToastTask(teamFragment, (byte) 15));
                break;
            default:
                break;
        }
        Dialog dialog = teamFragment.unusedDialog;
        if (dialog != null && dialog.isShowing()) {
            teamFragment.unusedDialog.dismiss();
            teamFragment.unusedDialog = null;
        }
    }
}
