/*
 * Coroutine body for two spreadsheet imports started from ProductArchiveViewModel, chosen by
 * variant. Variant 0 copies the picked Uri to a temporary file, parses it into the product DAO and
 * passes the ImportResult to handleImportResult. Variant 1 imports ledger records. For that path,
 * .xlsx files go through a row reader with a full-workbook fallback, and other files go through a
 * POI workbook's first sheet. The result code and two logger lists then become a UI state update
 * or a posted message. The body has no suspension point, so invoke just builds a fresh instance
 * and runs it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class LedgerImportWorker extends SuspendLambda implements BinaryCallback {
    /**
     * Picks the path in create and invokeSuspend: 0 for the product archive, any other value for
     * the ledger import.
     */
    public final byte variant;
    public final ProductArchiveViewModel viewModel;
    public final Uri fileUri;

    public LedgerImportWorker(ProductArchiveViewModel viewModel, Uri fileUri, Continuation continuation, byte variant) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
        this.fileUri = fileUri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = variant;
        Uri uri = fileUri;
        ProductArchiveViewModel productArchiveViewModel = viewModel;

        if (i == 0) {
            return new LedgerImportWorker(productArchiveViewModel, uri, continuation, (byte) 0);
        }
        return new LedgerImportWorker(productArchiveViewModel, uri, continuation, (byte) 1);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((LedgerImportWorker) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = variant;
        Uri uri = fileUri;
        ProductArchiveViewModel productArchiveViewModel = viewModel;

        if (i == 0) {
            // Rethrows if the coroutine was resumed with a failure, before any file work starts.
            ResultKt.throwOnFailure(obj);
            Context context = productArchiveViewModel.context;
            ProgressListener progressListener = new ProgressListener(productArchiveViewModel, (byte) 6);
            // Starts as null so the finally block can tell whether the copy ever produced a file.
            File file = null;
            ImportResult importResult;
            try {
                file = ProductRecordsImporter.copyUriToTempFile(context, uri);
                importResult = SpreadsheetImporter.parseSpreadsheet(file, AppDatabase.getInstance(context).productDao(), progressListener);
            } catch (Exception e) {
                String message = e.getMessage() != null ? e.getMessage()
                        : context.getString(R.string.util_imp_arc_file_format_error);
                importResult = new ImportResult(false, 0, null, null, message);
            } finally {
                if (file != null && file.exists()) {
                    file.delete();
                }
            }
            // Reached after both success and failure, so the view model gets one result per run.
            productArchiveViewModel.handleImportResult(importResult);
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = productArchiveViewModel.uiState;
        Context context2 = productArchiveViewModel.context;
        ProgressListener progressListener = new ProgressListener(productArchiveViewModel, (byte) 7);
        // Two separate loggers collect entries during the import; their lists become the second
        // and third MacCalculator arguments.
        ImportLogger importLogger = new ImportLogger((byte) 1);
        ImportLogger importLogger2 = new ImportLogger((byte) 1);

        MacCalculator macCalculator;
        try {
            if (ProductRecordsImporter.isXlsxFile(context2, uri)) {
                File file = ProductRecordsImporter.copyUriToTempFile(context2, uri);
                int importResult;
                try {
                    try {
                        // The shared-string table is read from the file first and handed to the
                        // row reader along with the same file.
                        ArrayList sheetRows = ProductRecordsImporter.readSheetRows(ProductRecordsImporter.readSharedStrings(file), file);
                        importResult = ProductRecordsImporter.importRows(new SpreadsheetData(sheetRows), context2, importLogger, importLogger2, progressListener);
                    } catch (Exception e) {
                        Log.w("ProductRecordsImporter", "", e);
                        // Any exception from the row reader is logged and mapped to -2, so the
                        // fallback below still runs.
                        importResult = -2;
                    }
                    // The row reader failed or did not understand the layout: retry with the full workbook import
                    if (importResult == -2 || importResult == -3) {
                        // Cleared so entries from the failed first attempt are not reported
                        // alongside the fallback's own entries.
                        importLogger.entries.clear();
                        importLogger2.entries.clear();
                        importResult = ProductRecordsImporter.importExcelFile(file, context2, importLogger, importLogger2, progressListener);
                    }
                } finally {
                    // Runs after both attempts, whether they returned or threw; a failed delete is
                    // only logged, with the file path.
                    if (!file.delete()) {
                        Log.w("ProductRecordsImporter", "\u4e34\u65f6\u5bfc\u5165\u6587\u4ef6\u5220\u9664\u5931\u8d25: " + file.getAbsolutePath());
                    }
                }
                macCalculator = new MacCalculator(importResult, importLogger.toList(), importLogger2.toList());
            } else {
                // Non-.xlsx input is read straight from the content resolver and handed to POI's
                // WorkbookFactory, which detects the workbook format itself.
                InputStream inputStream = context2.getContentResolver().openInputStream(uri);
                if (inputStream == null) {
                    // A null stream gives -2, with the read-failure text as the only entry in the
                    // first list.
                    macCalculator = new MacCalculator(-2, Collections.singletonList(context2.getString(R.string.util_imp_rec_read_failed)), importLogger2.toList());
                } else {
                    // Try-with-resources closes the workbook and the stream even when importRows
                    // throws.
                    try (InputStream stream = inputStream; Workbook workbook = WorkbookFactory.create(stream)) {
                        Sheet sheetAt = workbook.getSheetAt(0);
                        // Only the first sheet is imported; if it is missing, the code is -1.
                        if (sheetAt == null) {
                            macCalculator = new MacCalculator(-1, importLogger.toList(), importLogger2.toList());
                        } else {
                            int i4 = ProductRecordsImporter.importRows(new PoiSheetReader(sheetAt), context2, importLogger, importLogger2, progressListener);
                            macCalculator = new MacCalculator(i4, importLogger.toList(), importLogger2.toList());
                        }
                    }
                }
            }
        } catch (Exception e4) {
            Log.e("ProductRecordsImporter", "Error importing data", e4);
            macCalculator = new MacCalculator(-2, importLogger.toList(), importLogger2.toList());
        }
        int resultCode = macCalculator.code;
        List warnings = (List) macCalculator.warnings;
        List errors = (List) macCalculator.errors;
        // Example: code 12 with 2 errors and no warnings gives the done text for 12, then the
        // failed-part text for 2, with no warning part.
        if (resultCode > 0) {
            StringBuilder sb = new StringBuilder(productArchiveViewModel.resolveString(R.string.vm_ledger_done_fmt, new Integer(resultCode)));
            if (!errors.isEmpty()) {
                Object[] errorArray = new Object[1];
                errorArray[0] = new Integer(errors.size());
                sb.append(productArchiveViewModel.resolveString(R.string.vm_ledger_failed_part_fmt, errorArray));
            }
            if (!warnings.isEmpty()) {
                Object[] warningArray = new Object[1];
                warningArray[0] = new Integer(warnings.size());
                sb.append(productArchiveViewModel.resolveString(R.string.vm_ledger_warn_part_fmt, warningArray));
            }
            String string = sb.toString();
            Object value;
            // Retry until the state update is applied to the latest value
            while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                    CategoryState.copy((CategoryState) value, null, null, null, null, null, null, null, null, false, false,
                    false, null, null, null, null, null, false, null, 0, 0, 0, null, null, null, null,
                    new SuccessEvent(string), false, null, null, null, null, false, false, 100, null, false, errors, warnings,
                    false, null, 0L, -67108865, 921))) {
            }
            // Products and batches are reloaded only on this success branch.
            productArchiveViewModel.refreshProducts(false);
            productArchiveViewModel.refreshBatches();
        } else if (0 == resultCode) {
            Object value;
            CategoryState categoryState;
            ErrorEvent errorEvent;
            // The error event is rebuilt on every retry, and the update stores the error list but,
            // unlike the success branch, no warnings.
            do {
                value = mutableStateFlow.getValue();
                categoryState = (CategoryState) value;
                errorEvent = new ErrorEvent(productArchiveViewModel.resolveString(R.string.vm_ledger_none));
            } while (!mutableStateFlow.compareAndSet(value,
                    CategoryState.copy(categoryState, null, null, null, null, null, null, null, null, false, false, false, null,
                    null, null, null, null, false, null, 0, 0, 0, null, null, null, null, errorEvent, false,
                    null, null, null, null, false, false, 0, null, false, errors, null, false, null, 0L,
                    -67108865, 989)));
        } else if (-1 == resultCode) {
            // -1 goes out through postMessage instead of a state update, so no error list is
            // stored.
            productArchiveViewModel.postMessage(new ErrorEvent(productArchiveViewModel.resolveString(R.string.vm_ledger_no_sheet)));
        } else if (-3 == resultCode) {
            // Same state update as the zero case, with the bad-format message instead. For .xlsx
            // input, -3 remains only when the fallback import also returned it.
            Object value;
            CategoryState categoryState;
            ErrorEvent errorEvent;
            do {
                value = mutableStateFlow.getValue();
                categoryState = (CategoryState) value;
                errorEvent = new ErrorEvent(productArchiveViewModel.resolveString(R.string.vm_ledger_bad_format));
            } while (!mutableStateFlow.compareAndSet(value,
                    CategoryState.copy(categoryState, null, null, null, null, null, null, null, null, false, false, false, null,
                    null, null, null, null, false, null, 0, 0, 0, null, null, null, null, errorEvent, false,
                    null, null, null, null, false, false, 0, null, false, errors, null, false, null, 0L,
                    -67108865, 989)));
        } else {
            // Covers -2 and every other negative code not matched above.
            ErrorEvent errorEvent = new ErrorEvent(productArchiveViewModel.resolveString(R.string.vm_ledger_failed_generic));
            productArchiveViewModel.postMessage(errorEvent);
        }
        return Unit.INSTANCE;
    }
}
