/*
 * Recomposes ComposeScreens.SettingsScreen with the same view model, navigation actions and modifier.
 */
package unnamed;

import kotlin.Unit;

/**
 * A restart callback: it keeps every argument of one SettingsScreen call, so Compose can run the
 * same call again when that scope must recompose.
 */
public final class SettingsScreenRestart implements BinaryCallback {
    public final ProductArchiveViewModel viewModel;
    public final ActionFunction members, productBatch, wifiSettings, authenticator, switchUi, webLogin;
    public final UiModifier modifier;
    public final int changed;

    public SettingsScreenRestart(ProductArchiveViewModel viewModel, ActionFunction members, ActionFunction productBatch,
            ActionFunction wifiSettings, ActionFunction authenticator, ActionFunction switchUi, ActionFunction webLogin,
            UiModifier modifier, int changed) {
        this.viewModel = viewModel;
        this.members = members;
        this.productBatch = productBatch;
        this.wifiSettings = wifiSettings;
        this.authenticator = authenticator;
        this.switchUi = switchUi;
        this.webLogin = webLogin;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Setting bit 0 of changed marks the call as a forced re-run, per Compose's changed-flag
        // convention.
        ComposeScreens.SettingsScreen(viewModel, members, productBatch, wifiSettings, authenticator, switchUi, webLogin,
                modifier, (UiComposer) composer, changed | 1);
        // Unit is returned to satisfy the function type.
        return Unit.INSTANCE;
    }
}
