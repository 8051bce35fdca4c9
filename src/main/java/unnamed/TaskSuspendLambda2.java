/*
 * Runs one of nine coroutine bodies in a single SuspendLambda class, picked by stateKind.
 * Constructors keep up to three captured values in receiver, firstArg and secondArg. create copies
 * them into a fresh instance of the same kind, invoke calls create and then runs invokeSuspend
 * once with Unit, and invokeSuspend does the work for that kind. The bodies export batch records
 * to an Excel file, hand two pointer tasks to BuildersKt.d, show a first-launch hint, soft-delete
 * batches, import an archive, post sync errors to a view model's uiState, clear three holders, and
 * copy a time once a flag is armed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import com.example.hxhapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.poi.ss.usermodel.CellBase;
import org.apache.poi.xssf.streaming.SXSSFRow;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class TaskSuspendLambda2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kinds 0 to 7 have their own cases in create, invoke and invokeSuspend; any other value falls
     * to the default case, which create rebuilds as kind 8.
     */
    public final byte stateKind;
    public Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Used by kinds 0, 2, 5, 7 and 8, whose third captured value is not a String; the values go to
     * receiver, firstArg and secondArg in that order.
     */
    public TaskSuspendLambda2(Object receiver, Object firstArg, Object secondArg, Continuation completion, byte kind) {
        super(2, completion);
        this.stateKind = kind;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Overload resolution picks this constructor whenever the third argument is a String, as for
     * kinds 3 and 4. That String goes to firstArg and the second argument to secondArg, which is
     * why those bodies read their sync object or file from secondArg.
     */
    public TaskSuspendLambda2(Object receiver, Object secondArg, String firstArg, Continuation completion, byte kind) {
        super(2, completion);
        this.stateKind = kind;
        this.receiver = receiver;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    /**
     * Kind 1 leaves receiver null here; create fills it with the value it is given, and
     * invokeSuspend then uses that value as the CoroutineScope.
     */
    public TaskSuspendLambda2(PointerInputScope inputScope, InputHandler inputHandler, Continuation completion) {
        super(2, completion);
        this.stateKind = 1;
        this.firstArg = inputScope;
        this.secondArg = inputHandler;
    }

    /**
     * Kind 6 keeps the raw error text in firstArg, the view model in receiver and the result
     * callback in secondArg.
     */
    public TaskSuspendLambda2(String message, ProductArchiveViewModel viewModel, Function2 callback, Continuation completion) {
        super(2, completion);
        this.stateKind = 6;
        this.firstArg = message;
        this.receiver = viewModel;
        this.secondArg = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.stateKind) {
            case 0:
                return new TaskSuspendLambda2((Context) this.receiver, (String) this.firstArg, (List) this.secondArg, completion, (byte) 0);
            case 1: {
                TaskSuspendLambda2 lambda = new TaskSuspendLambda2(
                        (PointerInputScope) this.firstArg,
                        (InputHandler) this.secondArg,
                        completion);
                lambda.receiver = value;
                return lambda;
            }
            case 2:
                return new TaskSuspendLambda2((SharedPreferences) this.receiver, (MutableState) this.firstArg, (MutableState) this.secondArg, completion, (byte) 2);
            case 3:
                return new TaskSuspendLambda2((ArrayList) this.receiver, (RealTimeProductSync) this.secondArg, (String) this.firstArg, completion, (byte) 3);
            case 4:
                return new TaskSuspendLambda2((ProductArchiveViewModel) this.receiver, (File) this.secondArg, (String) this.firstArg, completion, (byte) 4);
            case 5:
                return new TaskSuspendLambda2((ProductArchiveViewModel) this.receiver, (Function2) this.firstArg, (Exception) this.secondArg, completion, (byte) 5);
            case 6:
                return new TaskSuspendLambda2((String) this.firstArg, (ProductArchiveViewModel) this.receiver, (Function2) this.secondArg, completion);
            case 7:
                return new TaskSuspendLambda2((StateHolder) this.receiver, (StateHolder) this.firstArg, (StateHolder) this.secondArg, completion, (byte) 7);
            default:
                // Any kind other than 0 to 7 is rebuilt here with the FlagHolder and
                // TimeOfDaySettings casts, as kind 8.
                return new TaskSuspendLambda2((FlagHolder) this.receiver, (TimeOfDaySettings) this.firstArg, (TimeOfDaySettings) this.secondArg, completion, (byte) 8);
        }
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        Object object;
        switch (this.stateKind) {
            case 0:
                object = create((CoroutineScope) receiver, (Continuation) continuation);
                return ((TaskSuspendLambda2) object).invokeSuspend(Unit.INSTANCE);
            case 1:
                object = create((CoroutineScope) receiver, (Continuation) continuation);
                return ((TaskSuspendLambda2) object).invokeSuspend(Unit.INSTANCE);
            case 2:
                object = create((CoroutineScope) receiver, (Continuation) continuation);
                ((TaskSuspendLambda2) object).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                object = create((CoroutineScope) receiver, (Continuation) continuation);
                ((TaskSuspendLambda2) object).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                object = create((CoroutineScope) receiver, (Continuation) continuation);
                ((TaskSuspendLambda2) object).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                object = create((CoroutineScope) receiver, (Continuation) continuation);
                ((TaskSuspendLambda2) object).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                object = create((CoroutineScope) receiver, (Continuation) continuation);
                ((TaskSuspendLambda2) object).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                // Kind 7 casts its receiver argument to Unit instead of CoroutineScope, so it must
                // be invoked with Unit or null.
                object = create((Unit) receiver, (Continuation) continuation);
                ((TaskSuspendLambda2) object).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                object = create((CoroutineScope) receiver, (Continuation) continuation);
                ((TaskSuspendLambda2) object).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.stateKind) {
            case 0: {
                // Writes the batch list to an Excel file; the outcome is wrapped in a Result.
                Context context = (Context) this.receiver;
                String batchNumber = (String) this.firstArg;
                List batches = (List) this.secondArg;
                // throwOnFailure rethrows if result holds a failure; every kind checks it before
                // doing its work.
                ResultKt.throwOnFailure(result);
                Object value;
                try {
                    // Internal files dir first; if it does not exist, the external Documents dir,
                    // and if that is null, the cache dir. Whichever is chosen is then created if
                    // missing.
                    File dir = context.getFilesDir();
                    if (!dir.exists()) {
                        dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                        if (dir == null) dir = context.getCacheDir();
                    }
                    if (!dir.exists()) dir.mkdirs();

                    String timestamp = new SimpleDateFormat("", Locale.CHINA).format(new Date());
                    // The name joins batchNumber and the formatted current time with an
                    // underscore.
                    String fileName = batchNumber + "_" + timestamp + "";
                    File file = new File(dir, fileName);
                    // value holds the File from here on, so a completed export returns it; any
                    // Exception below replaces it with a p66 built from that exception.
                    value = file;

                    // SXSSFWorkbook(100) keeps at most 100 rows in memory and flushes older ones
                    // to temporary files, which dispose in the finally block deletes.
                    SXSSFWorkbook workbook = new SXSSFWorkbook(100);
                    try {
                        SXSSFSheet sheet = workbook.createSheet("");
                        // Twelve header cells fill row 0, one for each of the columns 0 to 11
                        // written per record.
                        String[] headers = new String[]{
                                "", "",
                                "", "",
                                "", "",
                                "", "", "",
                                "", "",
                                ""
                        };
                        SXSSFRow headerRow = sheet.createRow(0);
                        for (int i = 0; i < headers.length; i++) {
                            headerRow.createCell(i).setCellValue(headers[i]);
                        }

                        // Data rows start at 1 under the header, one row per record in list order;
                        // an empty list gives a file with only the header.
                        int rowIndex = 1;
                        for (Object batch : batches) {
                            BatchRecord record = (BatchRecord) batch;
                            SXSSFRow row = sheet.createRow(rowIndex++);
                            CellBase col0 = row.createCell(0);
                            String val = record.getBatchNumber();
                            // Null text fields are written as empty strings.
                            col0.setCellValue(val != null ? val : "");
                            CellBase col1 = row.createCell(1);
                            val = record.getProductName();
                            col1.setCellValue(val != null ? val : "");
                            CellBase col2 = row.createCell(2);
                            val = record.getSpecification();
                            col2.setCellValue(val != null ? val : "");
                            CellBase col3 = row.createCell(3);
                            int quantity = record.getQuantity();
                            String unit = record.getUnit();
                            // Quantity and unit share a cell: 5 and kg give 5 kg, and a null unit
                            // gives 5 followed by a space.
                            col3.setCellValue(quantity + " " + (unit != null ? unit : ""));
                            CellBase col4 = row.createCell(4);
                            val = record.getSupplier();
                            col4.setCellValue(val != null ? val : "");
                            CellBase col5 = row.createCell(5);
                            val = record.getOperator();
                            col5.setCellValue(val != null ? val : "");
                            row.createCell(6).setCellValue(record.getCreatedAt());
                            CellBase col7 = row.createCell(7);
                            val = record.getCategory();
                            col7.setCellValue(val != null ? val : "");
                            CellBase col8 = row.createCell(8);
                            val = record.getLocation();
                            col8.setCellValue(val != null ? val : "");
                            CellBase col9 = row.createCell(9);
                            val = record.getRemark();
                            col9.setCellValue(val != null ? val : "");
                            CellBase col10 = row.createCell(10);
                            val = record.getStatusText();
                            col10.setCellValue(val != null ? val : "");
                            CellBase col11 = row.createCell(11);
                            col11.setCellValue(record.isChecked() ? "" : "");
                        }

                        FileOutputStream output = new FileOutputStream(file);
                        try {
                            workbook.write(output);
                        } catch (Throwable writeEx) {
                            CloseableKt.closeFinally(output, writeEx);
                            throw writeEx;
                        }
                        output.close();
                    } finally {
                        // The workbook is closed and disposed whether or not writing succeeded; a
                        // failure here is only logged, so it cannot replace the export's own
                        // outcome.
                        try {
                            workbook.close();
                            workbook.dispose();
                        } catch (Exception e2) {
                            Log.w("ExcelExportHelper", "关闭工作簿异常", e2);
                        }
                    }
                } catch (Exception e) {
                    // Any Exception from directory setup, sheet building or writing is logged and
                    // turned into a failed value instead of being thrown.
                    Log.e("ExcelExportHelper", "", e);
                    value = new p66(e);
                }
                return new Result(value);
            }

            case 1: {
                ResultKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) this.receiver;
                PointerInputScope inputScope = (PointerInputScope) this.firstArg;
                InputHandler inputHandler = (InputHandler) this.secondArg;
                // Both tasks share inputScope and inputHandler and go to BuildersKt.d with
                // CoroutineStart.UNDISPATCHED, kind 1 before kind 2; only the second call's return
                // value is passed back.
                PointerInputTask firstTask = new PointerInputTask(inputScope, inputHandler, null, (byte) 1);
                CoroutineStart start = CoroutineStart.UNDISPATCHED;
                BuildersKt.d(scope, null, start, firstTask, 1);
                return BuildersKt.d(
                        scope,
                        null,
                        start,
                        new PointerInputTask(inputScope, inputHandler, null, (byte) 2),
                        1);
            }

            case 2: {
                ResultKt.throwOnFailure(result);
                SharedPreferences prefs = (SharedPreferences) this.receiver;
                MutableState categoryState = (MutableState) this.firstArg;
                MutableState showFlag = (MutableState) this.secondArg;
                // The flag turns on only when is_first_launch is true (or absent, since the
                // default is true) and the category stats report zero items; otherwise it is left
                // as it was.
                if (prefs.getBoolean("is_first_launch", true)
                        && ((CategoryState) categoryState.getValue()).stats.itemCount == 0) {
                    showFlag.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ResultKt.throwOnFailure(result);
                Iterator it = ((ArrayList) this.receiver).iterator();
                while (it.hasNext()) {
                    BatchRecord record = (BatchRecord) it.next();

                    try {
                        RealTimeProductSync sync = (RealTimeProductSync) this.secondArg;
                        String operator = (String) this.firstArg;
                        // Records are handled one by one in list order, with the operator name
                        // from firstArg and true as the third argument.
                        sync.softDeleteBatch(record, operator, true);

                    } catch (Exception e3) {
                        // A failure on one record does not stop the remaining ones.
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ResultKt.throwOnFailure(result);
                ProductArchiveViewModel productArchiveViewModel = (ProductArchiveViewModel) this.receiver;
                File file = (File) this.secondArg;
                productArchiveViewModel.importArchive(file, (String) this.firstArg);
                return Unit.INSTANCE;
            }
            case 5: {
                ResultKt.throwOnFailure(result);
                ProductArchiveViewModel productArchiveViewModel = (ProductArchiveViewModel) this.receiver;
                MutableStateFlow uiState = productArchiveViewModel.uiState;
                Exception error = (Exception) this.secondArg;
                Object value;
                CategoryState state;
                // Compare-and-set loop: read uiState, build a copy carrying a new ErrorEvent, and
                // commit only if no other writer changed the value meanwhile; otherwise reread and
                // rebuild. Once it commits, the callback in firstArg gets false and the
                // exception's raw getMessage, which may be null.
                do {
                    value = uiState.getValue();
                    CategoryState current = (CategoryState) value;
                    String specificError = error.getLocalizedMessage();
                    // Without a localized message the text of vm_unknown_error is used, and either
                    // text is then formatted into vm_sync_error_fmt.
                    if (specificError == null) {
                        specificError = productArchiveViewModel.resolveString(R.string.vm_unknown_error);
                    }

                    String msg = productArchiveViewModel.resolveString(R.string.vm_sync_error_fmt, specificError);
                    state = CategoryState.copy(
                            current,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            false,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            0,
                            0,
                            0,
                            null,
                            null,
                            null,
                            null,
                            new ErrorEvent(msg),
                            false,
                            null,
                            null,
                            null,
                            null,
                            false,
                            false,
                            0,
                            null,
                            false,
                            null,
                            null,
                            false,
                            null,
                            0L,
                            -67110913, 1023);
                } while (!uiState.compareAndSet(value, state));

                ((Function2) this.firstArg).invoke(Boolean.FALSE, error.getMessage());
                return Unit.INSTANCE;
            }

            case 6: {
                ProductArchiveViewModel productArchiveViewModel = (ProductArchiveViewModel) this.receiver;
                ResultKt.throwOnFailure(result);
                String error = (String) this.firstArg;
                // A null error gives vm_err_no_server. Otherwise the bz6.o checks run in order and
                // the first hit wins. Three checks pick parse-not-configured, busy and
                // in-progress. Then CONNECTION_FAILED or connect gives vm_err_network,
                // OBJECT_NOT_FOUND gives vm_err_not_found, and timeout or timed out gives
                // vm_err_timeout. Anything else is formatted into vm_sync_failed_fmt.
                String userMsg = error == null ? productArchiveViewModel.resolveString(R.string.vm_err_no_server)
                        : bz6.o(error, "", false)
                        ? productArchiveViewModel.resolveString(R.string.vm_err_parse_not_configured)
                        : bz6.o(error, "", false)
                        ? productArchiveViewModel.resolveString(R.string.vm_err_busy)
                        : bz6.o(error, "", false)
                        ? productArchiveViewModel.resolveString(R.string.vm_err_in_progress)
                        : !bz6.o(error, "CONNECTION_FAILED", false)
                        && !bz6.o(error, "connect", false)
                        ? bz6.o(error, "OBJECT_NOT_FOUND", false)
                        ? productArchiveViewModel.resolveString(R.string.vm_err_not_found)
                        : !bz6.o(error, "timeout", false) && !bz6.o(error, "timed out", false)
                        ? productArchiveViewModel.resolveString(R.string.vm_sync_failed_fmt, error)
                        : productArchiveViewModel.resolveString(R.string.vm_err_timeout)
                        : productArchiveViewModel.resolveString(R.string.vm_err_network);
                MutableStateFlow uiState = productArchiveViewModel.uiState;

                Object value;
                Object updated;
                // Same compare-and-set loop as kind 5, with userMsg in the ErrorEvent; after it
                // commits, the callback in secondArg gets false and the original error text,
                // possibly null.
                do {
                    value = uiState.getValue();
                    updated = CategoryState.copy(
                            (CategoryState) value,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            false,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            0,
                            0,
                            0,
                            null,
                            null,
                            null,
                            null,
                            new ErrorEvent(userMsg),
                            false,
                            null,
                            null,
                            null,
                            null,
                            false,
                            false,
                            0,
                            null,
                            false,
                            null,
                            null,
                            false,
                            null,
                            0L,
                            -67110913, 1023);
                } while (!uiState.compareAndSet(value, updated));

                ((Function2) this.secondArg).invoke(
                        Boolean.FALSE,
                        error);
                return Unit.INSTANCE;
            }

            case 7:
                // After the failure check, all three holders are set to null.
                ResultKt.throwOnFailure(result);

                ((StateHolder) this.receiver).value = null;
                ((StateHolder) this.firstArg).value = null;
                ((StateHolder) this.secondArg).value = null;
                return Unit.INSTANCE;
            default: {
                TimeOfDaySettings entries = (TimeOfDaySettings) this.secondArg;
                TimeOfDaySettings target = (TimeOfDaySettings) this.firstArg;

                ResultKt.throwOnFailure(result);

                FlagHolder holder = (FlagHolder) this.receiver;
                Boolean previous = holder.value;
                Boolean enabled = Boolean.TRUE;
                // The time is only applied once the flag has already been set by an earlier run.
                if (Intrinsics.areEqual(previous, enabled)) {
                    target.setHour(entries.getHour());
                    target.setMinute(entries.getMinute());
                }

                // The flag becomes true on every run, so the first run only arms it and each later
                // run copies hour and minute from secondArg into firstArg.
                holder.value = enabled;
                return Unit.INSTANCE;
            }
        }
    }
}
