/*
 * The dashboard's retail card: the check app's quick stocktake, the local stocktake rounds and the
 * search, each an entry that runs its action.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class RetailSectionContent implements ComposeLambda {
    public final ActionFunction onCheck, onRecords, onPrice;
    public final byte kind;

    public RetailSectionContent(ActionFunction onCheck, ActionFunction onRecords, ActionFunction onPrice, byte kind) {
        this.onCheck = onCheck;
        this.onRecords = onRecords;
        this.onPrice = onPrice;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        entry(composer, R.string.check_ui_nav_quick_check, R.string.check_empty_stocktake_hint, "Filled.QrCodeScanner",
                0xFF2E7D32, onCheck);
        DashboardItems.divider(0, composer);
        entry(composer, R.string.screen_backup_local_rounds, R.string.check_toolbar_records_subtitle, "Filled.List", 0xFF1565C0,
                onRecords);
        DashboardItems.divider(0, composer);
        entry(composer, R.string.ui_search, R.string.screen_dash_sec_retail_sub, "Filled.PointOfSale",
                0xFFEF6C00, onPrice);
        return Unit.INSTANCE;
    }

    /* One dashboard entry with its accent colour, tinted background and placeholder icon. */
    static void entry(Composer composer, int title, int subtitle, String icon, int argb, ActionFunction onClick) {
        long color = HashSeeds.argb(argb);
        DashboardItems.itemCard(StringResources.getText(title, composer), StringResources.getText(subtitle, composer),
                PlaceholderIcons.get(icon, false), HashSeeds.withAlpha(0.14f, color), color, null, false, onClick, composer,
                0, 96);
    }
}
