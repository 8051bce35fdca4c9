/*
 * Composable content that served Compose can call (composer, changed): the base of the composable
 * lambdas the screens build. Built directly with a kind byte it is one of the screens' content
 * blocks: 0 the settings' language chips over the remembered language, 3 the add-rule dialog's
 * confirm (name, keywords, days) over the view model and the dialog's shown flag, 4 and 5 a slot
 * that draws the content it was given, 19 the legacy watch screen's top bar with its exit action.
 * Built with the team hub's captured values it is the hub's team view (teamHub).
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseManager;
import com.example.hxhapp.parse.RequestSigner;
import com.parse.ParseCloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One type serves both call shapes. The two-argument invoke draws the drawing kinds and the team
 * hub, while the three-argument invoke handles kind 3 and forwards every other kind by dropping
 * its first argument.
 */
public class ContentLambda implements Function2<Object, Object, Object>, ComposeLambda {
    /* The language chips of kind 0: tag and label ("system" follows the device). */
    private static final String[][] LANGUAGES = {{"system", null}, {"zh-CN", "简体中文"}, {"zh-TW", "繁體中文"}, {"en", "English"}};

    /**
     * For the two-value constructors, first and second are also copied into captured. For the
     * varargs constructor they mirror its first two entries, so captured is never null.
     */
    public final Object first;
    public final Object second;
    public final byte kind;
    public final Object[] captured;

    public ContentLambda(Object first, byte kind) {
        this(first, null, kind);
    }

