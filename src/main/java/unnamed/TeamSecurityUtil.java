/*
 * Composes a team security screen through composer-based UI calls and holds the helpers that fill
 * and store its data. TeamSecurityScreen keeps its screen state in remembered composer slots and
 * rebuilds a refresh effect when the team or user id changes. It shows a main dialog, plus two
 * more that boolean state flags switch on. refreshTeamInfo marks that state as refreshing before
 * it launches RefreshTeamCoroutine. saveTeamInfo merges a team-info map into local database rows,
 * shared preferences and ParseManager credentials. buildSecurityText turns the same kind of map
 * into display text, with fallbacks for missing or mistyped keys.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public abstract class TeamSecurityUtil {
    /**
     * onBack is passed as the main dialog's first argument and to the admin-password content.
     * fabConfig and snackState are handed only to that admin-password content.
     */
    public static final void TeamSecurityScreen(final String teamId, final String userId, final ActionFunction onBack, final ConfigAction fabConfig, final ActionFunction snackState, UiComposer $composer, final int $changed) {
        $composer.startRestartGroup(-1957236732);
        // Each parameter owns a three-bit slot of $changed. When the caller left a slot at zero,
        // the composer is asked, and either the slot's "changed" bit (4, 32, 256, 2048, 16384) or
        // its "unchanged" bit (2, 16, 128, 1024, 8192) is OR-ed in. For example, teamId reported
        // unchanged puts 2 in the first slot.
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed(teamId) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(userId) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedInstance(onBack) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.changedInstance(fabConfig) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer.changedInstance(snackState) ? 16384 : 8192;
        }
        // The mask 9363 is 1 + 2 + 16 + 128 + 1024 + 8192. The comparison with 9362 is therefore
        // false only when all five parameters carry their "unchanged" bit and bit 1 is clear. In
        // every other case the second argument is true. Only the else branch below skips to the
        // group end.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 9363) != 9362)) {
            Context context = (Context) $composer.consume(CompositionLocals.localContext);
            // Each zero-argument rememberedValue call here yields a different stored object, taken
            // in call order, and the empty sentinel marks a slot never filled. Each state is
            // therefore created once and reused afterwards. Adding, removing or reordering these
            // blocks changes which stored object each later cast receives.
            Object value$iv = $composer.rememberedValue();
            if (value$iv == ComposeConstants.empty) {
                value$iv = ComposeEffects.createScope($composer);
                $composer.updateRememberedValue(value$iv);
            }
            TaskScope scope = (TaskScope) value$iv;
            Object value$iv2 = $composer.rememberedValue();
            if (value$iv2 == ComposeConstants.empty) {
                // The loading text starts as the comp_sec_loading string from the Context read
                // above. The message, team, admin, id, invite and typed-text fields start as "",
                // and the refresh, error and both dialog flags start false.
                value$iv2 = States.mutableStateOf(context.getString(R.string.comp_sec_loading));
                $composer.updateRememberedValue(value$iv2);
            }
            final MutableValue loading$delegate = (MutableValue) value$iv2;
            Object value$iv3 = $composer.rememberedValue();
            if (value$iv3 == ComposeConstants.empty) {
                value$iv3 = States.mutableStateOf("");
                $composer.updateRememberedValue(value$iv3);
            }
            final MutableValue message$delegate = (MutableValue) value$iv3;
            Object value$iv4 = $composer.rememberedValue();
            if (value$iv4 == ComposeConstants.empty) {
                value$iv4 = States.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(value$iv4);
            }
            final MutableValue refreshing$delegate = (MutableValue) value$iv4;
            Object value$iv5 = $composer.rememberedValue();
            if (value$iv5 == ComposeConstants.empty) {
                value$iv5 = States.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(value$iv5);
            }
            final MutableValue hasError$delegate = (MutableValue) value$iv5;
            Object value$iv6 = $composer.rememberedValue();
            if (value$iv6 == ComposeConstants.empty) {
                value$iv6 = States.mutableStateOf("");
                $composer.updateRememberedValue(value$iv6);
            }
            final MutableValue teamName$delegate = (MutableValue) value$iv6;
            Object value$iv7 = $composer.rememberedValue();
            if (value$iv7 == ComposeConstants.empty) {
                value$iv7 = States.mutableStateOf("");
                $composer.updateRememberedValue(value$iv7);
            }
            final MutableValue adminName$delegate = (MutableValue) value$iv7;
            Object value$iv8 = $composer.rememberedValue();
            if (value$iv8 == ComposeConstants.empty) {
                value$iv8 = States.mutableStateOf("");
                $composer.updateRememberedValue(value$iv8);
            }
            final MutableValue teamId$delegate = (MutableValue) value$iv8;
            Object value$iv9 = $composer.rememberedValue();
            if (value$iv9 == ComposeConstants.empty) {
                value$iv9 = States.mutableStateOf("");
                $composer.updateRememberedValue(value$iv9);
            }
            final MutableValue inviteCode$delegate = (MutableValue) value$iv9;
            Object value$iv10 = $composer.rememberedValue();
            if (value$iv10 == ComposeConstants.empty) {
                value$iv10 = States.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(value$iv10);
            }
            // teamPassword and adminPassword hold Boolean flags, not password text; each one, when
            // true, adds one of the extra dialogs below. inputPassword is the string state shared
            // by the admin dialog's action and content slots.
            final MutableValue teamPassword$delegate = (MutableValue) value$iv10;
            Object value$iv11 = $composer.rememberedValue();
            if (value$iv11 == ComposeConstants.empty) {
                value$iv11 = States.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(value$iv11);
            }
            final MutableValue adminPassword$delegate = (MutableValue) value$iv11;
            Object value$iv12 = $composer.rememberedValue();
            if (value$iv12 == ComposeConstants.empty) {
                value$iv12 = States.mutableStateOf("");
                $composer.updateRememberedValue(value$iv12);
            }
            final MutableValue inputPassword$delegate = (MutableValue) value$iv12;
            // The refresh effect is rebuilt in four cases: teamId's slot holds 4 ((dirty & 14) ==
            // 4), userId's slot holds 32 ((dirty & 112) == 32), or the context or scope instance
            // differs. Otherwise the remembered RefreshEffectAction is reused with the values it
            // captured earlier.
            boolean invalid$iv = (($dirty & 14) == 4) | ($composer.changedInstance(context) | $composer.changedInstance(scope)) | (($dirty & 112) == 32);
            Object it$iv = $composer.rememberedValue();
            if (invalid$iv || it$iv == ComposeConstants.empty) {
                Object value = new RefreshEffectAction(context, scope, hasError$delegate, message$delegate, refreshing$delegate, teamId, userId, loading$delegate, null);
                $composer.updateRememberedValue(value);
                it$iv = value;
            }
            BinaryCallback effect$iv = (BinaryCallback) it$iv;
            // The key here is the constant Unit.INSTANCE, so it never changes. Only the effect
            // object rebuilt above carries new ids.
            ComposeEffects.runEffect(effect$iv, $composer, kotlin.Unit.INSTANCE);
            // The three slot lambdas and the effect receive the same state objects rather than
            // their current values, so they all read and write one shared set of state.
            ScopeLambda snackbar$iv$iv = ComposableLambdaFactory.create(988511932, new ComposableBlock(scope, adminName$delegate, teamId$delegate, inviteCode$delegate, teamName$delegate, message$delegate, refreshing$delegate, hasError$delegate, loading$delegate, context, teamId, userId), $composer);
            ScopeLambda topBar$iv = ComposableLambdaFactory.create(65344506, new InviteSectionContent(scope, hasError$delegate, message$delegate, refreshing$delegate, loading$delegate, context, teamId, userId), $composer);
            ScopeLambda content$iv = ComposableLambdaFactory.create(828077015, new InviteSectionContent(loading$delegate, teamName$delegate, adminName$delegate, teamId$delegate, inviteCode$delegate, message$delegate, refreshing$delegate, teamPassword$delegate), $composer);
            // (($dirty >> 6) & 14) moves onBack's slot bits into the first slot, matching onBack's
            // first position in this call. "Changed" 256 becomes 4 and "unchanged" 128 becomes 2,
            // and the constant is OR-ed on top.
            ExitLambda.dialog(onBack, snackbar$iv$iv, null, topBar$iv, DialogSlots.topBarProps, content$iv, null, 0L, 0L, 0L, 0L, null, $composer, (($dirty >> 6) & 14) | 1772592, 16276);
            // Each branch opens and closes its own keyed replace group, the false branch an empty
            // one. The dialog's calls are therefore grouped under a different key from the hidden
            // case.
            if (((Boolean) teamPassword$delegate.getValue()).booleanValue()) {
                $composer.startReplaceGroup(451262995);
                Object value$iv13 = $composer.rememberedValue();
                if (value$iv13 == ComposeConstants.empty) {
                    // The dismiss callback is stored in its own remembered slot inside this group,
                    // so later runs of this branch pass the same BooleanStateAccessor instance.
                    value$iv13 = new BooleanStateAccessor(teamPassword$delegate, (byte) 3);
                    $composer.updateRememberedValue(value$iv13);
                }
                ActionFunction snackState2 = (ActionFunction) value$iv13;
                ExitLambda.dialog(snackState2, ComposableLambdaFactory.create(1993727447, new AdminDialogContent(teamPassword$delegate, adminPassword$delegate, (byte) 6), $composer), null, ComposableLambdaFactory.create(1207729557, new ToggleAction(teamPassword$delegate, (byte) 18), $composer), DialogSlots.fabProps, DialogSlots.snackProps, null, 0L, 0L, 0L, 0L, null, $composer, 1772598, 16276);
                $composer.endReplaceGroup(false);
            } else {
                $composer.startReplaceGroup(452103870);
                $composer.endReplaceGroup(false);
            }
            // This flag is checked separately from teamPassword, so both extra dialogs are
            // composed in the same pass when both flags are true.
            if (((Boolean) adminPassword$delegate.getValue()).booleanValue()) {
                $composer.startReplaceGroup(452180192);
                Object value$iv14 = $composer.rememberedValue();
                if (value$iv14 == ComposeConstants.empty) {
                    value$iv14 = new BooleanStateAccessor(adminPassword$delegate, (byte) 4);
                    $composer.updateRememberedValue(value$iv14);
                }
                ActionFunction snackState3 = (ActionFunction) value$iv14;
                // Only this action slot receives onBack, snackState and fabConfig, together with
                // the error flag, inputPassword, the adminPassword flag, scope, context and both
                // ids.
                ScopeLambda action$iv = ComposableLambdaFactory.create(-1477938930, new InviteRefreshContent(scope, onBack, snackState, fabConfig, hasError$delegate, inputPassword$delegate, adminPassword$delegate, context, teamId, userId), $composer);
                ScopeLambda modifier$iv = ComposableLambdaFactory.create(-907667124, new ToggleAction(adminPassword$delegate, (byte) 19), $composer);
                ScopeLambda content$iv2 = ComposableLambdaFactory.create(-52259415, new CopyAction(inputPassword$delegate, (byte) 6), $composer);
                ExitLambda.dialog(snackState3, action$iv, null, modifier$iv, DialogSlots.drawerProps, content$iv2, null, 0L, 0L, 0L, 0L, null, $composer, 1772598, 16276);
                $composer.endReplaceGroup(false);
            } else {
                $composer.startReplaceGroup(453500606);
                $composer.endReplaceGroup(false);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // endRestartGroup may return null, and the callback is set only on a non-null result. It
        // captures the original arguments and the caller's $changed, not $dirty.
        RequestState2 endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.callback = new ScreenUpdater(teamId, userId, onBack, fabConfig, snackState, $changed, (byte) 2);
        }
    }

    /**
     * A null map does nothing. Any exception in the steps below is caught and dropped, and
     * whatever was already written before it stays in place.
     */
    public static final void saveTeamInfo(Context context, String teamId, String userId, Map teamInfo, String password, String adminPassword, String userName) {
        if (teamInfo != null) {
            try {
                AppDatabase db = AppDatabase.getInstance(context);
                Team existingTeam = db.getTeamMemberDao().findTeam(teamId);
                String currentTeamName = "";
                String storedTeamName = null;
                // Team fields change only when a row already exists for teamId; no row is created
                // here. Without a row, password and adminPassword stay exactly as passed.
                if (existingTeam != null) {
                    Object teamNameValue = teamInfo.get("teamName");
                    String teamName = teamNameValue instanceof String ? (String) teamNameValue : null;
                    // A teamName or inviteCode that is missing, not a String, or blank leaves the
                    // stored field untouched. For example, "  " counts as no value.
                    if (teamName != null) {
                        if (StringUtils.isBlank(teamName)) {
                            teamName = null;
                        }
                        if (teamName != null) {
                            existingTeam.setTeamName(teamName);
                        }
                    }
                    Object inviteCodeValue = teamInfo.get("inviteCode");
                    String inviteCode = inviteCodeValue instanceof String ? (String) inviteCodeValue : null;
                    if (inviteCode != null) {
                        if (StringUtils.isBlank(inviteCode)) {
                            inviteCode = null;
                        }
                        if (inviteCode != null) {
                            existingTeam.setInviteCode(inviteCode);
                        }
                    }
                    // An empty argument means "keep": the stored password is read back (null
                    // becomes "") and overwrites the local variable. saveCredentials below then
                    // sends the stored value instead of "". adminPassword follows the same rule
                    // just below.
                    if (password.length() > 0) {
                        existingTeam.setPassword(password);
                    } else {
                        String password2 = existingTeam.getPassword();
                        if (password2 == null) {
                            password2 = "";
                        }
                        password = password2;
                    }
                    if (adminPassword.length() > 0) {
                        existingTeam.setAdminPassword(adminPassword);
                    } else {
                        String adminPassword2 = existingTeam.getAdminPassword();
                        if (adminPassword2 == null) {
                            adminPassword2 = "";
                        }
                        adminPassword = adminPassword2;
                    }
                    db.getTeamMemberDao().saveTeam(existingTeam);
                }
                // A blank userName counts as absent, which sends it into the adminName fallback
                // below.
                if (StringUtils.isBlank(userName)) {
                    userName = null;
                }
                // Fall back to the admin name sent with the team info
                if (userName == null) {
                    Object adminNameValue = teamInfo.get("adminName");
                    if (adminNameValue instanceof String) {
                        userName = (String) adminNameValue;
                    } else {
                        userName = null;
                    }
                    // A non-String or blank adminName leaves userName null. That skips both the
                    // member rename and the user_name preference.
                    if (userName == null || StringUtils.isBlank(userName)) {
                        userName = null;
                    }
                }
                if (userName != null) {
                    TeamMember existingMember = db.getRoundSnapshotDao().findMember(userId, teamId);
                    // Only a member row found for this user and team whose role is exactly "" is
                    // renamed. A member with any other role, such as "admin", keeps its name.
                    if (existingMember != null && "".equals(existingMember.getRole())) {
                        existingMember.setName(userName);
                        db.getRoundSnapshotDao().saveMember(existingMember);
                    }
                }
                // The preferences come from the file named after the package plus "_preferences",
                // opened in mode 0 (MODE_PRIVATE). current_team_name is written only for a
                // non-blank String teamName.
                SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
                Object prefsTeamNameValue = teamInfo.get("teamName");
                String teamName3 = prefsTeamNameValue instanceof String ? (String) prefsTeamNameValue : null;
                if (teamName3 != null) {
                    if (StringUtils.isBlank(teamName3)) {
                        teamName3 = null;
                    }
                    if (teamName3 != null) {
                        prefs.edit().putString("current_team_name", teamName3).apply();
                    }
                }
                if (userName != null) {
                    prefs.edit().putString("user_name", userName).apply();
                }
                // Unlike the earlier reads, any String teamName is taken here, blank included, and
                // a missing one leaves "". The check below then blocks a blank name or a blank
                // admin password. For example, teamName "Red" with an empty adminPassword and no
                // stored admin password saves no credentials.
                Object syncTeamNameValue = teamInfo.get("teamName");
                if (syncTeamNameValue instanceof String) {
                    storedTeamName = (String) syncTeamNameValue;
                }
                if (storedTeamName != null) {
                    currentTeamName = storedTeamName;
                }
                if (!StringUtils.isBlank(currentTeamName) && !StringUtils.isBlank(adminPassword)) {
                    // The team password may be "" here, and a null userName is sent as "".
                    ParseManager.getInstance().saveCredentials(currentTeamName, password, userName == null ? "" : userName, adminPassword);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds a multi-line summary of the team map; a null map returns only the comp_sec_none text.
     */
    public static final String buildSecurityText(Context context, Map teamInfo) {
        if (teamInfo == null) {
            String string = context.getString(R.string.comp_sec_none);
            return string;
        }
        // creationDate is accepted as any Number, and longValue truncates a Double, so 1.9 becomes
        // 1. A missing, non-Number or non-positive value shows comp_unknown. A positive value is
        // formatted as yyyy-MM-dd HH:mm in the default locale and time zone.
        Object number = teamInfo.get("creationDate");
        Number number2 = number instanceof Number ? (Number) number : null;
        long createdMs = number2 != null ? number2.longValue() : 0;
        String createdStr = createdMs > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(createdMs)) : context.getString(R.string.comp_unknown);
        String teamNameStr = context.getString(R.string.comp_sec_team_name_fmt, getStringOrUnknown(teamInfo, context, "teamName"));
        String teamIdStr = context.getString(R.string.comp_sec_team_id_fmt, getStringOrUnknown(teamInfo, context, "teamId"));
        String inviteCodeStr = context.getString(R.string.comp_invite_code_show_fmt, getStringOrUnknown(teamInfo, context, "inviteCode"));
        String adminNameStr = context.getString(R.string.comp_sec_admin_name_fmt, getStringOrUnknown(teamInfo, context, "adminName"));
        // memberCount falls back to 0 when it is missing or not a Number, and is passed to the
        // format string as a Long.
        Object number3 = teamInfo.get("memberCount");
        Number number4 = number3 instanceof Number ? (Number) number3 : null;
        String memberCountStr = context.getString(R.string.comp_sec_member_count_fmt, Long.valueOf(number4 != null ? number4.longValue() : 0));
        // Each password flag counts as set only for a Boolean true. A missing key, or a String
        // such as "true", shows comp_sec_unset.
        Object bool = teamInfo.get("hasTeamPassword");
        Boolean bool2 = bool instanceof Boolean ? (Boolean) bool : null;
        boolean hasTeamPassword = bool2 != null ? bool2.booleanValue() : false;
        String stringRes = context.getString(R.string.comp_sec_team_pwd_fmt, context.getString(hasTeamPassword ? R.string.comp_sec_set : R.string.comp_sec_unset));
        Object bool3 = teamInfo.get("hasAdminPassword");
        Boolean bool4 = bool3 instanceof Boolean ? (Boolean) bool3 : null;
        String adminPasswordStr = context.getString(R.string.comp_sec_admin_pwd_fmt, context.getString((bool4 != null ? bool4.booleanValue() : false) ? R.string.comp_sec_set : R.string.comp_sec_unset));
        String createdStr2 = context.getString(R.string.comp_sec_created_fmt, createdStr);
        // The first three lines go into the builder directly, with "\n" between them. The helper
        // calls then receive the remaining five lines interleaved with "\n", in this order: admin
        // name, member count, team password, admin password, created.
        StringBuilder builder = new StringBuilder();
        builder.append(teamNameStr);
        builder.append("\n");
        builder.append(teamIdStr);
        builder.append("\n");
        builder.append(inviteCodeStr);
        HttpStatusMapper.appendAll(builder, "\n", adminNameStr, "\n", memberCountStr);
        HttpStatusMapper.appendAll(builder, "\n", stringRes, "\n", adminPasswordStr);
        return HttpStatusMapper.appendAndGet(builder, "\n", createdStr2);
    }

    /**
     * Returns the value under key only when it is a non-blank String. A missing key, a number such
     * as 42, or "   " all give comp_unknown.
     */
    public static final String getStringOrUnknown(Map teamInfo, Context context, String key) {
        Object value = teamInfo.get(key);
        String it = value instanceof String ? (String) value : null;
        if (it != null) {
            String nonBlank = null;
            if (!StringUtils.isBlank(it)) {
                nonBlank = it;
            }
            if (nonBlank != null) {
                return nonBlank;
            }
        }
        String string = context.getString(R.string.comp_unknown);
        return string;
    }

    /**
     * Boxes the flag for the state holder; setErrorFlag below does the same for the error flag.
     */
    public static final void setRefreshingFlag(MutableValue $this$refreshing$delegate, boolean value) {
        $this$refreshing$delegate.setValue(Boolean.valueOf(value));
    }

    public static final void setErrorFlag(MutableValue $this$hasError$delegate, boolean value) {
        $this$hasError$delegate.setValue(Boolean.valueOf(value));
    }

    /**
     * The refreshing flag, comp_sec_refreshing message and cleared error are set synchronously
     * before the launch, so they are in place before any background work starts.
     * RefreshTeamCoroutine runs in scope on IoDispatcher2. It receives the same state objects,
     * including teamName, which this method itself never writes.
     */
    public static final void refreshTeamInfo(TaskScope scope, MutableValue $this$refreshing$delegate, MutableValue $this$message$delegate, MutableValue $this$hasError$delegate, MutableValue $this$teamName$delegate, Context context, String teamId, String userId) {
        setRefreshingFlag($this$refreshing$delegate, true);
        String string = context.getString(R.string.comp_sec_refreshing);
        $this$message$delegate.setValue(string);
        setErrorFlag($this$hasError$delegate, false);
        TaskDispatcher defaultDispatcher = TaskDispatchers.DEFAULT;
        CoroutineLauncher.launch(scope, IoDispatcher2.INSTANCE, null, new RefreshTeamCoroutine(context, teamId, userId, $this$teamName$delegate, $this$message$delegate, $this$refreshing$delegate, $this$hasError$delegate, null), 2);
    }

    /**
     * Composes a dialog for inviteCode. onBack is both the dialog's first argument and the action
     * given to InviteHeader.
     */
    public static final void InviteCodeSection(final String inviteCode, final ActionFunction onBack, UiComposer $composer, final int $changed) {
        $composer.startRestartGroup(930180008);
        // Only inviteCode is compared here, and its bit is OR-ed in even when the caller already
        // set that slot. onBack's bits come only from the caller's $changed.
        int $dirty = $changed | ($composer.changed(inviteCode) ? 4 : 2);
        // 19 is 1 + 2 + 16. The second argument is false only when bit 2 (inviteCode unchanged)
        // and bit 16 from the caller are set and bit 1 is clear.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            Context context = (Context) $composer.consume(CompositionLocals.localContext);
            Object value$iv = $composer.rememberedValue();
            if (value$iv == ComposeConstants.empty) {
                // shortCodeText starts null and showDetailedInfo starts true. Both state objects
                // go to InviteCodeEffect and to the content lambda.
                value$iv = States.mutableStateOf(null);
                $composer.updateRememberedValue(value$iv);
            }
            MutableValue shortCodeText$delegate = (MutableValue) value$iv;
            Object value$iv2 = $composer.rememberedValue();
            if (value$iv2 == ComposeConstants.empty) {
                value$iv2 = States.mutableStateOf(Boolean.TRUE);
                $composer.updateRememberedValue(value$iv2);
            }
            MutableValue showDetailedInfo$delegate = (MutableValue) value$iv2;
            // The effect object is rebuilt when the context instance changes or inviteCode's slot
            // holds 4. runEffect below is keyed on inviteCode itself.
            boolean invalid$iv = $composer.changedInstance(context) | (($dirty & 14) == 4);
            Object it$iv = $composer.rememberedValue();
            if (invalid$iv || it$iv == ComposeConstants.empty) {
                Object value = new InviteCodeEffect(context, inviteCode, shortCodeText$delegate, showDetailedInfo$delegate, null);
                $composer.updateRememberedValue(value);
                it$iv = value;
            }
            BinaryCallback effect$iv = (BinaryCallback) it$iv;
            ComposeEffects.runEffect(effect$iv, $composer, inviteCode);
            ScopeLambda header$iv = ComposableLambdaFactory.create(-429985696, new InviteHeader(onBack, (byte) 23), $composer);
            ScopeLambda content$iv = ComposableLambdaFactory.create(1937609019, new UiContentLambda(showDetailedInfo$delegate, shortCodeText$delegate, context, (byte) 1), $composer);
            ExitLambda.dialog(onBack, header$iv, null, null, DialogSlots.InviteBody, content$iv, null, 0L, 0L, 0L, 0L, null, $composer, 1769526, 16284);
        } else {
            $composer.skipToGroupEnd();
        }
        RequestState2 endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.callback = new InviteCodeSectionUpdater(inviteCode, onBack, $changed, (byte) 26);
        }
    }

    /**
     * Accepts only 8 to 16 chars, counted as UTF-16 units by String.length. The text must contain
     * at least one char that Character.isUpperCase accepts and one that isLowerCase accepts.
     * Digits and symbols are neither required nor refused. "abcdefgH" passes, "abcdefgh" fails for
     * lack of an uppercase char, and "Ab" fails on length before any scan. The loop reads every
     * char without stopping early, and str must be non-null.
     */
    public static final boolean isValidPassword(String str) {
        if (str.length() >= 8 && str.length() <= 16) {
            CharSequence $this$any$iv = str;
            boolean hasUppercase = false;
            boolean hasLowercase = false;
            int i = 0;
            int length = $this$any$iv.length();
            while (true) {
                if (i >= length) {
                    break;
                }
                char element$iv = $this$any$iv.charAt(i);
                if (Character.isUpperCase(element$iv)) {
                    hasUppercase = true;
                }
                if (Character.isLowerCase(element$iv)) {
                    hasLowercase = true;
                }
                i++;
            }
            return hasUppercase && hasLowercase;
        }
        return false;
    }

    /**
     * The team's member list in a dialog: loads the members from the cloud when it opens and lists
     * each name with its role; a failed load is reported through onMessage.
     */
    public static final void membersDialog(String teamId, String userId, ActionFunction onDismiss, ConfigAction onMessage, ActionFunction onChanged, UiComposer composer, int changed) {
        composer.startReplaceGroup(0x7e4d);
        Context context = (Context) composer.consume(CompositionLocals.localContext);
        // members stays null until a load succeeds, and the body shows null as the loading text.
        Object state = composer.rememberedValue();
        if (state == ComposeConstants.empty) {
            state = States.mutableStateOf(null);
            composer.updateRememberedValue(state);
        }
        MutableValue members = (MutableValue) state;
        // The effect is registered with teamId as its key and hands the work to
        // TransitionDefaults.io. ParseManager is reinitialized only when its initialized field is
        // false, before getTeamMembers is called.
        ComposeEffects.effect((scope, continuation) -> {
            TransitionDefaults.io(() -> {
                try {
                    com.example.hxhapp.parse.ParseManager manager = com.example.hxhapp.parse.ParseManager.getInstance();
                    if (!manager.initialized) {
                        manager.reinitialize(context, false);
                    }
                    members.setValue(manager.getTeamMembers(teamId));
                } catch (Exception e) {
                    // The error goes to onMessage through TransitionDefaults.main, and an
                    // exception without a message is reported as the comp_sec_none string. members
                    // is not written on failure, so the body keeps showing the loading text if no
                    // list ever arrived.
                    TransitionDefaults.main(() -> onMessage.invoke(e.getMessage() == null ? context.getString(R.string.comp_sec_none) : e.getMessage()));
                }
            });
            return kotlin.Unit.INSTANCE;
        }, composer, teamId);
        ScopeLambda body = new ScopeLambda(0, false, (BinaryCallback) (c, f) -> {
            Object list = members.getValue();
            if (list == null) {
                TransitionDefaults.text(c, TransitionDefaults.str(c, R.string.comp_sec_loading));
            } else {
                // The stored value is cast to List and each item to TeamMember, so getTeamMembers
                // must return TeamMember items. Only the role "admin" adds " · " and the admin
                // label after the name; every other role shows the bare name.
                for (Object item : (java.util.List<?>) list) {
                    TeamMember member = (TeamMember) item;
                    String role = "admin".equals(member.getRole()) ? TransitionDefaults.str(c, R.string.team_role_admin) : "";
                    TransitionDefaults.text(c, member.getName() + (role.isEmpty() ? "" : " · " + role));
                }
            }
            return kotlin.Unit.INSTANCE;
        });
        // onDismiss is the dialog's first argument and is also wrapped by ActionBuilder in the
        // fourth slot. The title slot uses the event_log_type_team_member_changed string.
        ExitLambda.dialog(onDismiss, null, null, new ScopeLambda(0, false, new ActionBuilder(onDismiss, (byte) 18)),
                TransitionDefaults.slot(R.string.event_log_type_team_member_changed), body, null, 0L, 0L, 0L, 0L, null, composer, 0, 0);
        composer.endReplaceGroup(false);
    }

    /**
     * The team's upload history dialog: InviteCodeSection with the team id.
     */
    public static final void historyDialog(String teamId, ActionFunction onDismiss, UiComposer composer, int changed) {
        composer.startReplaceGroup(0x7e4e);
        // The teamId is shown as InviteCodeSection's invite code. Passing 0 instead of changed
        // means its $dirty never has bit 16, so ($dirty & 19) never equals 18 and its body runs on
        // every call.
        InviteCodeSection(teamId, onDismiss, composer, 0);
        composer.endReplaceGroup(false);
    }
}
