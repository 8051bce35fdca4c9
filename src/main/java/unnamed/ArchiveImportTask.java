/*
 * Coroutine body of a password-protected archive import: extracts the chosen archive with the
 * entered password, imports the workbook found in it and hands the outcome to the view model.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.R;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Arity 2 (scope and continuation) is passed to SuspendLambda; the fields are immutable, so each
 * run works on its own copy made by create.
 */
public final class ArchiveImportTask extends SuspendLambda implements BinaryCallback {
    public final byte variant;
    public final ProductArchiveViewModel viewModel;
    public final File archive;
    public final String password;

    public ArchiveImportTask(ProductArchiveViewModel viewModel, File archive, String password, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
        this.archive = archive;
        this.password = password;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every field, variant included, onto the new continuation, so each launch gets its
        // own state machine with the same archive and password.
        return new ArchiveImportTask(viewModel, archive, password, continuation, variant);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((ArchiveImportTask) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any file is touched.
        ResultKt.throwOnFailure(obj);
        Context context = viewModel.context;
        File workbook = null;
        ImportResult result;
        try {
            // A null result means the archive held no usable workbook, which is reported as a
            // format error instead of being parsed.
            workbook = SpreadsheetImporter.unzipToCache(context, archive, password);
            result = workbook == null
                    ? new ImportResult(false, 0, null, null, context.getString(R.string.util_imp_arc_file_format_error))
                    : SpreadsheetImporter.parseSpreadsheet(workbook, AppDatabase.getInstance(context).productDao(),
                            new ProgressListener(viewModel, (byte) 6));
        } catch (Exception e) {
            // An exception's own message is preferred; only a message-less exception falls back to
            // the format-error text.
            result = new ImportResult(false, 0, null, null, e.getMessage() != null ? e.getMessage()
                    : context.getString(R.string.util_imp_arc_file_format_error));
        } finally {
            // The extracted workbook is deleted whether parsing succeeded or threw; the chosen
            // archive itself is left alone.
            if (workbook != null && workbook.exists()) {
                workbook.delete();
            }
        }
        // parseSpreadsheet may return null, so handleImportResult never receives null.
        if (result == null) {
            result = new ImportResult(false, 0, null, null, context.getString(R.string.util_imp_arc_file_format_error));
        }
        // The pending state is cleared before the outcome is handed on, on success and failure
        // alike.
        viewModel.clearPending();
        viewModel.handleImportResult(result);
        return Unit.INSTANCE;
    }
}
