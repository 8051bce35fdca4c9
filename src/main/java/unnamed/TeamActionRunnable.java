/*
 * Carries out one of the team screen's small jobs for a TeamFragment, chosen by the action code
 * given at construction. Cases that read the member and team DAOs, shared preferences or the cloud
 * hand their visible follow-up to the activity's UI thread with runOnUiThread, posting a new
 * TeamActionRunnable or another task. They skip that post when the fragment has no activity. Other
 * cases only update views, dialogs or snackbars and are the targets of those posts. Case 11 writes
 * the fragment's currentUserId and currentTeamId, which the other cases read, so cases run after
 * it look up the team it resolved.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.hxhapp.AppDatabase_Impl;
import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseManager;
import com.example.hxhapp.parse.ParseSyncManager;

import java.util.ArrayList;
import java.util.List;

public final class TeamActionRunnable implements Runnable {
    /**
     * Selects the branch of the switch in run. Codes 0 to 23 have their own case, and every other
     * value runs the default.
     */
    public final byte action;
    public final /* synthetic */ TeamFragment fragment;

    /**
     * The byte is stored as the action code without any check, so any value is accepted and
     * unknown ones reach the default case.
     */
    public TeamActionRunnable(TeamFragment fragment, byte b) {
        this.action = b;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TeamFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                fragment.showSnackbar(fragment.getString(R.string.team_leave_cloud_fail));
                return;
            case 1:
                try {
                    TeamMember member = fragment.memberDao.getMemberByUser(fragment.currentUserId);
                    // A missing member row posts action 2 to report the missing user info, and the
                    // case stops before any sync starts.
                    if (member == null) {
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new TeamActionRunnable(fragment, (byte) 2));
                        }
                        return;
                    }
                    FutureBridge.resolveUserName(fragment.memberDao, member);
                    boolean isAdmin = "\u7ba1\u7406\u5458".equals(member.getRole());
                    if (fragment.getActivity() != null) {
                        // The progress message (action 3) is posted before syncTeam is called, and
                        // a TeamSyncListener bound to the fragment is passed to syncTeam as its
                        // listener.
                        fragment.getActivity().runOnUiThread(new TeamActionRunnable(fragment, (byte) 3));
                    }
                    ParseSyncManager.getInstance(fragment.getContext()).syncTeam(fragment.currentTeamId, new TeamSyncListener(fragment));
                    return;
                } catch (Exception ex) {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new TeamErrorReporter(fragment, ex, (byte) 6));
                    }
                    return;
                }
            case 2:
                SnackbarHelper.showShort(fragment.getContext(), fragment.getString(R.string.team_no_user_info));
                return;
            case 3:
                fragment.showProgressMessage(fragment.getString(R.string.team_overwriting));
                return;
            case 4:
                fragment.dismissModernDialog();
                fragment.refreshMembers();
                return;
            case 5:
                fragment.refreshMembers();
                return;
            // Cases 6 and 7 differ only in the last flag passed to UserTimestampUpdate. Both build
            // it from the current time and the current user id and run it through
            // RoomDatabase.performBlocking on the member DAO's database.
            case 6:
                RoomDatabase.performBlocking((AppDatabase_Impl) fragment.memberDao.database, false, true,
                        new UserTimestampUpdate(System.currentTimeMillis(), fragment.currentUserId, false));
                return;
            case 7:
                RoomDatabase.performBlocking((AppDatabase_Impl) fragment.memberDao.database, false, true,
                        new UserTimestampUpdate(System.currentTimeMillis(), fragment.currentUserId, true));
                return;
            case 8:
                try {
                    // The dialog task is posted only when the member row exists and the fragment
                    // has both an activity and a context. The team may still be null and is passed
                    // on as it is.
                    TeamMember currentMember = fragment.memberDao.getMember(fragment.currentUserId, fragment.currentTeamId);
                    if (currentMember != null && fragment.getActivity() != null) {
                        Team team = fragment.teamDao.getTeam(fragment.currentTeamId);
                        final Context ctx = fragment.getContext();
                        if (ctx != null) {
                            fragment.getActivity().runOnUiThread(new BackgroundTask(fragment, ctx, team, currentMember, (byte) 19));
                        }
                    }
                } catch (Exception ex) {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new TeamErrorReporter(fragment, ex, (byte) 10));
                    }
                }
                return;
            case 9:
                try {
                    // A null member counts as not matching the role constant, so a missing row
                    // posts action 22 just as a non-matching role does. Exceptions are dropped
                    // without any message.
                    TeamMember member = fragment.memberDao.getMemberByUser(fragment.currentUserId);
                    boolean otherValue = member != null && "\u7ba1\u7406\u5458".equals(member.getRole());
                    if (!otherValue) {
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new TeamActionRunnable(fragment, (byte) 22));
                        }
                    } else if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new TeamActionRunnable(fragment, (byte) 21));
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 10: {
                // This case has no try block, so a DAO exception propagates out of run. The
                // member's own team id is used, not fragment.currentTeamId.
                TeamMember member = fragment.memberDao.getMemberByUser(fragment.currentUserId);
                if (member != null) {
                    String teamId = member.getTeamId();
                    Team team = fragment.teamDao.getTeam(teamId);
                    if (team != null && fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new RoleAdminTask(fragment, team, (byte) 4));
                    }
                }
                return;
            }
            case 11:
                // Resolves which team the user is in and brings preferences, the sync services and
                // the view in line with it. A user id saved in preferences replaces currentUserId
                // when the two differ.
                SharedPreferences prefs = PreferencesHelper.getPreferences(fragment.getContext());
                String savedUserId = prefs.getString("user_id", null);
                if (savedUserId != null && !savedUserId.equals(fragment.currentUserId)) {
                    fragment.currentUserId = savedUserId;
                }
                TeamMember activeMember = null;
                // Lookup order: first the exact user and team pair, when a team id is known, then
                // any membership of the user. In the second case that member's team becomes
                // currentTeamId.
                if (fragment.currentTeamId != null && !fragment.currentTeamId.isEmpty()) {
                    activeMember = fragment.memberDao.getMember(fragment.currentUserId, fragment.currentTeamId);
                }
                if (activeMember == null) {
                    activeMember = fragment.memberDao.getMemberByUser(fragment.currentUserId);
                    if (activeMember != null) {
                        fragment.currentTeamId = activeMember.getTeamId();
                    }
                }
                if (activeMember != null) {
                    String currentTeamId = activeMember.getTeamId();
                    fragment.currentTeamId = currentTeamId;
                    Team currentTeam = fragment.teamDao.getTeam(currentTeamId);
                    // Read after currentTeamId is set to the member's team, so it equals that id;
                    // it is handed to TeamSwitchRunnable.
                    String teamId = fragment.currentTeamId;
                    ParseSyncManager syncManager = ParseSyncManager.getInstance(fragment.getContext());
                    syncManager.refreshState();
                    // Read right after refreshState, so the flag passed to the UI reflects the
                    // manager's state at this point.
                    boolean wasSyncing = syncManager.syncing;
                    // The stored admin flag is true only when the member's role equals the role
                    // constant. The team name falls back to an empty string when no team row
                    // exists.
                    prefs.edit()
                            .putString("current_team_id", fragment.currentTeamId)
                            .putString("current_team_name", currentTeam != null ? currentTeam.getName() : "")
                            .putString("current_user_role", activeMember.getRole())
                            .putBoolean("is_admin", "\u7ba1\u7406\u5458".equals(activeMember.getRole()))
                            .putString("user_name", FutureBridge.resolveUserName(fragment.memberDao, activeMember))
                            .apply();
                    String finalTeamId = fragment.currentTeamId;
                    if (!android.text.TextUtils.isEmpty(finalTeamId)) {
                        // The key is built from the team id, so a successful merge runs at most
                        // once per team. The flag is written only after mergeLocalTeamRecords
                        // returns, so a merge that throws is tried again on a later run.
                        String migrationKey = InputTextHelper.concat("product_batch_team_migration_v1_", finalTeamId);
                        if (!prefs.getBoolean(migrationKey, false)) {
                            try {
                                fragment.mergeLocalTeamRecords(finalTeamId);
                                prefs.edit().putBoolean(migrationKey, true).apply();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    try {
                        // Teardown comes before start so that each service is restarted for the
                        // resolved team. Each service has its own try that swallows failures, so
                        // one failing service does not stop the other or the UI post.
                        RealTimeDataSync.getInstance(fragment.getContext()).teardown();
                        RealTimeDataSync.getInstance(fragment.getContext()).start(fragment.currentTeamId);
                    } catch (Exception ignored) {
                    }
                    try {
                        RealTimeNotificationManager.getInstance(fragment.getContext()).stopPolling();
                        RealTimeNotificationManager.getInstance(fragment.getContext()).startPolling(fragment.currentTeamId);
                    } catch (Exception ignored) {
                    }
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new TeamSwitchRunnable(fragment, activeMember, wasSyncing, currentTeam, teamId));
                        return;
                    }
                    return;
                }
                // No local membership was found, so this branch tries to restore the user's row
                // from the cloud member list of the remembered team. On success the row is
                // inserted and refreshMembers is called, and preferences and sync are left
                // untouched.
                if (fragment.currentTeamId != null) {
                    boolean restored = false;
                    try {
                        for (TeamMember teamMember : ParseManager.getInstance().getTeamMembers(fragment.currentTeamId)) {
                            if (fragment.currentUserId.equals(teamMember.getUserId())) {
                                fragment.memberDao.insert(teamMember);
                                restored = true;
                                break;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    if (restored) {
                        fragment.refreshMembers();
                        return;
                    }
                }
                // Neither a local nor a cloud row exists: the team is cleared from the fragment
                // and from preferences, both services are stopped, and action 18 is posted for the
                // no-team layout. user_name is not removed.
                fragment.currentTeamId = null;
                prefs.edit().remove("current_team_id").remove("current_team_name").remove("current_user_role").putBoolean("is_admin", false).apply();
                try {
                    RealTimeDataSync.getInstance(fragment.getContext()).teardown();
                } catch (Exception ignored) {
                }
                try {
                    RealTimeNotificationManager.getInstance(fragment.getContext()).stopPolling();
                } catch (Exception ignored) {
                }
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new TeamActionRunnable(fragment, (byte) 18));
                }
                return;
            case 12:
                TeamMember syncOptMember = fragment.memberDao.getMemberByUser(fragment.currentUserId);
                boolean isAdminForSync = syncOptMember != null && "\u7ba1\u7406\u5458".equals(syncOptMember.getRole());
                // The cast unboxes the block's result, so a null result throws
                // NullPointerException. This query runs on the task DAO's database, not the member
                // DAO's.
                int localCount = (Integer) RoomDatabase.performBlocking((AppDatabase_Impl) fragment.taskDao.db, true, false,
                        new TeamQueryBlock(fragment.currentTeamId, (byte) 23));
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new SyncOptionsDialogTask(fragment, isAdminForSync, localCount));
                }
                return;
            case 13:
                try {
                    // A missing member posts action 23, which shows the same no-user-info snackbar
                    // as action 2. Otherwise the result of the role test goes to
                    // AdminStateRunnable.
                    TeamMember member = fragment.memberDao.getMemberByUser(fragment.currentUserId);
                    if (member == null) {
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new TeamActionRunnable(fragment, (byte) 23));
                        }
                        return;
                    }
                    boolean isAdmin = "\u7ba1\u7406\u5458".equals(member.getRole());
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new AdminStateRunnable((byte) 4, fragment, isAdmin));
                    }
                    return;
                } catch (Exception ex) {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new TeamErrorReporter(fragment, ex, (byte) 9));
                    }
                    return;
                }
            case 14:
                final TeamFragment f = fragment;
                boolean isAdmin = false;
                // Starts from currentTeamId and falls back to the member's team only when the role
                // check passes and currentTeamId is empty.
                String inviteTeamId = f.currentTeamId;
                try {
                    TeamMember member = f.memberDao.getMemberByUser(f.currentUserId);
                    if (member != null && "".contentEquals(member.getRole())) {
                        isAdmin = true;
                        if (android.text.TextUtils.isEmpty(inviteTeamId)) {
                            inviteTeamId = member.getTeamId();
                        }
                    }
                } catch (Exception ignored) {
                }
                // When the database check leaves isAdmin false, the is_admin preference written by
                // case 11 decides.
                if (!isAdmin && f.getContext() != null) {
                    isAdmin = PreferencesHelper.getPreferences(f.getContext()).getBoolean("is_admin", false);
                }
                boolean hasVisibleOtherMembers = false;
                if (isAdmin && !TextUtils.isEmpty(inviteTeamId)) {
                    // -1 marks that no member list was counted. It becomes 0 as soon as the cloud
                    // call returns, so an exception thrown later in the loop keeps the partial
                    // count and the local list is not consulted. If both sources fail, -1 leaves
                    // hasVisibleOtherMembers false.
                    int visibleOthers = -1;
                    try {
                        ArrayList<TeamMember> cloudMembers = ParseManager.getInstance().getTeamMembers(inviteTeamId);
                        visibleOthers = 0;
                        for (TeamMember teamMember : cloudMembers) {
                            // A member is counted only when it is not the current user. A null
                            // currentUserId counts every member that passes the role test.
                            if ((f.currentUserId == null || !f.currentUserId.equals(teamMember.getUserId()))
                                    && "".contentEquals(teamMember.getRole())) {
                                visibleOthers++;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    // Local members are only consulted when the cloud list could not be loaded
                    if (visibleOthers < 0) {
                        try {
                            List<TeamMember> localMembers = f.memberDao.getMembersOfTeam(inviteTeamId);
                            visibleOthers = 0;
                            for (TeamMember teamMember : localMembers) {
                                if ((f.currentUserId == null || !f.currentUserId.equals(teamMember.getUserId()))
                                        && "".contentEquals(teamMember.getRole())) {
                                    visibleOthers++;
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    hasVisibleOtherMembers = visibleOthers > 0;
                }
                if (f.getActivity() != null) {
                    f.getActivity().runOnUiThread(new PermissionRunnable(f, isAdmin, hasVisibleOtherMembers));
                    return;
                }
                return;
            case 15:
                // Hides the member list only when it is collapsed; an expanded list is left as it
                // is.
                if (!fragment.memberListExpanded) {
                    fragment.memberListContainer.setVisibility(View.GONE);
                    return;
                }
                return;
            case 16:
                fragment.refreshMembers();
                // The team id is read once here. A null id skips both the background task and
                // startTeamSync, though refreshMembers has already run.
                final String refreshTeamId = fragment.currentTeamId;
                if (refreshTeamId != null) {
                    TeamFragment.runInBackground(new ShowErrorTask(fragment, refreshTeamId, (byte) 7));
                    fragment.startTeamSync();
                    return;
                }
                return;
            case 17:
                if (fragment.s()) {
                    fragment.updateSyncButton(1, null);
                    return;
                }
                return;
            case 18:
                // Switches to the no-team layout: the create, join, admin-login and cloud sync
                // buttons are shown, and the team-only buttons are hidden.
                fragment.noTeamText.setVisibility(View.VISIBLE);
                fragment.teamInfoLayout.setVisibility(View.GONE);
                fragment.hideUploadHistory();

                fragment.createButton.setVisibility(View.VISIBLE);
                fragment.joinTeamButton.setVisibility(View.VISIBLE);
                fragment.adminLoginButton.setVisibility(View.VISIBLE);
                fragment.webLoginScanButton.setVisibility(View.GONE);
                fragment.securityButton.setVisibility(View.GONE);
                fragment.eventLogButton.setVisibility(View.GONE);
                fragment.authenticatorButton.setVisibility(View.GONE);
                fragment.leaveTeamButton.setVisibility(View.GONE);

                fragment.cloudSyncButton.setVisibility(View.VISIBLE);
                fragment.updateSyncButton(1, fragment.getString(R.string.team_join_hint_cloud_sync));

                // The LAN sync button goes into createButton's grandparent. The scan for its id
                // returns before a new button is built, so running this case again does not add a
                // duplicate.
                ViewGroup triggerRow = (ViewGroup) fragment.createButton.getParent().getParent();
                for (int i = 0; i < triggerRow.getChildCount(); i++) {
                    if (triggerRow.getChildAt(i).getId() == R.id.non_team_lan_sync_button) {
                        return;
                    }
                }

                android.widget.Button lanSyncButton = new android.widget.Button(fragment.getContext());
                lanSyncButton.setId(R.id.non_team_lan_sync_button);
                lanSyncButton.setText(fragment.getString(R.string.team_lan_sync_button));
                lanSyncButton.setBackgroundTintList(android.content.res.ColorStateList.valueOf(
                        fragment.getContext().getColor(R.color.status_normal)));
                lanSyncButton.setTextColor(fragment.getContext().getColor(R.color.button_primary_text));

                // -1 is MATCH_PARENT width. The height of 56 and top margin of 24 are dp scaled by
                // density, so density 2.0 gives 112 px and 48 px, truncated by the int cast.
                LinearLayout.LayoutParams lanParams = new LinearLayout.LayoutParams(
                        -1, (int) (56 * fragment.getResources().getDisplayMetrics().density));
                lanParams.setMargins(0, (int) (24 * fragment.getResources().getDisplayMetrics().density), 0, 0);
                lanSyncButton.setLayoutParams(lanParams);
                lanSyncButton.setOnClickListener(new TeamSettingsClickListener(fragment, (byte) 0));
                triggerRow.addView(lanSyncButton);
                return;
            case 19:
                try {
                    // Any exception from dismiss is swallowed, including one from a null
                    // loadingDialog, so this case never throws.
                    fragment.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                return;
            case 20:
                fragment.showSnackbar(fragment.getString(R.string.team_name_sensitive_toast));
                return;
            case 21:
                // The dialog is shown before its listeners are attached. Cancel gets a
                // ClickDispatcher with code 14, and update gets a ButtonListener bound to the
                // fragment and the dialog.
                if (fragment.getActivity() != null && fragment.s()) {
                    DialogBuilder dialogBuilder = new DialogBuilder(fragment.getContext());
                    View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_update_invite_code, null);
                    dialogBuilder.setView(dialogView);
                    android.widget.Button updateBtn = dialogView.findViewById(R.id.update_button);
                    android.widget.Button cancelBtn = dialogView.findViewById(R.id.cancel_button);
                    InviteDialog inviteDialog = dialogBuilder.create();
                    inviteDialog.show();
                    cancelBtn.setOnClickListener(new ClickDispatcher(inviteDialog, (byte) 14));
                    updateBtn.setOnClickListener(new ButtonListener(fragment, inviteDialog, (byte) 0));
                    return;
                }
                return;
            case 22:
                fragment.toastHelper.showToast(fragment.getContext(), 0,
                        "" + fragment.getString(R.string.team_only_admin_update_invite));
                return;
            case 23:
                SnackbarHelper.showShort(fragment.getContext(), fragment.getString(R.string.team_no_user_info));
                return;
            // Action 24 and every code without its own case show the verifying-admin loading
            // message.
            default:
                fragment.showLoadingMessage(fragment.getString(R.string.team_verifying_admin));
                return;
        }
    }
}
