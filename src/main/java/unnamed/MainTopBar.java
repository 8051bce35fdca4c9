/*
 * The main screen's top bar: the title, search (onTopBarContentAction), the check app's quick check
 * (onTopBarAction) and the buttons to the backup and settings screens, in Material's top app bar.
 */
package unnamed;

import com.example.hxhapp.R;

public final class MainTopBar implements BinaryCallback {
    /**
     * currentScreen holds the name of the shown screen. The backup and settings buttons write
     * "BACKUP" or "SETTINGS" into it, and MainScaffoldContent reads it on its next composition.
     */
    public final r05 uiState, currentScreen;
    public final mc3 onTopBarAction, onTopBarContentAction;
    public final pk3 scope;
    public final ProductArchiveViewModel viewModel;

    public MainTopBar(r05 uiState, mc3 onTopBarAction, mc3 onTopBarContentAction, pk3 scope,
            ProductArchiveViewModel viewModel, r05 currentScreen) {
        this.uiState = uiState;
        this.onTopBarAction = onTopBarAction;
        this.onTopBarContentAction = onTopBarContentAction;
        this.scope = scope;
        this.viewModel = viewModel;
        this.currentScreen = currentScreen;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        // The title lambda fills the bar's first slot and the actions lambda its fourth.
        TopBars.bar((BinaryCallback) (t, f) -> {
            MainDialogs.text((Composer) t, mea.b(R.string.app_name, (Composer) t));
            return null;
        }, null, null, (BinaryCallback) (a, f) -> {
            // Buttons appear in this order: search, quick check, backup, settings. The first two
            // run the callbacks handed in; the last two only change currentScreen, so the switch
            // shows when the composition reads the new value.
            MainDialogs.button((Composer) a, onTopBarContentAction, mea.b(R.string.ui_search, (Composer) a));
            MainDialogs.button((Composer) a, onTopBarAction, mea.b(R.string.check_ui_nav_quick_check, (Composer) a));
            MainDialogs.button((Composer) a, (mc3) () -> { currentScreen.setValue("BACKUP"); return kotlin.Unit.INSTANCE; }, mea.b(R.string.screen_dash_item_backup, (Composer) a));
            MainDialogs.button((Composer) a, (mc3) () -> { currentScreen.setValue("SETTINGS"); return kotlin.Unit.INSTANCE; }, mea.b(R.string.screen_settings_title, (Composer) a));
            return null;
        }, 0f, null, null, composer, 0, 18);
        return null;
    }
}
