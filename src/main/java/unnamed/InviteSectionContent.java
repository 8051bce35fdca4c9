/*
 * Slots of the team security screen. Built with the scope (kind 0) it is the refresh button,
 * disabled while a refresh or save runs; built with the text states (kind 1) it is the body: the
 * team's security text, the current admin password and the new team password, admin password and
 * admin name to save, the last message (as an error when it is one), and the button that starts
 * changing the team password alone.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

import com.example.hxhapp.R;

import kotlin.Unit;

/**
 * One callback whose behaviour is chosen by kind, and kind is set only by which constructor ran.
 * Each constructor sets the other mode's fields to null, so a field read in the wrong mode is
 * null.
 */
public final class InviteSectionContent implements BinaryCallback {
    public final byte kind;
    public final TaskScope scope;
    public final Context context;
    public final String teamId, userId;
    /**
     * These states are shared with the screen that built this object. Writing them here is the
     * only way this class reports back, for example teamPassword set to TRUE.
     */
    public final MutableValue busy, message, hasError, text, currentAdminPassword, newTeamPassword, newAdminPassword, newAdminName, teamPassword;

    /**
     * Kind 0 (refresh button): every argument here is passed on unchanged to
     * TeamSecurityUtil.refreshTeamInfo when the button is clicked.
     */
    public InviteSectionContent(TaskScope scope, MutableValue busy, MutableValue message, MutableValue hasError, MutableValue text, Context context,
            String teamId, String userId) {
        this.kind = 0;
        this.scope = scope;
        this.busy = busy;
        this.message = message;
        this.hasError = hasError;
        this.text = text;
        this.context = context;
        this.teamId = teamId;
        this.userId = userId;
        currentAdminPassword = newTeamPassword = newAdminPassword = newAdminName = teamPassword = null;
    }

    /**
     * Kind 1 (body): takes only states, so the body can read and write fields but cannot start a
     * refresh itself.
     */
    public InviteSectionContent(MutableValue text, MutableValue currentAdminPassword, MutableValue newTeamPassword, MutableValue newAdminPassword,
            MutableValue newAdminName, MutableValue message, MutableValue hasError, MutableValue teamPassword) {
        this.kind = 1;
        this.text = text;
        this.currentAdminPassword = currentAdminPassword;
        this.newTeamPassword = newTeamPassword;
        this.newAdminPassword = newAdminPassword;
        this.newAdminName = newAdminName;
        this.message = message;
        this.hasError = hasError;
        this.teamPassword = teamPassword;
        scope = null;
        context = null;
        teamId = userId = null;
        busy = null;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind == 0) {
            // The button is enabled only while busy is off. The refresh gets the same message,
            // hasError and text states, so its outcome shows up in the body built with those
            // states.
            TransitionDefaults.button(composer, R.string.comp_refresh, (ActionFunction) () -> {
                TeamSecurityUtil.refreshTeamInfo(scope, busy, message, hasError, text, context, teamId, userId);
                return Unit.INSTANCE;
            }, !TransitionDefaults.on(busy));
            return Unit.INSTANCE;
        }
        Composer c = (Composer) composer;
        // A full-width column that scrolls vertically, with its scroll position remembered across
        // recompositions and its children spaced 6 apart from the start edge.
        Nodes.layout(c, 0x7e55, PreferenceHelper2.verticalScroll(Mods.fillMaxWidth(null), PreferenceHelper2.rememberScrollState(c), true),
                ColumnKt.columnMeasurePolicy((Arrangement.Vertical) LayoutValue.served(new Spacing(6.0f, null)), Alignment.Companion.getStart(), c.real, 0), () -> {
            // String.valueOf turns a null text value into the word null rather than an empty line.
            TransitionDefaults.text(c, String.valueOf(text.getValue()));
            TransitionDefaults.field(c, currentAdminPassword, R.string.team_security_hint_current_admin);
            TransitionDefaults.field(c, newTeamPassword, R.string.team_security_hint_new_team);
            TransitionDefaults.field(c, newAdminPassword, R.string.team_security_hint_new_admin);
            // Unlike the three password fields, the name field is wired by hand: each edit stores
            // the new text in newAdminName, which also feeds the next recomposition's shown value.
            CacheUiComponents.textField(String.valueOf(newAdminName.getValue()), (ConfigAction) v -> {
                newAdminName.setValue(v);
                return Unit.INSTANCE;
            }, StringResources.get(R.string.team_security_hint_new_admin_name, c), null, "", null, null, true, false, null, c, 48, 1000);
            // A message is drawn only when it is non-null and its toString is non-empty. It uses
            // the alert colour when hasError is on, otherwise 0L.
            Object line = message.getValue();
            if (line != null && !line.toString().isEmpty()) {
                TextComposables.text(line.toString(), null, TransitionDefaults.on(hasError) ? ConfigValue.DEFAULT.alert : 0L, 0L, null, 0L, null, null, 0L, 0, true,
                        Integer.MAX_VALUE, 1, null, c, 0, 0, 0);
            }
            // The button only raises the teamPassword flag and is always enabled. What happens
            // next is up to whoever observes that state.
            TransitionDefaults.button(c, R.string.team_security_label_team_password, (ActionFunction) () -> {
                teamPassword.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }, true);
        });
        return Unit.INSTANCE;
    }
}
