/*
 * The dashboard's team card: the team centre (members, with the team's name), the admin transfer
 * for an admin, the team notifications (where the legacy expiry watch is), LAN sync and the web
 * login scanner, each an entry that runs its action.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class TeamSectionContent implements ComposeLambda {
    public final ActionFunction onHub, onManage, onWatch, onLanSync, onMemberCode;
    public final boolean admin;
    public final MutableValue uiState;

    public TeamSectionContent(ActionFunction onHub, boolean admin, ActionFunction onManage, ActionFunction onWatch,
            ActionFunction onLanSync, ActionFunction onMemberCode, MutableValue uiState) {
        this.onHub = onHub;
        this.admin = admin;
        this.onManage = onManage;
        this.onWatch = onWatch;
        this.onLanSync = onLanSync;
        this.onMemberCode = onMemberCode;
        this.uiState = uiState;
    }

    /**
     * Entries are drawn in a fixed order: hub, then the admin transfer (admins only),
     * notifications, LAN sync and web login.
     */
    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        // The team name is read from the current uiState value on each composition. When it is
        // null, the generic team subtitle is shown instead of the formatted name.
        Object team = ((CategoryState) uiState.getValue()).teamName;
        // One colour is passed twice: as is, and through HashSeeds.withAlpha with 0.14.
        long hubColor = HashSeeds.argb(0xFF6A1B9A);
        DashboardItems.itemCard(StringResources.getText(R.string.comp_team_hub_title, composer),
                team != null ? StringResources.formatted(R.string.comp_sec_team_name_fmt, new Object[]{team}, composer)
                        : StringResources.getText(R.string.screen_dash_sec_team_sub, composer),
                PlaceholderIcons.get("Filled.Groups", false), HashSeeds.withAlpha(0.14f, hubColor), hubColor, null, false,
                onHub, composer, 0, 96);
        // For an admin there are five entries and four dividers. Otherwise there are four entries
        // and three dividers, because each divider is drawn just before the entry it separates.
        if (admin) {
            DashboardItems.divider(0, composer);
            RetailSectionContent.entry(composer, R.string.team_transfer_title, R.string.screen_dash_sec_team_sub,
                    "Filled.ManageAccounts", 0xFF4527A0, onManage);
        }
        DashboardItems.divider(0, composer);
        // The notifications entry uses the legacy watch description as its subtitle and runs
        // onWatch.
        RetailSectionContent.entry(composer, R.string.team_notif_title, R.string.legacy_watch_desc,
                "Filled.Visibility", 0xFFC62828, onWatch);
        DashboardItems.divider(0, composer);
        RetailSectionContent.entry(composer, R.string.team_lan_sync_options_title, R.string.screen_dash_cloud_team_sub,
                "Filled.Wifi", 0xFF00838F, onLanSync);
        DashboardItems.divider(0, composer);
        // The web login scanner entry runs onMemberCode.
        RetailSectionContent.entry(composer, R.string.web_login_scan_title, R.string.screen_dash_sec_security_sub,
                "Filled.QrCode", 0xFF37474F, onMemberCode);
        return Unit.INSTANCE;
    }
}
