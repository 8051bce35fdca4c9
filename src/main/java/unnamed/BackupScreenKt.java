/*
 * The backup screen of the Compose main screen: a back button, then BackupSectionsContent's cloud
 * backup (sync and pull, idle while a sync runs), Excel (export, and import of a picked file as
 * records, LedgerImportWorker variant 1) and tools (web sharing, onExport, and LAN sync, onImport);
 * the view model's pending message shows under the back button.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.example.hxhapp.R;

public final class BackupScreenKt {
    private BackupScreenKt() {
    }

    public static void BackupScreen(ProductArchiveViewModel viewModel, mc3 onBack, mc3 onExport, mc3 onImport,
            Object modifier, Composer composer, int changed) {
        Context context = composer.j(CompositionLocals.localContext);
        CategoryState state = (CategoryState) z9a.a(viewModel.uiState, composer).getValue();
        MutableValue syncing = States.mutableStateOf(state.syncing);
        ro4 picker = w3a.a(new ActivityResultContracts.OpenDocument(), (oc3) uri -> {
            if (uri != null) {
                CoroutineLauncher.launch(ScopeProvider.getScope(viewModel), IoDispatcher2.dispatcher, null,
                        new LedgerImportWorker(viewModel, (Uri) uri, null, (byte) 1), 2);
            }
            return kotlin.Unit.INSTANCE;
        }, composer);
        ActivityLauncher2 launcher = new ActivityLauncher2((ActivityResultLauncher) picker.launcher);
        MainDialogs.column(composer, () -> {
            MainDialogs.button(composer, onBack, mea.b(R.string.common_back, composer));
            if (state.message instanceof InfoMessage) {
                MainDialogs.text(composer, ((InfoMessage) state.message).getMessage());
            }
            new BackupSectionsContent(syncing, viewModel, context, syncing, launcher, onExport, onImport)
                    .invoke(null, composer, 0);
        });
    }
}
