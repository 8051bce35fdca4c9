/*
 * Handles clicks for a team screen: one listener type serves many views, and the byte mode fixed
 * at construction picks the action. Actions toggle TeamFragment sections, start other activities,
 * queue TeamActionRunnable or BackgroundTask work through TeamFragment.runInBackground, or build
 * dialogs in code or from layouts. Every branch reads and writes fragment state directly, such as
 * team and user ids, expansion flags and stored dialog buttons. Several modes first check
 * getContext() or getActivity(). Dialog buttons get their real listeners only after show(), once
 * getButton can return them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.hxhapp.EventLogActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseManager;
import com.example.hxhapp.settings.TeamNotificationSettingsActivity;
import com.example.hxhapp.ui.authenticator.AuthenticatorActivity;
import com.example.hxhapp.ui.member.MemberManagementActivity;
import com.google.android.material.textfield.TextInputLayout;

public final class TeamSettingsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 15 falls through to the
     * member-management default.
     */
    public final byte mode;
    public final TeamFragment fragment;

    public TeamSettingsClickListener(TeamFragment teamFragment, byte b) {
        this.mode = b;
        this.fragment = teamFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Modes 0 and 6 share the LAN sync options action.
            case 0:
            case 6:
                this.fragment.showLanSyncOptions();
                break;
            case 1:
                TeamFragment teamFragment = this.fragment;
                // Both views must exist, otherwise the click does nothing. The expanded flag is
                // flipped only inside this check, so it cannot drift away from what the views
                // show.
                if (teamFragment.uploadHistoryContent != null && teamFragment.uploadHistoryArrow != null) {
                    TeamFragment teamFragment2 = this.fragment;
                    teamFragment2.uploadHistoryExpanded = !teamFragment2.uploadHistoryExpanded;
                    teamFragment2.uploadHistoryContent.setVisibility(teamFragment2.uploadHistoryExpanded ? View.VISIBLE : View.GONE);
                    // The arrow is set to 180 degrees while expanded and back to 0 when collapsed,
                    // applied at once rather than animated as in mode 5.
                    this.fragment.uploadHistoryArrow.setRotation(this.fragment.uploadHistoryExpanded ? 180.0f : 0.0f);
                }
                break;
            case 2:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), (Class<?>) TeamNotificationSettingsActivity.class));
                break;
            case 3:
                TeamFragment teamFragment3 = this.fragment;
                // Without a context nothing happens; the dialog below needs one for its views,
                // colours and preferences.
                if (teamFragment3.getContext() != null) {
                    if (TextUtils.isEmpty(teamFragment3.currentTeamId)) {
                        teamFragment3.showSnackbar(teamFragment3.getString(R.string.team_need_team_first));
                    } else {
                        final SharedPreferences sharedPreferencesA = PreferencesHelper.getPreferences(teamFragment3.getContext());
                        // Prefers the fragment's current user id. When that is empty, it falls
                        // back to the stored user_id preference, which defaults to an empty
                        // string, so a user with neither is refused just below.
                        final String effectiveUserId = !TextUtils.isEmpty(teamFragment3.currentUserId) ? teamFragment3.currentUserId : sharedPreferencesA.getString("user_id", "");
                        // Admin status holds when the shown role text equals the fixed role label
                        // or when the stored is_admin preference is true; either source alone is
                        // enough.
                        final boolean isAdmin = "管理员".contentEquals(teamFragment3.memberRoleText.getText()) || sharedPreferencesA.getBoolean("is_admin", false);
                        // Both admin status and a non-empty user id are required before the
                        // security dialog opens.
                        if (!isAdmin || TextUtils.isEmpty(effectiveUserId)) {
                            teamFragment3.showSnackbar(teamFragment3.getString(R.string.team_admin_only_security));
                        } else {
                            DialogBuilder dialogBuilderK = new DialogBuilder(teamFragment3.getContext(), R.style.ModernDialog);
                            ((DialogParams) dialogBuilderK.params).title = teamFragment3.getString(R.string.team_security_button);
                            Context context = teamFragment3.getContext();
                            ViewHolder viewHolder = new ViewHolder(0);
                            LinearLayout linearLayout = new LinearLayout(context);
                            linearLayout.setOrientation(LinearLayout.VERTICAL);
                            // Padding is 16 dp on three sides and 8 dp at the bottom, converted to
                            // pixels through dpToPx.
                            linearLayout.setPadding(teamFragment3.dpToPx(16.0f), teamFragment3.dpToPx(16.0f), teamFragment3.dpToPx(16.0f), teamFragment3.dpToPx(8.0f));
                            linearLayout.setBackgroundColor(context.getColor(R.color.dialog_background));
                            TextView textView = new TextView(context);
                            textView.setTextColor(context.getColor(R.color.text_primary));
                            textView.setTextSize(14.0f);
                            textView.setLineSpacing(teamFragment3.dpToPx(3.0f), 1.0f);
                            textView.setPadding(teamFragment3.dpToPx(12.0f), teamFragment3.dpToPx(12.0f), teamFragment3.dpToPx(12.0f), teamFragment3.dpToPx(12.0f));
                            textView.setBackgroundResource(R.drawable.security_panel_background);
                            // Summary panel; its text is filled from buildSecuritySummary only
                            // after the holder is wired.
                            linearLayout.addView(textView, teamFragment3.buildItemLayoutParams(10));
                            TextView textView2 = new TextView(context);
                            textView2.setText(teamFragment3.getString(R.string.team_security_hint));
                            textView2.setTextColor(context.getColor(R.color.text_secondary));
                            textView2.setTextSize(12.0f);
                            linearLayout.addView(textView2, teamFragment3.buildItemLayoutParams(10));
                            // Four inputs, labelled by the current-admin, new-team, new-admin and
                            // new-admin-name hints; only the name field passes false as the third
                            // argument.
                            final EditText editTextCreatePasswordField = teamFragment3.createInputField(context, teamFragment3.getString(R.string.team_security_hint_current_admin), true);
                            final EditText editText = editTextCreatePasswordField;
                            final EditText editTextCreatePasswordField2 = teamFragment3.createInputField(context, teamFragment3.getString(R.string.team_security_hint_new_team), true);
                            final EditText editText2 = editTextCreatePasswordField2;
                            final EditText editTextCreatePasswordField3 = teamFragment3.createInputField(context, teamFragment3.getString(R.string.team_security_hint_new_admin), true);
                            final EditText editText3 = editTextCreatePasswordField3;
                            final EditText editTextCreatePasswordField4 = teamFragment3.createInputField(context, teamFragment3.getString(R.string.team_security_hint_new_admin_name), false);
                            final EditText editText4 = editTextCreatePasswordField4;
                            linearLayout.addView(editTextCreatePasswordField, teamFragment3.buildItemLayoutParams(8));
                            linearLayout.addView(editTextCreatePasswordField2, teamFragment3.buildItemLayoutParams(8));
                            linearLayout.addView(editTextCreatePasswordField3, teamFragment3.buildItemLayoutParams(8));
                            linearLayout.addView(editTextCreatePasswordField4, teamFragment3.buildItemLayoutParams(8));
                            TextView textView3 = new TextView(context);
                            textView3.setTextColor(context.getColor(R.color.text_secondary));
                            textView3.setTextSize(12.0f);
                            linearLayout.addView(textView3, teamFragment3.buildItemLayoutParams(0));
                            // The holder gathers the container, summary, status line and all four
                            // inputs, so the click listeners and background task created below can
                            // read and update them later.
                            viewHolder.container = linearLayout;
                            viewHolder.infoText = textView;
                            viewHolder.statusText = textView3;
                            viewHolder.teamNameInput = editText;
                            viewHolder.teamPasswordInput = editText2;
                            viewHolder.adminPasswordInput = editText3;
                            viewHolder.adminNameInput = editText4;
                            textView.setText(teamFragment3.buildSecuritySummary());
                            dialogBuilderK.setView((LinearLayout) viewHolder.container);
                            // Save and refresh get null builder listeners; their handlers are
                            // attached to the shown dialog's buttons further down.
                            dialogBuilderK.setPositiveButton(teamFragment3.getString(R.string.team_save_changes), null);
                            dialogBuilderK.setNeutralButton(teamFragment3.getString(R.string.team_refresh_info), null);
                            dialogBuilderK.setNegativeButton(teamFragment3.getString(R.string.settings_close), new DismissListener3((byte) 13));
                            final InviteDialog confirmDialogC = dialogBuilderK.create();
                            confirmDialogC.show();
                            teamFragment3.styleDialogButtons(confirmDialogC);
                            // -3 and -1 are the neutral and positive button ids, here refresh and
                            // save. Both handlers share the holder and effective user id and
                            // differ only by tag 0 and 1.
                            final Button button = confirmDialogC.getButton(-3);
                            final Button button2 = confirmDialogC.getButton(-1);
                            button.setOnClickListener(new SecurityClickListener(teamFragment3, viewHolder, effectiveUserId, button, (byte) 0));
                            button2.setOnClickListener(new SecurityClickListener(teamFragment3, viewHolder, effectiveUserId, button2, (byte) 1));
                            // The cancel-account entry is optional: any exception while building
                            // it is ignored, and the dialog works without it.
                            try {
                                LinearLayout linearLayout2 = (LinearLayout) viewHolder.container;
                                if (linearLayout2 != null) {
                                    TextView textView4 = new TextView(teamFragment3.getContext());
                                    textView4.setText(teamFragment3.getString(R.string.team_cancel_account_entry));
                                    textView4.setTextColor(teamFragment3.getContext().getColor(R.color.feedback_error));
                                    textView4.setTextSize(15.0f);
                                    // Vertical padding of 16 dp is computed from display density;
                                    // for example, density 2.5 gives (int) 40.0 = 40 px top and
                                    // bottom.
                                    textView4.setPadding(0, (int) (16.0f * teamFragment3.getResources().getDisplayMetrics().density), 0, (int) (16.0f * teamFragment3.getResources().getDisplayMetrics().density));
                                    textView4.setOnClickListener(new DialogClickHandler2(teamFragment3, confirmDialogC, effectiveUserId, (byte) 0));
                                    // Added after everything else, so it sits below the status
                                    // line.
                                    linearLayout2.addView(textView4);
                                }
                            } catch (Exception e) {
                            }
                            // Refresh stays disabled while the initial load runs; the task
                            // receives this same button along with the holder.
                            button.setEnabled(false);
                            teamFragment3.setStatusTextWithColor(viewHolder, teamFragment3.getString(R.string.team_security_refreshing), false);
                            // The initial load of the security info is queued through
                            // runInBackground as BackgroundTask tag 20.
                            TeamFragment.runInBackground(new BackgroundTask(teamFragment3, effectiveUserId, viewHolder, button, (byte) 20));
                        }
                    }
                }
                break;
            case 4:
                // Needs a host activity; without one the click is ignored.
                if (this.fragment.getActivity() != null) {
                    this.fragment.startActivity(new Intent(this.fragment.getActivity(), (Class<?>) EventLogActivity.class));
                    break;
                }
                break;
            case 5:
                TeamFragment teamFragment4 = this.fragment;
                // The flag flips first, and the branch below reads the new value.
                teamFragment4.memberListExpanded = !teamFragment4.memberListExpanded;
                if (this.fragment.memberListExpanded) {
                    // 0 is View.VISIBLE. The list is shown at alpha 0 and fades in over 300 ms
                    // while the icon rotates to 180 degrees.
                    this.fragment.memberListContainer.setVisibility(0);
                    this.fragment.memberExpandIcon.animate().rotation(180.0f).setDuration(300L).start();
                    this.fragment.memberListContainer.setAlpha(0.0f);
                    this.fragment.memberListContainer.animate().alpha(1.0f).setDuration(300L).start();
                } else {
                    this.fragment.memberExpandIcon.animate().rotation(0.0f).setDuration(300L).start();
                    // Collapsing only fades to alpha 0 and does not change visibility here. The
                    // remaining step is left to TeamActionRunnable tag 15, which runs as the
                    // animation's end action.
                    this.fragment.memberListContainer.animate().alpha(0.0f).setDuration(300L).withEndAction(new TeamActionRunnable(this.fragment, (byte) 15)).start();
                }
                break;
            case 7:
                this.fragment.onCloudSyncClicked();
                break;
            case 8:
                TeamFragment teamFragment8 = this.fragment;
                DialogBuilder dialogBuilderK4 = new DialogBuilder(teamFragment8.getContext(), R.style.ModernDialog);
                ((DialogParams) dialogBuilderK4.params).title = teamFragment8.getString(R.string.team_create_title);
                View viewInflate3 = LayoutInflater.from(teamFragment8.getContext()).inflate(R.layout.dialog_create_team_modern, (ViewGroup) null);
                final EditText teamNameInput = (EditText) viewInflate3.findViewById(R.id.team_name_input);
                final EditText teamPasswordInput = (EditText) viewInflate3.findViewById(R.id.team_password_input);
                final EditText displayNameInput = (EditText) viewInflate3.findViewById(R.id.display_name_input);
                final EditText adminPasswordInput = (EditText) viewInflate3.findViewById(R.id.admin_password_input);
                dialogBuilderK4.setPositiveButton(teamFragment8.getString(R.string.team_create_confirm), null);
                dialogBuilderK4.setNegativeButton(teamFragment8.getString(R.string.dialog_btn_cancel), new DismissListener3((byte) 11));
                dialogBuilderK4.setView(viewInflate3);
                final InviteDialog confirmDialogC4 = dialogBuilderK4.create();
                confirmDialogC4.show();
                teamFragment8.styleDialogButtons(confirmDialogC4);
                // The create button is kept on the fragment so code outside this method can reach
                // it; it starts disabled.
                teamFragment8.createTeamButton = confirmDialogC4.getButton(-1);
                teamFragment8.createTeamButton.setEnabled(false);
                // The default display name is the default-user prefix string followed by
                // generateRandomSuffix().
                final String defaultUserName = teamFragment8.getString(R.string.team_default_user_prefix) + TeamFragment.generateRandomSuffix();
                CreateTeamTextWatcher createTeamWatcher = new CreateTeamTextWatcher(teamFragment8, teamNameInput, teamPasswordInput, displayNameInput, adminPasswordInput);
                // One watcher covers all four inputs and is attached before the name is prefilled,
                // so setText on displayNameInput already triggers it.
                teamNameInput.addTextChangedListener(createTeamWatcher);
                teamPasswordInput.addTextChangedListener(createTeamWatcher);
                adminPasswordInput.addTextChangedListener(createTeamWatcher);
                displayNameInput.addTextChangedListener(createTeamWatcher);
                displayNameInput.setText(defaultUserName);
                // Tag 1 makes ExpiryConfirmClickListener handle the create confirmation, using all
                // four inputs and the dialog.
                teamFragment8.createTeamButton.setOnClickListener(new ExpiryConfirmClickListener(teamFragment8, teamNameInput, teamPasswordInput, displayNameInput, adminPasswordInput, confirmDialogC4, (byte) 1));
                // Recomputes the button state once after the prefill, independent of any watcher
                // callback.
                teamFragment8.refreshCreateButton(teamNameInput, teamPasswordInput, displayNameInput, adminPasswordInput, teamFragment8.createTeamButton);
                break;
            case 9:
                TeamFragment teamFragment5 = this.fragment;
                // Cleared so this dialog starts with no pending team name or code.
                teamFragment5.pendingTeamName = null;
                teamFragment5.pendingTeamCode = null;
                DialogBuilder dialogBuilderK2 = new DialogBuilder(teamFragment5.getContext(), R.style.ModernDialog);
                ((DialogParams) dialogBuilderK2.params).title = teamFragment5.getString(R.string.team_join_title);
                View viewInflate = LayoutInflater.from(teamFragment5.getContext()).inflate(R.layout.dialog_join_team_modern, (ViewGroup) null);
                final EditText editText5 = (EditText) viewInflate.findViewById(R.id.invite_code_input);
                final EditText editText6 = (EditText) viewInflate.findViewById(R.id.team_password_input);
                final EditText editText7 = (EditText) viewInflate.findViewById(R.id.display_name_input);
                View viewFindViewById = viewInflate.findViewById(R.id.scan_invite_qr_button);
                final TextView textView5 = (TextView) viewInflate.findViewById(R.id.scan_status_text);
                final View viewFindViewById2 = viewInflate.findViewById(R.id.invite_code_layout);
                final View viewFindViewById3 = viewInflate.findViewById(R.id.team_password_layout);
                dialogBuilderK2.setPositiveButton(teamFragment5.getString(R.string.team_join_confirm), null);
                dialogBuilderK2.setNegativeButton(teamFragment5.getString(R.string.dialog_btn_cancel), new DismissListener3((byte) 10));
                dialogBuilderK2.setView(viewInflate);
                final InviteDialog confirmDialogC2 = dialogBuilderK2.create();
                confirmDialogC2.show();
                teamFragment5.styleDialogButtons(confirmDialogC2);
                // Dismiss handling goes to JoinDialogDismissListener with tag 2, which is given
                // the dialog itself.
                confirmDialogC2.setOnDismissListener(new JoinDialogDismissListener(teamFragment5, confirmDialogC2, (byte) 2));
                // The scan button may be absent from the layout, in which case no scan listener is
                // set.
                if (viewFindViewById != null) {
                    viewFindViewById.setOnClickListener(new ScanInviteClickListener(teamFragment5, confirmDialogC2, editText5, editText6, editText7, viewFindViewById2, viewFindViewById3, textView5));
                }
                // The join button is kept in unusedButtonTwo, starts disabled, and is re-evaluated
                // at the end of this branch.
                teamFragment5.unusedButtonTwo = confirmDialogC2.getButton(-1);
                teamFragment5.unusedButtonTwo.setEnabled(false);
                final String strN = teamFragment5.getString(R.string.team_default_user_prefix) + TeamFragment.generateRandomSuffix();
                JoinTeamTextWatcher textWatcher = new JoinTeamTextWatcher(teamFragment5, editText5, editText6, editText7);
                final JoinTeamTextWatcher textWatcher2 = textWatcher;
                editText5.addTextChangedListener(textWatcher);
                editText6.addTextChangedListener(textWatcher2);
                // The name is prefilled before this field gets its watcher, so this setText does
                // not fire it; the final setEnabled call accounts for the prefill instead.
                editText7.setText(strN);
                editText7.setEnabled(true);
                editText7.addTextChangedListener(textWatcher2);
                teamFragment5.unusedButtonTwo.setOnClickListener(new JoinTeamClickListener(teamFragment5, editText5, editText6, editText7, confirmDialogC2));
                // Initial enable state: the invite code and name are trimmed, the password is read
                // through EditTexts.readText, and canSubmitForm decides.
                teamFragment5.unusedButtonTwo.setEnabled(teamFragment5.canSubmitForm(editText5.getText().toString().trim(), InputTextHelper.readText(editText6), editText7.getText().toString().trim()));
                break;
            case 10:
                // Requires a context; the work is queued as TeamActionRunnable tag 14.
                if (this.fragment.getContext() != null) {
                    TeamFragment.runInBackground(new TeamActionRunnable(this.fragment, (byte) 14));
                    break;
                }
                break;
            case 11:
                // Modes 11 and 12 queue tags 10 and 8 without any context check.
                TeamFragment.runInBackground(new TeamActionRunnable(this.fragment, (byte) 10));
                break;
            case 12:
                TeamFragment.runInBackground(new TeamActionRunnable(this.fragment, (byte) 8));
                break;
            case 13:
                TeamFragment teamFragment6 = this.fragment;
                DialogBuilder dialogBuilderK3 = new DialogBuilder(teamFragment6.getContext(), R.style.ModernDialog);
                ((DialogParams) dialogBuilderK3.params).title = teamFragment6.getString(R.string.team_admin_login_title);
                View viewInflate2 = LayoutInflater.from(teamFragment6.getContext()).inflate(R.layout.dialog_admin_login_modern, (ViewGroup) null);
                final EditText editText8 = (EditText) viewInflate2.findViewById(R.id.team_name_input);
                final EditText editText9 = (EditText) viewInflate2.findViewById(R.id.team_password_input);
                final EditText editText10 = (EditText) viewInflate2.findViewById(R.id.admin_name_input);
                final EditText editText11 = (EditText) viewInflate2.findViewById(R.id.admin_password_input);
                final View viewFindViewById4 = viewInflate2.findViewById(R.id.mfa_container);
                final TextInputLayout textInputLayout = (TextInputLayout) viewInflate2.findViewById(R.id.mfa_code_layout);
                final EditText editText12 = (EditText) viewInflate2.findViewById(R.id.mfa_code_input);
                final TextView textView6 = (TextView) viewInflate2.findViewById(R.id.mfa_switch_mode);
                final TextView textView7 = (TextView) viewInflate2.findViewById(R.id.mfa_hint_text);
                // One-element arrays act as mutable flags shared by the objects built below. zArr
                // goes to the callbacks, the mode switch and the login listener; zArr2 goes to the
                // watcher and the login listener.
                final boolean[] zArr = {false};
                final boolean[] zArr2 = {false};
                LoginCallbacks callbacks = new LoginCallbacks(textView7, zArr, viewInflate2, (byte) 9);
                final LoginCallbacks callbacks2 = callbacks;
                dialogBuilderK3.setPositiveButton(teamFragment6.getString(R.string.team_admin_login_confirm), null);
                dialogBuilderK3.setNegativeButton(teamFragment6.getString(R.string.dialog_btn_cancel), new DismissListener3((byte) 12));
                dialogBuilderK3.setView(viewInflate2);
                final InviteDialog confirmDialogC3 = dialogBuilderK3.create();
                confirmDialogC3.show();
                if (confirmDialogC3.getWindow() != null) {
                    // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes for the keyboard
                    // rather than leaving inputs covered.
                    confirmDialogC3.getWindow().setSoftInputMode(16);
                }
                teamFragment6.styleDialogButtons(confirmDialogC3);
                // The login button is stored in unusedButtonThree and starts disabled; unlike the
                // join branch, no initial enable check follows.
                teamFragment6.unusedButtonThree = confirmDialogC3.getButton(-1);
                teamFragment6.unusedButtonThree.setEnabled(false);
                FormTextWatcher textWatcher3 = new FormTextWatcher(teamFragment6, editText8, editText9, editText10, editText11, zArr2, editText12);
                final FormTextWatcher textWatcher4 = textWatcher3;
                // One watcher covers all five inputs, including the MFA code.
                editText8.addTextChangedListener(textWatcher3);
                editText9.addTextChangedListener(textWatcher4);
                editText10.addTextChangedListener(textWatcher4);
                editText11.addTextChangedListener(textWatcher4);
                editText12.addTextChangedListener(textWatcher4);
                // A tag 3 editor action listener is shared by the MFA code and admin password
                // fields.
                SearchEditorActionListener editorActionListener = new SearchEditorActionListener(teamFragment6, (byte) 3);
                editText12.setOnEditorActionListener(editorActionListener);
                editText11.setOnEditorActionListener(editorActionListener);
                // Tag 2 ExpiryConfirmClickListener on the MFA mode switch shares zArr with the
                // callbacks and the login listener.
                textView6.setOnClickListener(new ExpiryConfirmClickListener(teamFragment6, zArr, textInputLayout, editText12, textView6, callbacks2, (byte) 2));
                teamFragment6.unusedButtonThree.setOnClickListener(new AdminLoginClickListener(teamFragment6, editText8, editText9, editText10, editText11, zArr2, editText12, confirmDialogC3, viewFindViewById4, callbacks2));
                break;
            case 14:
                // A null team id and an empty one both count as having no team.
                if (this.fragment.currentTeamId == null || this.fragment.currentTeamId.isEmpty()) {
                    SnackbarHelper.showShort(this.fragment.getContext(), this.fragment.getString(R.string.team_join_or_create_first));
                } else {
                    TeamFragment.runInBackground(new TeamActionRunnable(this.fragment, (byte) 13));
                }
                break;
            case 15:
                Intent intent = new Intent(this.fragment.getContext(), (Class<?>) AuthenticatorActivity.class);
                TeamFragment teamFragment7 = this.fragment;
                // An empty string replaces a null team id in the extra; the default branch below
                // passes currentTeamId as is, even when null.
                intent.putExtra("teamId", teamFragment7.currentTeamId != null ? teamFragment7.currentTeamId : "");
                this.fragment.startActivity(intent);
                break;
            // Every mode not listed above, for example 16 or a negative byte, opens member
            // management.
            default:
                Intent intent2 = new Intent(this.fragment.getContext(), (Class<?>) MemberManagementActivity.class);
                intent2.putExtra("teamId", this.fragment.currentTeamId);
                intent2.putExtra("deviceId", ParseManager.getInstance().getOrCreateDeviceId());
                this.fragment.startActivity(intent2);
                break;
        }
    }
}
