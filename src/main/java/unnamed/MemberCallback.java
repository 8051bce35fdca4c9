/*
 * Parse FunctionCallback that applies a server function reply to MemberManagementActivity, with
 * the kind byte fixed at construction choosing which reply it handles: 0 the member list, 1 rebind
 * requests, 2 a new invite code, 3 a member removal, 4 test reminder stats, 5 reminder
 * diagnostics, 6 a reminder send result, and any other value a password update. Every branch
 * checks the ParseException first and shows its message, reading the response only when there is
 * no error. Kind 0 also reads and writes the activity's loading, isAdmin, refreshPending and
 * openTransfer fields, so those flags carry state between successive replies.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.example.hxhapp.R;
import com.example.hxhapp.ui.member.MemberManagementActivity;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MemberCallback implements FunctionCallback<Object> {
    /**
     * Selects the branch in done; values 0 to 6 have their own handling and every other value
     * falls to the password-update branch.
     */
    public final byte kind;
    public final MemberManagementActivity activity;

    public MemberCallback(MemberManagementActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Parse calls this with a response and a ParseException; every branch treats a non-null error
     * as failure and leaves the response unread.
     */
    @Override
    public final void done(Object response, ParseException error) {
        byte kind = this.kind;
        MemberManagementActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int defaultCode = MemberManagementActivity.defaultCode;
                // The loading flag and refresh indicator are reset before any outcome is examined,
                // so an error, a non-Map reply or a parse failure all leave the screen out of its
                // refreshing state.
                activity.loading = false;
                activity.swipeRefresh.setRefreshing(false);
                if (error != null) {
                    SnackbarHelper.showShort(activity, error.getMessage());
                } else if (!(response instanceof Map)) {
                    // A non-Map reply, null included, is not reported as an error: the summary is
                    // updated with null and the list keeps its old items.
                    activity.updateSummary(null);
                } else {
                    try {
                        // getJSONArray throws JSONException when members is missing or not an
                        // array; the catch below then calls updateSummary(null) before the list
                        // has been touched, so it keeps its old items.
                        JSONArray members = new JSONObject((Map) response).getJSONArray("members");
                        ActivityHolder2 memberAdapter = activity.memberAdapter;
                        // The adapter's own backing list is cleared and refilled in place, then
                        // notified once; optJSONObject adds null for array entries that are not
                        // objects, so the adapter can receive null items.
                        ArrayList items = (ArrayList) memberAdapter.items;
                        items.clear();
                        for (int i = 0; i < members.length(); i++) {
                            items.add(members.optJSONObject(i));
                        }
                        memberAdapter.notifyItemsChanged();
                        activity.updateSummary(members);
                        String currentUserId = activity.currentUserId();
                        // The current user's role in the member list decides the admin menu.
                        boolean isAdmin = false;
                        // An empty current user id skips the scan and leaves isAdmin false;
                        // otherwise the first entry whose userId matches decides through
                        // isAdminRole, and no match also gives false, e.g. a user absent from the
                        // reply loses admin.
                        if (!currentUserId.isEmpty()) {
                            int index = 0;
                            while (true) {
                                if (index >= members.length()) {
                                    break;
                                }
                                JSONObject member = members.optJSONObject(index);
                                if (member != null && currentUserId.equals(member.optString("userId"))) {
                                    isAdmin = MemberManagementActivity.isAdminRole(member.optString("role"));
                                    break;
                                }
                                index++;
                            }
                        }
                        boolean wasAdmin = activity.isAdmin;
                        boolean adminChanged = isAdmin != wasAdmin;
                        // The menu is rebuilt only when the flag flips, e.g. false to true after a
                        // role change, so repeated refreshes with the same role do not invalidate
                        // it.
                        if (adminChanged) {
                            activity.isAdmin = isAdmin;
                        }
                        if (adminChanged) {
                            activity.invalidateOptionsMenu();
                        }
                        // With a webhook config already held, or refreshPending already true, only
                        // the hint is updated, possibly with null; otherwise refreshPending is set
                        // before loadWithRefresh starts with kind-4 handlers, so later member
                        // replies take the first path while it stays true.
                        if (activity.webhookConfig != null || activity.refreshPending) {
                            activity.updateHint(activity.webhookConfig);
                        } else {
                            activity.refreshPending = true;
                            activity.loadWithRefresh(false, new MemberActionHandler(activity, (byte) 4), new MemberActivityAction(activity, (byte) 4));
                        }
                        // openTransfer acts once: it is cleared before showTransferCandidates, so
                        // only the next successful member reply after it is set opens the transfer
                        // choices.
                        if (activity.openTransfer) {
                            activity.openTransfer = false;
                            activity.showTransferCandidates(members);
                        }
                    } catch (JSONException ignored) {
                        // Only JSONException is caught here; it falls back to updateSummary(null)
                        // without a snackbar.
                        activity.updateSummary(null);
                    }
                }
                return;
            }
            case 1: {
                int defaultCode = MemberManagementActivity.defaultCode;
                if (error != null) {
                    SnackbarHelper.showShort(activity, error.getMessage());
                } else {
                    try {
                        // The Map cast is inside the try, so a non-Map reply ends in the
                        // parse-failed snackbar; a missing requests key becomes an empty array, so
                        // showRebindRequests always gets a non-null array.
                        JSONArray requests = new JSONObject((Map) response).optJSONArray("requests");
                        if (requests == null) {
                            requests = new JSONArray();
                        }
                        activity.showRebindRequests(requests);
                    } catch (Exception ignored) {
                        SnackbarHelper.showShort(activity, activity.getString(R.string.ui_member_rebind_parse_failed));
                    }
                }
                return;
            }
            case 2: {
                int defaultCode = MemberManagementActivity.defaultCode;
                if (error != null) {
                    SnackbarHelper.showShort(activity, error.getMessage());
                } else if (response instanceof Map) {
                    String inviteCode = (String) ((Map) response).get("newInviteCode");
                    // The code is placed on the system clipboard as plain text labelled invite,
                    // then shown again through the invite-copied format string with show2.
                    Object systemService = activity.getSystemService("clipboard");
                    ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("invite", inviteCode));
                    SnackbarHelper.show2(activity, activity.getString(R.string.ui_member_invite_copied_fmt, inviteCode), true, 1);
                }
                return;
            }
            case 3: {
                int defaultCode = MemberManagementActivity.defaultCode;
                if (error != null) {
                    SnackbarHelper.showShort(activity, error.getMessage());
                } else {
                    SnackbarHelper.showShort(activity, activity.getString(R.string.ui_member_removed));
                    // loadMembers runs only after success, once the removed snackbar is shown.
                    activity.loadMembers();
                }
                return;
            }
            case 4: {
                int defaultCode = MemberManagementActivity.defaultCode;
                if (error != null) {
                    // On error the activity's session cache is reset before the message is shown;
                    // kinds 5 and 6 do the same, while the other kinds only show the message.
                    activity.resetSessionCache();
                    SnackbarHelper.showShort(activity, error.getMessage());
                } else {
                    try {
                        Map map = (Map) response;
                        String message = (String) map.get("message");
                        // String.valueOf turns a missing count into the text null instead of
                        // failing; any exception, such as a non-Map reply or a non-String message,
                        // falls back to the plain test-sent text.
                        Object expiredCount = map.get("expiredCount");
                        Object expiringCount = map.get("expiringCount");
                        SnackbarHelper.showShort(activity, activity.getString(R.string.ui_member_test_stats_fmt, message, String.valueOf(expiredCount), String.valueOf(expiringCount)));
                    } catch (Exception ignored) {
                        SnackbarHelper.showShort(activity, activity.getString(R.string.ui_member_test_sent));
                    }
                }
                return;
            }
            case 5: {
                int defaultCode = MemberManagementActivity.defaultCode;
                if (error != null) {
                    activity.resetSessionCache();
                    SnackbarHelper.showShort(activity, error.getMessage());
                } else {
                    try {
                        // Any exception from converting the reply or from the lookups below ends
                        // in the diag-parse-failed snackbar instead of a dialog.
                        JSONObject json = MemberManagementActivity.toJsonObject(response);
                        JSONObject diagnostics = MemberManagementActivity.optObject("diagnostics", json);
                        String yes = activity.getString(R.string.ui_yes);
                        String no = activity.getString(R.string.ui_no);
                        // The dialog text is a fixed sequence of formatted resource lines; missing
                        // booleans read as false, missing strings as - and missing numbers as 0
                        // through the opt defaults.
                        StringBuilder sb = new StringBuilder();
                        // configured and hasWebhookUrl use their own configured and filled
                        // wording, while enabled, the two remind flags and alreadySentToday use
                        // the shared yes and no strings.
                        String configuredLine = activity.getString(R.string.ui_diag_configured_fmt, diagnostics.optBoolean("configured", false) ? activity.getString(R.string.ui_diag_value_configured) : activity.getString(R.string.ui_diag_value_unconfigured));
                        sb.append(configuredLine);
                        String enabledLine = activity.getString(R.string.ui_diag_enabled_fmt, diagnostics.optBoolean("enabled", false) ? yes : no);
                        sb.append(enabledLine);
                        String webhookLine = activity.getString(R.string.ui_diag_webhook_fmt, diagnostics.optBoolean("hasWebhookUrl", false) ? activity.getString(R.string.ui_diag_value_filled) : activity.getString(R.string.ui_diag_value_unfilled));
                        sb.append(webhookLine);
                        String timeZoneLine = activity.getString(R.string.ui_diag_timezone_fmt, diagnostics.optString("timeZone", "-"));
                        sb.append(timeZoneLine);
                        String expiringDaysLine = activity.getString(R.string.ui_diag_expiring_days_fmt, Integer.valueOf(diagnostics.optInt("expiringDays", 0)));
                        sb.append(expiringDaysLine);
                        String remindExpiringLine = activity.getString(R.string.ui_diag_remind_expiring_fmt, diagnostics.optBoolean("remindExpiring", false) ? yes : no);
                        sb.append(remindExpiringLine);
                        String remindExpiredLine = activity.getString(R.string.ui_diag_remind_expired_fmt, diagnostics.optBoolean("remindExpired", false) ? yes : no);
                        sb.append(remindExpiredLine);
                        String todayLine = activity.getString(R.string.ui_diag_today_fmt, diagnostics.optString("today", "-"));
                        sb.append(todayLine);
                        // The deadline line is added only when the key is present.
                        if (diagnostics.has("deadline")) {
                            String deadlineLine = activity.getString(R.string.ui_diag_deadline_fmt, diagnostics.optString("deadline", "-"));
                            sb.append(deadlineLine);
                        }
                        String sentTodayLine = activity.getString(R.string.ui_diag_sent_today_fmt, diagnostics.optBoolean("alreadySentToday", false) ? yes : no);
                        sb.append(sentTodayLine);
                        String candidatesLine = activity.getString(R.string.ui_diag_candidates_fmt, Integer.valueOf(diagnostics.optInt("candidateCount", 0)), Integer.valueOf(diagnostics.optInt("expiredCount", 0)), Integer.valueOf(diagnostics.optInt("expiringCount", 0)));
                        sb.append(candidatesLine);
                        // scanStats is read from inside diagnostics and formatted by the activity;
                        // the same formatter is used for the send result in kind 6.
                        sb.append(activity.formatScanStats(MemberManagementActivity.optObject("scanStats", diagnostics)));
                        String lastStatus = diagnostics.optString("lastReminderStatus", "");
                        // The last-status line is left out when lastReminderStatus is missing or
                        // empty.
                        if (!lastStatus.isEmpty()) {
                            String lastStatusLine = activity.getString(R.string.ui_diag_last_status_fmt, diagnostics.optString("lastReminderStatus", ""));
                            sb.append(lastStatusLine);
                        }
                        JSONArray samples = diagnostics.optJSONArray("samples");
                        // Samples are numbered from their array position plus one, e.g. the third
                        // entry shows as 3; non-object entries are skipped but keep their number,
                        // so the shown numbers can have gaps.
                        if (samples != null && samples.length() > 0) {
                            String samplesHeader = activity.getString(R.string.ui_diag_samples);
                            sb.append(samplesHeader);
                            int length = samples.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject sample = samples.optJSONObject(i);
                                if (sample != null) {
                                    String sampleLine = activity.getString(R.string.ui_diag_item_fmt, Integer.valueOf(i + 1), sample.optString("productName", activity.getString(R.string.ui_product_unnamed)), sample.optString("expirationDate", "-"), Integer.valueOf(sample.optInt("remainingDays", 0)));
                                    sb.append(sampleLine);
                                }
                            }
                        }
                        // The built text is set directly on the builder's params message, and the
                        // dialog gets one positive button with no listener.
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity, 0);
                        alertDialogBuilder.setTitle(R.string.ui_diag_title);
                        ((DialogParams) alertDialogBuilder.params).message = sb.toString();
                        alertDialogBuilder.setPositiveButton(R.string.ui_got_it, null);
                        alertDialogBuilder.show();
                    } catch (Exception ignored) {
                        SnackbarHelper.showShort(activity, activity.getString(R.string.ui_member_diag_parse_failed));
                    }
                }
                return;
            }
            case 6: {
                int defaultCode = MemberManagementActivity.defaultCode;
                if (error != null) {
                    activity.resetSessionCache();
                    SnackbarHelper.showShort(activity, error.getMessage());
                } else {
                    try {
                        JSONObject json = MemberManagementActivity.toJsonObject(response);
                        JSONObject result = MemberManagementActivity.optObject("result", json);
                        // On success the snackbar shows candidate, expired and expiring counts
                        // followed by the formatted scan stats; every count defaults to 0 when
                        // missing.
                        if (result.optBoolean("success", false)) {
                            String sentStats = activity.getString(R.string.ui_member_sent_stats_fmt, Integer.valueOf(result.optInt("candidateCount", 0)), Integer.valueOf(result.optInt("expiredCount", 0)), Integer.valueOf(result.optInt("expiringCount", 0)));
                            SnackbarHelper.show2(activity, sentStats + activity.formatScanStats(MemberManagementActivity.optObject("scanStats", result)), true, 1);
                        } else {
                            // A missing reason reads as the empty string and so reaches the
                            // generic not-sent format at the end.
                            String reason = result.optString("reason", "");
                            if ("disabled".equals(reason)) {
                                String disabledText = activity.getString(R.string.ui_member_not_sent_disabled);
                                SnackbarHelper.show2(activity, disabledText, true, 1);
                            } else if ("disabled_or_missing_webhook".equals(reason) || "missing_webhook_url".equals(reason)) {
                                // Both webhook-related reasons share one message; no_candidates is
                                // the only failure reason that also appends scan stats.
                                String noWebhookText = activity.getString(R.string.ui_member_not_sent_nowebhook);
                                SnackbarHelper.show2(activity, noWebhookText, true, 1);
                            } else if ("no_candidates".equals(reason)) {
                                String noCandidatesText = activity.getString(R.string.ui_member_not_sent_nocandidates);
                                SnackbarHelper.show2(activity, noCandidatesText + activity.formatScanStats(MemberManagementActivity.optObject("scanStats", result)), true, 1);
                            } else {
                                String notSentText = activity.getString(R.string.ui_member_not_sent_fmt, reason);
                                SnackbarHelper.show2(activity, notSentText, true, 1);
                            }
                        }
                    } catch (Exception ignored) {
                        SnackbarHelper.showShort(activity, activity.getString(R.string.ui_member_send_parse_failed));
                    }
                }
                return;
            }
            default: {
                int defaultCode = MemberManagementActivity.defaultCode;
                // Every kind other than 0 to 6 lands here, e.g. kind 7, and reports the
                // password-update outcome.
                if (error != null) {
                    SnackbarHelper.showShort(activity, error.getMessage());
                } else {
                    SnackbarHelper.showShort(activity, activity.getString(R.string.ui_member_pwd_updated));
                }
                return;
            }
        }
    }
}
