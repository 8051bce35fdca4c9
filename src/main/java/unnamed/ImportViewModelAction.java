/*
 * Function1 callback that routes one UI event to a ProductArchiveViewModel, with the kind byte
 * picking the action; every branch returns Unit. Many branches change the view model's uiState
 * MutableStateFlow through a retry loop: read the current CategoryState, build a copy with the new
 * value, and compareAndSet, repeating if another writer got there first. Some of them then launch
 * a task on IoDispatcher2.dispatcher in the view model's scope through CoroutineLauncher. The
 * remaining branches simply pass their argument to a view-model setter.
 */
package unnamed;

import android.net.Uri;

import com.example.hxhapp.MainActivityCompose;
import com.example.hxhapp.R;

import java.io.File;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ImportViewModelAction implements Function1 {
    public final byte kind;
    public final ProductArchiveViewModel viewModel;

    public ImportViewModelAction(ProductArchiveViewModel viewModel, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        // kind selects which view-model action this callback performs.
        byte kind = this.kind;
        ProductArchiveViewModel viewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    String text = (String) p1;
                    // The getClass calls used by most branches throw a NullPointerException on a
                    // null argument before any state changes.
                    text.getClass();
                    Object current;
                    // If another writer replaced the state between getValue and compareAndSet, the
                    // swap fails and the copy is rebuilt from the fresh value, so a concurrent
                    // update is never overwritten.
                    do {
                        current = viewModel.uiState.getValue();
                    } while (!viewModel.uiState.compareAndSet(current,
                            CategoryState.copy((CategoryState) current, null, null, null, null, null, null, null, null, false, false, false,
                            null, null, null, text, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                            null, null, null, false, false, 0, null, false, null, null, false, null, 0L, -32769, 1023)));
                    // Any earlier reload is cancelled before the new FilterTagsBuilder job is
                    // launched and kept in reloadJob, so the next call can cancel this one in
                    // turn.
                    kotlinx.coroutines.Job job = viewModel.reloadJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    viewModel.reloadJob = CoroutineLauncher.launch(ScopeProvider.getScope(viewModel), null, null, new FilterTagsBuilder(viewModel, null), 3);
                    return unit;
                }
            case 1:
                {
                    // Kinds 1 and 3 both hand the message to setMessage unchanged.
                    InfoMessage message = (InfoMessage) p1;
                    message.getClass();
                    viewModel.setMessage(message);
                    return unit;
                }
            case 2:
                {
                    BatchRecord record = (BatchRecord) p1;
                    record.getClass();
                    LaunchScope scope = ScopeProvider.getScope(viewModel);
                    CoroutineDispatcherHolder dispatcher = DispatcherDefaults.DEFAULT;
                    // The ProductSyncTask for the record runs on the IO dispatcher; this call only
                    // launches it and returns at once.
                    CoroutineLauncher.launch(scope, IoDispatcher2.dispatcher, null, new ProductSyncTask(record, viewModel, null, (byte) 2), 2);
                    return unit;
                }
            case 3:
                {
                    InfoMessage message = (InfoMessage) p1;
                    int stable = MainActivityCompose.stable;
                    message.getClass();
                    viewModel.setMessage(message);
                    return unit;
                }
            case 4:
                {
                    String text = (String) p1;
                    text.getClass();
                    Object current;
                    CategoryState state;
                    ProductFormState form;
                    // The form copy is rebuilt inside the loop from each freshly read state, so a
                    // retry never writes back a form taken from a stale snapshot.
                    do {
                        current = viewModel.uiState.getValue();
                        state = (CategoryState) current;
                        form = ProductFormState.copy(state.productForm, null, null, text, null, null, null, null, null, null, null, null, false, false,
                                null, 16379);
                    } while (!viewModel.uiState.compareAndSet(current,
                            CategoryState.copy(state, null, form, null, null, null, null, null, null, false, false, false, null, null,
                            null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null, null,
                            null, null, false, false, 0, null, false, null, null, false, null, 0L, -3, 1023)));
                    // Two or more characters start an ImportDownloadTask for the text. Shorter
                    // input, such as "a" or the empty string, launches nothing and instead sets a
                    // list field of the state to an empty list in a second retry loop.
                    if (text.length() >= 2) {
                        LaunchScope scope = ScopeProvider.getScope(viewModel);
                        CoroutineDispatcherHolder dispatcher = DispatcherDefaults.DEFAULT;
                        CoroutineLauncher.launch(scope, IoDispatcher2.dispatcher, null, new ImportDownloadTask(viewModel, text, null, (byte) 2), 2);
                    } else {
                        Object current2;
                        do {
                            current2 = viewModel.uiState.getValue();
                        } while (!viewModel.uiState.compareAndSet(current2,
                                CategoryState.copy((CategoryState) current2, null, null, null, null, null, null, null, null, false, false, false,
                                java.util.Collections.EMPTY_LIST, null, null, null, null, false, null, 0, 0, 0, null, null, null, null, null,
                                false, null, null, null, null, false, false, 0, null, false, null, null, false, null,
                                0L, -4097, 1023)));
                    }
                    return unit;
                }
            case 5:
                {
                    String text = (String) p1;
                    text.getClass();
                    Object current;
                    CategoryState state;
                    // Same pattern as kind 4, with the text placed in a different position of the
                    // form copy; kinds 11 and 12 repeat it with other positions.
                    do {
                        current = viewModel.uiState.getValue();
                        state = (CategoryState) current;
                    } while (!viewModel.uiState.compareAndSet(current,
                            CategoryState.copy(state, null,
                            ProductFormState.copy(state.productForm, null, null, null, null, null, null, null, null, null, null, text, false, false,
                            null, 31743), null, null, null, null, null, null, false, false, false, null, null, null,
                            null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null, null, null,
                            null, false, false, 0, null, false, null, null, false, null, 0L, -3, 1023)));
                    return unit;
                }
            case 6:
                {
                    String text = (String) p1;
                    text.getClass();
                    // Kind 6 sets the supplier, 9 and 10 the category, 13 the subcategory, 14 the
                    // supplier filter, and every other kind the team name.
                    viewModel.setSupplier(text);
                    return unit;
                }
            case 7:
                {
                    Uri uri = (Uri) p1;
                    // A null Uri, or a load already under way, ends the call with no state change.
                    if (uri != null) {
                        // Ignore a new import while one is still in progress.
                        if (!((CategoryState) viewModel.uiState.getValue()).isLoading) {
                            // The state first receives a true flag and the resolved parsing-file
                            // string, and only then does LedgerImportWorker start on the Uri on
                            // the IO dispatcher.
                            Object current;
                            do {
                                current = viewModel.uiState.getValue();
                            } while (!viewModel.uiState.compareAndSet(current,
                                    CategoryState.copy((CategoryState) current, null, null, null, null, null, null, null, null, false, false,
                                    false, null, null, null, null, null, false, null, 0, 0, 0, null, null, null, null,
                                    null, false, null, null, null, null, false, true, 0,
                                    viewModel.resolveString(R.string.vm_import_parsing_file), false, null, null, false, null, 0L, -1, 1009)));
                            LaunchScope scope = ScopeProvider.getScope(viewModel);
                            CoroutineDispatcherHolder dispatcher = DispatcherDefaults.DEFAULT;
                            CoroutineLauncher.launch(scope, IoDispatcher2.dispatcher, null, new LedgerImportWorker(viewModel, uri, null, (byte) 0), 2);
                        }
                    }
                    return unit;
                }
            case 8:
                {
                    String text = (String) p1;
                    text.getClass();
                    ProductArchiveViewModel viewModel1 = this.viewModel;
                    MutableStateFlow uiState = viewModel1.uiState;
                    File file = viewModel1.pendingImportFile;
                    // Extraction starts only when a pending import file is set and still exists on
                    // disk; the text goes to ArchiveImportTask together with that file.
                    if (file != null && file.exists()) {
                        Object current;
                        do {
                            current = uiState.getValue();
                        } while (!uiState.compareAndSet(current,
                                CategoryState.copy((CategoryState) current, null, null, null, null, null, null, null, null, false, false, false,
                                null, null, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false,
                                null, null, null, null, false, true, 0, viewModel1.resolveString(R.string.vm_import_extracting), false,
                                null, null, false, null, 0L, -1, 993)));
                        LaunchScope scope = ScopeProvider.getScope(viewModel1);
                        CoroutineDispatcherHolder dispatcher = DispatcherDefaults.DEFAULT;
                        CoroutineLauncher.launch(scope, IoDispatcher2.dispatcher, null, new ArchiveImportTask(viewModel1, file, text, null, (byte) 4), 2);
                    } else {
                        // Without a usable file, the state is swapped for a copy with the flag
                        // false, and nothing is launched.
                        Object current2;
                        do {
                            current2 = uiState.getValue();
                        } while (!uiState.compareAndSet(current2,
                                CategoryState.copy((CategoryState) current2, null, null, null, null, null, null, null, null, false, false, false,
                                null, null, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false,
                                null, null, null, null, false, false, 0, null, false, null, null, false, null, 0L, -1,
                                1007)));
                    }
                    return unit;
                }
            case 9:
                {
                    String text = (String) p1;
                    text.getClass();
                    viewModel.setCategory(text);
                    return unit;
                }
            case 10:
                {
                    String text = (String) p1;
                    text.getClass();
                    viewModel.setCategory(text);
                    return unit;
                }
            case 11:
                {
                    String text = (String) p1;
                    text.getClass();
                    Object current;
                    CategoryState state;
                    do {
                        current = viewModel.uiState.getValue();
                        state = (CategoryState) current;
                    } while (!viewModel.uiState.compareAndSet(current,
                            CategoryState.copy(state, null,
                            ProductFormState.copy(state.productForm, null, null, null, null, null, null, text, null, null, null, null, false, false,
                            null, 32703), null, null, null, null, null, null, false, false, false, null, null, null,
                            null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null, null, null,
                            null, false, false, 0, null, false, null, null, false, null, 0L, -3, 1023)));
                    return unit;
                }
            case 12:
                {
                    String text = (String) p1;
                    text.getClass();
                    Object current;
                    CategoryState state;
                    do {
                        current = viewModel.uiState.getValue();
                        state = (CategoryState) current;
                    } while (!viewModel.uiState.compareAndSet(current,
                            CategoryState.copy(state, null,
                            ProductFormState.copy(state.productForm, null, null, null, null, text, null, null, null, null, null, null, false, false,
                            null, 16367), null, null, null, null, null, null, false, false, false, null, null, null,
                            null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null, null, null,
                            null, false, false, 0, null, false, null, null, false, null, 0L, -3, 1023)));
                    // clearPending runs only after the form update has been swapped in.
                    viewModel.clearPending();
                    return unit;
                }
            case 13:
                {
                    String text = (String) p1;
                    text.getClass();
                    viewModel.setSubCategory(text);
                    return unit;
                }
            case 14:
                {
                    String text = (String) p1;
                    text.getClass();
                    viewModel.setSupplierFilter(text);
                    return unit;
                }
            default:
                {
                    String text = (String) p1;
                    text.getClass();
                    viewModel.setTeamName(text);
                    return unit;
                }
        }
    }
}