    public ContentLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.captured = new Object[]{first, second};
    }

    /* The captured values of a screen's content block: the team hub's (TeamDialogsKt.teamSecurityContent). */
    public ContentLambda(Object... captured) {
        this.first = captured.length > 0 ? captured[0] : null;
        this.second = captured.length > 1 ? captured[1] : null;
        // Kind -1 matches no case of the switch. Only a 22-value capture draws the hub; any other
        // length draws nothing.
        this.kind = -1;
        this.captured = captured;
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        // The hub reads captured entries up to index 21, so it runs only when exactly 22 values
        // were captured.
        if (kind == -1 && captured.length == 22) {
            teamHub((UiComposer) Composer.of(composer));
            return Unit.INSTANCE;
        }
        Composer c = (Composer) composer;
        // Kind 3 has no case here, because the three-argument invoke handles it. Any kind not
        // listed draws nothing.
        switch (kind) {
            case 0:
                MutableValue selected = (MutableValue) first;
                for (String[] language : LANGUAGES) {
                    // The "system" entry has no fixed label, so its text is looked up from
                    // resources with the current composer on each composition.
                    String label = language[1] != null ? language[1] : StringResources.getText(R.string.settings_language_subtitle, c);
                    // An option is selected when its tag equals the remembered value. A click
                    // stores the tag and calls setLanguage only when the tag differs from the
                    // active language: with "en" active, tapping English stores "en" but does not
                    // set it again.
                    RadioGroup.option(language[0].equals(selected.getValue()), () -> {
                        selected.setValue(language[0]);
                        if (!language[0].equals(LocaleManager.getLanguage())) LocaleManager.setLanguage(language[0]);
                        return Unit.INSTANCE;
                    }, (BinaryCallback) (cc, f) -> {
                        Texts.text((Composer) cc, label, null, 0L, 0L, null, null, 1);
                        return Unit.INSTANCE;
                    }, null, true, null, null, null, null, c, 0, 0);
                }
                break;
            case 4:
            case 5:
                // A slot built with two values draws the second one; a slot built with one value
                // draws the first.
                Nodes.content(second != null ? second : first, null, c);
                break;
            case 19:
                // The title slot shows the watch-switch label. The actions slot is a Back text
                // button whose click action is the exit action stored in first.
                TopBars.bar((BinaryCallback) (cc, f) -> {
                    Texts.text((Composer) cc, StringResources.getText(R.string.ui_watch_switch_label, (Composer) cc), null, 0L,
                            0L, FontWeight.Bold, null, 1);
                    return Unit.INSTANCE;
                }, null, (BinaryCallback) (cc, f) -> {
                    ComposeComponents.textButton(first, null, true, null, null, null, (BinaryCallback) (c2, f2) -> {
                        Texts.text((Composer) c2, StringResources.getText(R.string.ui_back, (Composer) c2), null, 0L, 0L, null, null, 1);
                        return Unit.INSTANCE;
                    }, (Composer) cc, 0, 0);
                    return Unit.INSTANCE;
                }, null, 0.0F, null, null, c, 0, 18);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /* Kind 3 takes the dialog's three texts; the drawing kinds draw with the composer. */
    @Override
    public Object invoke(Object a, Object b, Object c) {
        // The three texts are the rule's name, keywords and days. The shown flag is cleared only
        // when addReturnRule reports success, so on failure the dialog stays open with its input.
        if (kind == 3) {
            if (((ProductArchiveViewModel) first).addReturnRule((String) a, (String) b, (String) c)) {
                ((MutableValue) second).setValue(Boolean.FALSE);
            }
            return Unit.INSTANCE;
        }
        // For the drawing kinds, the first argument is the scope and is dropped; the composer and
        // flags go to the two-argument form.
        return invoke(b, c);
    }

    /*
     * The team view: the team name, the invite code (tapped, it is copied), the invite QR card, the
     * members with their count (an admin taps one to hand the admin role over), the upload history
     * and, for an admin, the pending join requests, each opening its review dialog.
     */
    private void teamHub(UiComposer c) {
        Object[] v = captured;
        ActionFunction onQrCardClick = (ActionFunction) v[1], onCopyCode = (ActionFunction) v[10];
        Context context = (Context) v[5];
        ConfigAction onMessage = (ConfigAction) v[6];
        // A null or non-Boolean value counts as not admin, which hides the join requests and
        // blocks admin handover.
        boolean isAdmin = Boolean.TRUE.equals(v[8]);
        String teamName = (String) v[11], inviteCode = (String) v[15], message = (String) v[17];
        ValueHolder3 session = (ValueHolder3) v[12];
        MutableValue showQrDialog = (MutableValue) v[16], showHistory = (MutableValue) v[19], requestsExpanded = (MutableValue) v[20],
                showMembers = (MutableValue) v[21];
        String teamId = PreferenceHelper2.get(context).getString("current_team_id", "");
        String userId = session.userId();
        // members, join requests, the request under review, the transfer target, its password entry, a reload counter
        Object remembered = c.rememberedValue();
        // The six states are created once, on first composition, and kept in the composer's
        // remembered slot. Later recompositions reuse them, so loaded data, the open dialogs and
        // the typed password survive redraws. The array order must match the unpacking below.
        if (remembered == null) {
            remembered = new MutableValue[]{States.mutableStateOf(null), States.mutableStateOf(null), States.mutableStateOf(null),
                    States.mutableStateOf(null), States.mutableStateOf(""), States.mutableStateOf(0)};
            c.updateRememberedValue(remembered);
        }
        MutableValue[] s = (MutableValue[]) remembered;
        MutableValue members = s[0], requests = s[1], review = s[2], transferTo = s[3], password = s[4], reload = s[5];
        // The effect is keyed on the team id and the reload counter. It runs again when either
        // changes, so raising the counter from 0 to 1 reloads members and requests on the io
        // dispatcher.
        ComposeEffects.keyedEffect(teamId, reload.getValue(), (scope, cont) -> {
            TransitionDefaults.io(() -> loadHub(context, teamId, userId, isAdmin, members, requests, onMessage));
            return Unit.INSTANCE;
        }, c);
        ConfigValue theme = ConfigValue.DEFAULT;
        // Both info cards share the theme's primary colour at 35% alpha.
        long cardColor = ColorValue.withAlpha(0.35f, theme.primary);
        Nodes.layout(c, 0x7e50, PreferenceHelper2.verticalScroll(Mods.fillMaxWidth(null), PreferenceHelper2.rememberScrollState(c), true),
                ColumnKt.columnMeasurePolicy((Arrangement.Vertical) LayoutValue.served(new Spacing(8.0f, null)), Alignment.Companion.getStart(), c.real, 0), () -> {
            TeamDialogsKt.infoCard(TransitionDefaults.str(c, R.string.dialog_hint_team_name), teamName, cardColor, 0L, null, null, c, 0, 16);
            // A missing or empty code shows the "unknown" text. The tap handler checks the raw
            // code instead, so that placeholder is never copied.
            String code = inviteCode == null || inviteCode.isEmpty() ? TransitionDefaults.str(c, R.string.comp_unknown) : inviteCode;
            TeamDialogsKt.infoCard(TransitionDefaults.str(c, R.string.comp_invite_code_label), code, cardColor, 0L, null, () -> {
                // Only a real code is copied. The optional copy callback then runs, and a success
                // event reports the copy.
                if (inviteCode != null && !inviteCode.isEmpty()) {
                    ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("invite", inviteCode));
                    if (onCopyCode != null) onCopyCode.invoke();
                    onMessage.invoke(new SuccessEvent(context.getString(R.string.comp_invite_copied)));
                }
                return Unit.INSTANCE;
            }, c, 0, 16);
            TeamDialogsKt.actionCard(TeamDialogsKt.getQrCodeScannerIcon(), TransitionDefaults.str(c, R.string.dialog_invite_team_member_qr_invite_qr_image_desc),
                    TransitionDefaults.str(c, R.string.fragment_team_invite_button), () -> {
                        // A supplied QR-card handler takes precedence; only without one does the
                        // local flag open the QR dialog.
                        if (onQrCardClick != null) onQrCardClick.invoke();
                        else showQrDialog.setValue(Boolean.TRUE);
                        return Unit.INSTANCE;
                    }, c, 0, 0);
            // The member list stays null until the first load posts it, so the count reads "…".
            // After that it is the list size, for example "3" for three members.
            List<?> list = (List<?>) members.getValue();
            TeamDialogsKt.actionCard(null, TransitionDefaults.str(c, R.string.activity_member_management_toolbarmember),
                    context.getString(R.string.comp_sec_member_count_fmt, list == null ? "…" : String.valueOf(list.size())), () -> {
                        showMembers.setValue(Boolean.TRUE);
                        return Unit.INSTANCE;
                    }, c, 0, 0);
            if (list != null) {
                for (Object item : list) {
                    TeamMember member = (TeamMember) item;
                    boolean admin = com.example.hxhapp.ui.member.MemberManagementActivity.isAdminRole(member.getRole());
                    // Each member card is wrapped in its own replaceable group. Every start needs
                    // its matching end on each iteration to keep the composer's groups balanced.
                    c.startReplaceGroup(0x7e51);
                    TeamDialogsKt.actionCard(null, member.getName(), admin ? TransitionDefaults.str(c, R.string.team_role_admin) : null, () -> {
                        // Handover opens only when this user is admin, the member is not already
                        // admin and the member is not this user. The password is cleared first, so
                        // an earlier entry is not reused.
                        if (isAdmin && !admin && !member.getUserId().equals(userId)) {
                            password.setValue("");
                            transferTo.setValue(member);
                        }
                        return Unit.INSTANCE;
                    }, c, 0, 0);
                    c.endGroup(false);
                }
            }
            TeamDialogsKt.actionCard(null, TransitionDefaults.str(c, R.string.view_upload_history_text1), null, () -> {
                showHistory.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }, c, 0, 4);
            // The join-request section exists only for admins; loadHub also fetches requests only
            // for them.
            if (isAdmin) {
                List<?> pending = (List<?>) requests.getValue();
                // The count is the larger of the loaded list's size and the number captured at
                // index 14. Before loading, with 2 captured, it shows "(2)"; after a load of 3 it
                // shows "(3)".
                int count = Math.max(pending == null ? 0 : pending.size(), ((Number) v[14]).intValue());
                TeamDialogsKt.actionCard(null, TransitionDefaults.str(c, R.string.ui_member_rebind_list_title) + " (" + count + ")", null, () -> {
                    // Every toggle also raises the reload counter, so both expanding and
                    // collapsing refetch the requests.
                    requestsExpanded.setValue(!TransitionDefaults.on(requestsExpanded));
                    reload.setValue((Integer) reload.getValue() + 1);
                    return Unit.INSTANCE;
                }, c, 0, 4);
                if (TransitionDefaults.on(requestsExpanded)) {
                    // A request list that is not loaded yet and one that is empty both show the
                    // empty text.
                    if (pending == null || pending.isEmpty()) {
                        TransitionDefaults.text(c, TransitionDefaults.str(c, R.string.ui_member_rebind_empty));
                    } else {
                        for (Object item : pending) {
                            Map<?, ?> r = (Map<?, ?>) item;
                            c.startReplaceGroup(0x7e52);
                            // Each request is a map keyed by field name. Tapping a row stores that
                            // map as the request under review, which opens the review dialog drawn
                            // after the column.
                            TeamDialogsKt.actionCard(null, context.getString(R.string.ui_member_rebind_item_fmt, r.get("memberName"), r.get("status")), null, () -> {
                                review.setValue(r);
                                return Unit.INSTANCE;
                            }, c, 0, 4);
                            c.endGroup(false);
                        }
                    }
                }
            }
            // An optional message passed in is shown last in the column.
            if (message != null) {
                TransitionDefaults.text(c, message);
            }
        });
        // Both dialogs are drawn after the column, each only while its state is set. Closing the
        // review dialog just clears that state.
        Map<?, ?> r = (Map<?, ?>) review.getValue();
        if (r != null) {
            ActionFunction close = () -> {
                review.setValue(null);
                return Unit.INSTANCE;
            };
            // Approve and Reject both call decide, differing only in the approve flag. The message
            // fills in the member name, both device ids and the request id from the map.
            ExitLambda.dialog(close, hubButton(R.string.ui_approve, () -> decide(context, teamId, userId, r, true, review, reload, onMessage)), null,
                    hubButton(R.string.ui_reject, () -> decide(context, teamId, userId, r, false, review, reload, onMessage)),
                    TransitionDefaults.slot(R.string.ui_member_rebind_review_title),
                    TransitionDefaults.label(context.getString(R.string.ui_member_rebind_review_msg, r.get("memberName"), r.get("oldDeviceId"), r.get("newDeviceId"), r.get("requestId"))),
                    null, 0L, 0L, 0L, 0L, null, c, 0, 0);
        }
        // The handover dialog shows while a target is set. Cancelling, or dismissing the dialog,
        // clears the target; the body asks for confirmation by name and binds the password field
        // to the remembered password state.
        TeamMember target = (TeamMember) transferTo.getValue();
        if (target != null) {
            ExitLambda.dialog((ActionFunction) () -> {
                transferTo.setValue(null);
                return Unit.INSTANCE;
            }, hubButton(R.string.team_transfer_confirm_btn, () -> transfer(context, teamId, userId, target, password, transferTo, reload, onMessage)), null,
                    hubButton(R.string.dialog_btn_cancel, () -> transferTo.setValue(null)), TransitionDefaults.slot(R.string.team_transfer_confirm_title),
                    new ScopeLambda(0, false, (BinaryCallback) (cc, f) -> {
                        TransitionDefaults.text(cc, context.getString(R.string.team_transfer_confirm_message_fmt, target.getName()));
                        TransitionDefaults.field(cc, password, R.string.team_transfer_password_hint);
                        return Unit.INSTANCE;
                    }), null, 0L, 0L, 0L, 0L, null, c, 0, 0);
        }
    }

    /**
     * Wraps a plain Runnable as an always-enabled dialog button with the given label, for the
     * hub's dialogs.
     */
    private static ScopeLambda hubButton(int label, Runnable onClick) {
        return new ScopeLambda(0, false, (BinaryCallback) (c, f) -> {
            TransitionDefaults.button(c, label, (ActionFunction) () -> {
                onClick.run();
                return Unit.INSTANCE;
            }, true);
            return Unit.INSTANCE;
        });
    }

    /* Loads the team's members and, for an admin, its pending join requests. */
    static void loadHub(Context context, String teamId, String userId, boolean isAdmin, MutableValue members, MutableValue requests, ConfigAction onMessage) {
        try {
            ParseManager manager = ParseManager.getInstance();
            // The Parse manager is initialised lazily on this background call if no earlier code
            // has done so.
            if (!manager.initialized) {
                manager.reinitialize(context, false);
            }
            // Members are fetched for everyone. Requests are fetched only for admins; for others
            // they stay null, which the view shows as empty.
            ArrayList<TeamMember> list = manager.getTeamMembers(teamId);
            Object pending = null;
            if (isAdmin) {
                Map<String, Object> params = new HashMap<>();
                params.put("status", "pending");
                pending = hubCall(context, teamId, userId, "listDeviceRebindRequests", params).get("requests");
            }
            Object found = pending;
            // Both results are posted to the main thread together. A failure instead posts the
            // plain message text, not a SuccessEvent, and a null message becomes "null".
            TransitionDefaults.main(() -> {
                members.setValue(list);
                requests.setValue(found);
            });
        } catch (Exception e) {
            TransitionDefaults.main(() -> onMessage.invoke(String.valueOf(e.getMessage())));
        }
    }

    /* A team cloud function called as this member, by session and signed with the device key. */
    static Map<?, ?> hubCall(Context context, String teamId, String userId, String function, Map<String, Object> params) throws Exception {
        ParseManager manager = ParseManager.getInstance();
        // A temporary session for this team and user is set up before the function is called.
        manager.ensureTempUserSession(teamId, userId);
        // The identity fields are written into the caller's map itself. Signing comes after every
        // field is in the map.
        params.put("teamId", teamId);
        params.put("userId", userId);
        params.put("deviceId", manager.getOrCreateDeviceId());
        RequestSigner.attachSignature(context, params);
        Object result = ParseCloud.callFunction(function, params);
        // A result that is not a map becomes an empty map. Callers then read null from it instead
        // of failing, so a member's request list ends up null and shows as empty.
        return result instanceof Map ? (Map<?, ?>) result : new HashMap<>();
    }

    /* Approves or rejects a join request, then reloads the hub. */
    static void decide(Context context, String teamId, String userId, Map<?, ?> request, boolean approve, MutableValue review, MutableValue reload,
            ConfigAction onMessage) {
        // The review is cleared at once, so the dialog closes before the cloud call finishes.
        review.setValue(null);
        TransitionDefaults.io(() -> {
            Object text;
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("requestId", request.get("requestId"));
                // A rejection sends a fixed reason text along with the request id.
                if (!approve) params.put("reason", "管理员拒绝");
                hubCall(context, teamId, userId, approve ? "approveDeviceRebindRequest" : "rejectDeviceRebindRequest", params);
                // Success is reported as the review title followed by the localised yes or no.
                text = new SuccessEvent(context.getString(R.string.ui_member_rebind_review_title) + ": " + context.getString(approve ? R.string.ui_yes : R.string.ui_no));
            } catch (Exception e) {
                // Errors are reported as plain text. Either way the result is posted to the main
                // thread, shown, and the reload counter raised so the list refreshes.
                text = String.valueOf(e.getMessage());
            }
            Object shown = text;
            TransitionDefaults.main(() -> {
                onMessage.invoke(shown);
                reload.setValue((Integer) reload.getValue() + 1);
            });
        });
    }

    /* Hands the admin role to the picked member with the entered admin password; this device is then a member. */
    static void transfer(Context context, String teamId, String userId, TeamMember target, MutableValue password, MutableValue transferTo,
            MutableValue reload, ConfigAction onMessage) {
        // The entered password is read before the dialog state is cleared; a null value becomes
        // the text "null".
        String entered = String.valueOf(password.getValue());
        transferTo.setValue(null);
        TransitionDefaults.io(() -> {
            Object text;
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("adminPassword", entered);
                params.put("targetUserId", target.getUserId());
                Map<?, ?> result = hubCall(context, teamId, userId, "transferTeamAdmin", params);
                // The local admin flag is cleared only after the cloud call returns. A failed
                // handover leaves it as it was.
                PreferenceHelper2.get(context).edit().putBoolean("is_admin", false).apply();
                // The success text is the server's "message" value; without one it reads "null".
                text = new SuccessEvent(String.valueOf(result.get("message")));
            } catch (Exception e) {
                text = String.valueOf(e.getMessage());
            }
            Object shown = text;
            TransitionDefaults.main(() -> {
                onMessage.invoke(shown);
                // Raising the counter reloads the members, so the new admin shows up in the list.
                reload.setValue((Integer) reload.getValue() + 1);
            });
        });
    }
}
