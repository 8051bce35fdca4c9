/*
 * The backup screen of the Compose main screen: a back button, then web sharing (onExport, the
 * web server) and LAN sync (onImport).
 */
package unnamed;

import com.example.hxhapp.R;

public final class BackupScreenKt {
    private BackupScreenKt() {
    }

    public static void BackupScreen(ProductArchiveViewModel viewModel, mc3 onBack, mc3 onExport, mc3 onImport,
            Object modifier, Composer composer, int changed) {
        MainDialogs.column(composer, () -> {
            MainDialogs.button(composer, onBack, mea.b(R.string.common_back, composer));
            MainDialogs.button(composer, onExport, mea.b(R.string.screen_backup_web_share, composer));
            MainDialogs.button(composer, onImport, mea.b(R.string.team_lan_sync_button, composer));
        });
    }
}
