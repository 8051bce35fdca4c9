/*
 * The backup screen of the Compose main screen: a back button, then export and import.
 */
package unnamed;

import com.example.hxhapp.R;

public final class BackupScreenKt {
    private BackupScreenKt() {
    }

    public static void BackupScreen(ProductArchiveViewModel viewModel, mc3 onBack, mc3 onExport, mc3 onImport,
            Object modifier, Composer composer, int changed) {
        MainDialogs.column(composer, () -> {
            MainDialogs.button(composer, onBack, "←");
            MainDialogs.button(composer, onExport, mea.b(R.string.check_ui_export, composer));
            MainDialogs.button(composer, onImport, mea.b(R.string.batches_import_format_title, composer));
        });
    }
}
