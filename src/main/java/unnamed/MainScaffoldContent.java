/*
 * The main scaffold's body: the main form, or on the statistics tab the dashboard, whose fourteen
 * entries run the scaffold's callbacks (web sharing stays on the backup screen) and open the
 * backup, settings and statistics screens; the statistics screen (STATS) draws StatsOverview. The
 * team centre (TEAM) draws the team hub over the dashboard: join/create without a team (its scan
 * button opens the team invite scanner), with a team its team view and admin menu, whose admin
 * password check opens the team security screen. The scaffold's inner padding keeps it between
 * the bars.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

public final class MainScaffoldContent implements ComposeLambda {
    public final ProductArchiveViewModel viewModel;
    public final r05 uiState, currentScreen, showLauncherDialog;
    public final mc3 onContentAction, onContentSecondaryAction, onContentExtraAction, onContentListAction,
            onSharedSettingsAction, onBackupExportAction, onBackupImportAction, onContentDetailAction,
            onTopBarContentAction, onSettingsContentAction, onTopBarAction, onContentDialogAction;

    public MainScaffoldContent(ProductArchiveViewModel viewModel, r05 uiState, mc3 onContentAction,
            mc3 onContentSecondaryAction, mc3 onContentExtraAction, r05 currentScreen, mc3 onContentListAction,
            mc3 onSharedSettingsAction, mc3 onBackupExportAction, mc3 onBackupImportAction, mc3 onContentDetailAction,
            mc3 onTopBarContentAction, mc3 onSettingsContentAction, mc3 onTopBarAction, mc3 onContentDialogAction,
            r05 showLauncherDialog) {
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.onContentAction = onContentAction;
        this.onContentSecondaryAction = onContentSecondaryAction;
        this.onContentExtraAction = onContentExtraAction;
        this.currentScreen = currentScreen;
        this.onContentListAction = onContentListAction;
        this.onSharedSettingsAction = onSharedSettingsAction;
        this.onBackupExportAction = onBackupExportAction;
        this.onBackupImportAction = onBackupImportAction;
        this.onContentDetailAction = onContentDetailAction;
        this.onTopBarContentAction = onTopBarContentAction;
        this.onSettingsContentAction = onSettingsContentAction;
        this.onTopBarAction = onTopBarAction;
        this.onContentDialogAction = onContentDialogAction;
        this.showLauncherDialog = showLauncherDialog;
    }

    @Override
    public Object invoke(Object padding, Object c, Object changed) {
        Nodes.layout((Composer) c, 0x7e53, RenderFactory.f(nw4.a, padding),
                BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false), () -> content(c));
        return null;
    }

    private void content(Object c) {
        // 录入 (the entry tab) leaves the statistics screen as the back key does (ScreenBackAction)
        if ("STATS".equals(currentScreen.getValue()) && ((CategoryState) uiState.getValue()).tab != ProductTab.DASHBOARD) {
            currentScreen.setValue("MAIN");
        }
        if ("STATS".equals(currentScreen.getValue())) {
            StatsComposablesKt.StatsOverview(viewModel, null, Composer.of(c), 0);
        } else if (((CategoryState) uiState.getValue()).tab == ProductTab.DASHBOARD) {
            DashboardScreen.showDashboard(viewModel, onTopBarAction, onContentDialogAction, screen("BACKUP"),
                    screen("SETTINGS"), onContentListAction, onContentDetailAction, onContentSecondaryAction,
                    onBackupImportAction, onSharedSettingsAction, onTopBarContentAction, onSettingsContentAction,
                    screen("TEAM"), onContentAction, screen("STATS"), null, (je3) c, 0);
            if ("TEAM".equals(currentScreen.getValue())) {
                Composer composer = (Composer) c;
                composer.startReplaceGroup(0x7e54);
                Object remembered = composer.rememberedValue();
                if (remembered == null) {
                    remembered = States.mutableStateOf(null);
                    composer.updateRememberedValue(remembered);
                }
                MutableValue security = (MutableValue) remembered;
                ConfigAction onMessage = message -> {
                    viewModel.setMessage(message instanceof InfoMessage ? message : new ErrorEvent(String.valueOf(message)));
                    return kotlin.Unit.INSTANCE;
                };
                // The join form gives the invite scanner its launcher, which redeems the scanned invite;
                // a right admin password hands (team id, user id) on, which opens the team security screen
                TeamDialogsKt.teamSecurityContent(screen("MAIN"), new ScannerLaunchTask((com.example.hxhapp.MainActivityCompose)
                        StringResources.context(composer), null, viewModel, (byte) 0), (teamId, userId) -> {
                            if (userId instanceof String) security.setValue(new String[]{(String) teamId, (String) userId});
                            return kotlin.Unit.INSTANCE;
                        }, null, null, null, null, null, null, 0, 0, 0, null, null, onMessage, (UiComposer) c, 0);
                String[] ids = (String[]) security.getValue();
                if (ids != null) {
                    ActionFunction close = () -> {
                        security.setValue(null);
                        return kotlin.Unit.INSTANCE;
                    };
                    TeamSecurityUtil.TeamSecurityScreen(ids[0], ids[1], close, onMessage, close, (UiComposer) c, 0);
                }
                composer.endGroup(false);
            }
        } else {
            MainScreensKt.MainContent(viewModel, onContentAction, onContentSecondaryAction, (je3) c, 0);
        }
    }

    private mc3 screen(String name) {
        return () -> {
            currentScreen.setValue(name);
            return kotlin.Unit.INSTANCE;
        };
    }
}
