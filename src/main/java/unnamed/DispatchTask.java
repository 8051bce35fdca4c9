/*
 * Packs one callback into a single object: a kind byte plus three untyped slots (target, first,
 * second) that each implemented interface method casts to the types it needs before forwarding the
 * work. Methods with several behaviours (execute, get, getAsBoolean, write) switch on kind, and
 * the others ignore it. All fields are final and set only in the constructor. Whoever builds an
 * instance must fill the slots with the types the later-invoked method expects, or its cast throws
 * ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Size;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.example.hxhcheckapp.AppDatabase_Impl;
import com.example.hxhcheckapp.BatchHistoryActivity;
import com.example.hxhcheckapp.RetailShiftSummaryActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.PosixFileAttributes;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.io.file.DeleteOption;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.filefilter.PathVisitorFileFilter;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableBooleanSupplier;
import org.apache.poi.hssf.record.Record;
import org.apache.poi.hssf.record.aggregates.CustomViewSettingsRecordAggregate;
import org.apache.poi.hssf.record.aggregates.PageSettingsBlock;
import org.apache.poi.hssf.record.aggregates.RecordAggregate;
import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.crypt.binaryrc4.BinaryRC4EncryptionHeader;
import org.apache.poi.poifs.crypt.binaryrc4.BinaryRC4EncryptionVerifier;
import org.apache.poi.poifs.crypt.binaryrc4.BinaryRC4Encryptor;
import org.apache.poi.poifs.crypt.standard.EncryptionRecord;
import org.apache.poi.poifs.crypt.standard.StandardEncryptionHeader;
import org.apache.poi.poifs.crypt.standard.StandardEncryptionVerifier;
import org.apache.poi.poifs.crypt.standard.StandardEncryptor;
import org.apache.poi.util.LittleEndianByteArrayOutputStream;

public final class DispatchTask implements BackgroundTask2, EncryptionRecord, FailableBooleanSupplier, Functions.FailableRunnable, Functions.FailableSupplier, FutureResolver, RecordAggregate.RecordVisitor, IOFunction, IOSupplier, StreamTransformListener, ErrorHandler2, BackgroundAction2 {
    /**
     * Picks the branch in the switching methods; execute handles 0, 12, 14, 15 and 16, and any
     * other value takes its batch-export default.
     */
    public final byte kind;
    /**
     * The object a callback acts on or forwards to, such as a fragment, activity, preview handler
     * or function; first and second carry its two extra values.
     */
    public final Object target;
    public final Object first;
    public final Object second;

    public DispatchTask(Object target, Object first, Object second, byte kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /**
     * Puts the exception's message into both the payments and the items failure strings via
     * fragment.getString, so one failure shows on both text views.
     */
    @Override
    public void showLoadError(Exception e) {
        PriceQueryFragment fragment = ((PriceQueryFragment) this.target);
        TextView paymentsTextView = (TextView) this.first;
        TextView itemsTextView = (TextView) this.second;
        // Reading the static field initializes the fragment class.
        DecimalFormat format = PriceQueryFragment.priceFormat;
        paymentsTextView.setText(fragment.getString(com.example.hxhapp.R.string.check_order_payments_load_failed, e.getMessage()));
        itemsTextView.setText(fragment.getString(com.example.hxhapp.R.string.check_order_items_load_failed, e.getMessage()));
    }

    /**
     * Changes the stored specification of a known barcode only. Nothing is written when the
     * barcode is unknown or the value already matches, and Objects.equals treats two nulls as a
     * match. The write goes through DatabaseTransaction.perform as DaoCall kind 10 on the dao's own database.
     */
    @Override
    public void applyUpdate() {
        BarcodeCheckFragment fragment = ((BarcodeCheckFragment) this.target);
        String barcode = (String) this.first;
        String specification = (String) this.second;
        ScannedProduct item = fragment.barcodeDao.findByBarcode(barcode);
        if (item != null) {
            if (!Objects.equals(item.specification, specification)) {
                item.specification = specification;
                ByteHolder barcodeDao = fragment.barcodeDao;
                DatabaseTransaction.perform(barcodeDao.database, false, true, new DaoCall(barcodeDao, item, (byte) 10));
            }
        }
    }

    /**
     * Forwards to PathUtils.b with target as link options, first as delete options, second as the
     * path and the argument as its POSIX attributes.
     */
    @Override
    public Object apply(Object obj) throws IOException {
        return PathUtils.deleteFile((Path) this.second, (LinkOption[]) this.target, (DeleteOption[]) this.first);
    }

    /**
     * The result type depends on kind: Boolean for 0 and 12, LayoutConfig for 14, ShiftSummaryData
     * for 15, a message String for 16, and the exported File otherwise, so callers must cast to
     * match.
     */
    @Override
    public Object execute() throws IOException {
        switch (this.kind) {
            // Kind 0 writes the rows to a timestamped file in the given directory and opens a
            // share chooser for it.
            case 0:
                BatchHistoryActivity activity = (BatchHistoryActivity) this.target;
                File file = (File) this.first;
                ArrayList rows = (ArrayList) this.second;
                // Reading the static field initializes the activity class.
                int i = BatchHistoryActivity.defaultFlag;
                try {
                    String extension = ExportFiles.extensionOf(activity.exportMode);
                    // The pattern gives 15 characters, eight date digits, an underscore and six
                    // time digits, so two exports only get different names when they are at least
                    // a second apart.
                    String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                    String fileName = "盘点商品数据_" + timestamp + extension;
                    final File outputFile = new File(file, fileName);
                    ExportFiles.writeRows(rows, activity.columns, outputFile, activity.exportMode);
                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", outputFile);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType(ExportFiles.mimeTypeOf(activity.exportMode));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Putting the same URI in ClipData lets the read grant apply to it when the
                    // chooser passes the intent on.
                    shareIntent.setClipData(ClipData.newRawUri(null, uri));
                    // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION.
                    shareIntent.addFlags(1);
                    activity.startActivity(Intent.createChooser(shareIntent, activity.getString(com.example.hxhapp.R.string.check_action_choose_app)));
                    // True only means the chooser was started. An IOException while writing goes
                    // to the catch and returns false before anything is shared.
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            // Kind 12 turns a LayoutConfig, such as the one kind 14 returns, into a workbook and
            // copies it to the URI in second.
            case 12:
                PriceQueryFragment fragment = (PriceQueryFragment) this.target;
                LayoutConfig data = (LayoutConfig) this.first;
                Uri uri2 = (Uri) this.second;
                DecimalFormat exportFormat = PriceQueryFragment.priceFormat;
                // The workbook is staged in a fixed-name file in the cache directory of
                // fragment.requireContext() and then streamed to the destination.
                final File tempFile = new File(fragment.requireContext().getCacheDir(), "retail_export.xlsx");
                XlsxExporter.export(tempFile, data.slotCount, data.minValue, data.maxValue, data.step, data.columns, data.rows, data.labels, data.values, data.colors);
                // Both streams close when the try ends, even if the copy throws, and the
                // IOException then leaves execute.
                try (OutputStream outputStream = fragment.requireContext().getContentResolver().openOutputStream(uri2); FileInputStream inputStream = new FileInputStream(tempFile);) {
                    byte[] buffer = new byte[4096];
                    // Copies in 4096-byte chunks until read reports no data. A 10000-byte file
                    // takes reads of 4096, 4096 and 1808 bytes, and then -1 ends the loop.
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                }
                // This point is reached only after the copy finished, so the staged file is
                // removed once its bytes are at the destination.
                if (tempFile.exists()) {
                    tempFile.delete();
                }
                return true;
            // Kind 14 collects totals for the time range. The field names do not match their
            // contents: slotCount holds the order count, minValue the amount sum, maxValue the
            // item count, step the quantity sum, columns the discount sum and rows the refund sum.
            case 14:
                PriceQueryFragment pQFrag = (PriceQueryFragment) this.target;
                String startTime = (String) this.first;
                String endTime = (String) this.second;
                DecimalFormat queryFormat = PriceQueryFragment.priceFormat;
                LayoutConfig config = new LayoutConfig();
                config.labels = new ArrayList();
                config.values = new ArrayList();
                config.colors = new ArrayList();
                config.slotCount = pQFrag.retailRecordDao.countOrders(startTime, endTime);
                config.minValue = pQFrag.retailRecordDao.sumAmount(startTime, endTime);
                config.maxValue = pQFrag.statusDao.countItems(startTime, endTime);
                config.step = pQFrag.statusDao.sumQuantity(startTime, endTime);
                config.columns = pQFrag.retailRecordDao.sumDiscount(startTime, endTime);
                config.rows = pQFrag.retailRecordDao.sumRefund(startTime, endTime);
                // RangeQuery kinds 10, 9 and 8 select three list queries over the same range. Kind
                // 10 runs on statusDao's database, and kinds 9 and 8 run on paymentDao's.
                config.labels = (List) DatabaseTransaction.perform((AppDatabase_Impl) pQFrag.statusDao.database, true, false, new RangeQuery((byte) 10, startTime, endTime));
                config.values = (List) DatabaseTransaction.perform((AppDatabase_Impl) pQFrag.paymentDao.database, true, false, new RangeQuery((byte) 9, startTime, endTime));
                config.colors = (List) DatabaseTransaction.perform((AppDatabase_Impl) pQFrag.paymentDao.database, true, false, new RangeQuery((byte) 8, startTime, endTime));
                return config;
            // Kind 15 gathers the same six totals and the kind 10 and 9 lists as kind 14, stored
            // under descriptive ShiftSummaryData names and without the kind 8 list.
            case 15:
                RetailShiftSummaryActivity shiftActivity = (RetailShiftSummaryActivity) this.target;
                String start = (String) this.first;
                String end = (String) this.second;
                DecimalFormat summaryFormat = RetailShiftSummaryActivity.PRICE_FORMAT;
                ShiftSummaryData summary = new ShiftSummaryData();
                summary.orderCount = shiftActivity.shiftDao.countOrders(start, end);
                summary.amountTotal = shiftActivity.shiftDao.sumAmount(start, end);
                summary.itemCount = shiftActivity.productDao.countItems(start, end);
                summary.quantityTotal = shiftActivity.productDao.sumQuantity(start, end);
                summary.discountTotal = shiftActivity.shiftDao.sumDiscount(start, end);
                summary.refundTotal = shiftActivity.shiftDao.sumRefund(start, end);
                summary.itemRows = (List) DatabaseTransaction.perform((AppDatabase_Impl) shiftActivity.productDao.database, true, false, new RangeQuery((byte) 10, start, end));
                summary.paymentRows = (List) DatabaseTransaction.perform((AppDatabase_Impl) shiftActivity.paymentDao.database, true, false, new RangeQuery((byte) 9, start, end));
                return summary;
            // Kind 16 saves one scanned stocktake record. It inserts the record when no row has
            // its barcode; otherwise it folds it into the existing rows. Either way it returns a
            // message for the user.
            case 16:
                BarcodeCheckFragment fragment1 = (BarcodeCheckFragment) this.target;
                StocktakeRecord rawRecord = (StocktakeRecord) this.first;
                Context appContext = (Context) this.second;
                ByteHolder barcodeDao = fragment1.barcodeDao;
                String lookupBarcode = rawRecord.barcode;
                // catalogMissing is set when barcodeDao has no product for the barcode, whether or not
                // stocktake rows for it exist.
                rawRecord.catalogMissing = barcodeDao.findByBarcode(lookupBarcode) == null;
                rawRecord.saveTime = DateFormats.timestampFormat.format(LocalDateTime.now());
                List<StocktakeRecord> duplicates = (List) DatabaseTransaction.perform((AppDatabase_Impl) fragment1.productDao.database, true, false, new BarcodeQuery(lookupBarcode, (byte) 16));
                // Both a null and an empty result from BarcodeQuery kind 16 lead to a plain insert
                // as StocktakeWrite kind 2.
                if (duplicates == null || duplicates.isEmpty()) {
                    BatchDao insertDao = fragment1.productDao;
                    DatabaseTransaction.perform((AppDatabase_Impl) insertDao.database, false, true, new StocktakeWrite(insertDao, rawRecord, (byte) 2));
                    return appContext.getString(com.example.hxhapp.R.string.check_save_added, rawRecord.productName, String.valueOf(rawRecord.quantity));
                } else {
                    SettingsStore.prepare(appContext);
                    // Only the exact value "overwrite" turns accumulation off. A missing setting
                    // reads as "add" and gives accumulate = true, and so does any other value.
                    boolean accumulate = !"overwrite".equals(SettingsStore.preferences(appContext).getString("check_quantity_save_mode", "add"));
                    ArrayList<StocktakeRecord> sorted = new ArrayList<>(duplicates);
                    sorted.add(rawRecord);
                    StocktakeRecord merged = RecordMerger.merge(sorted, accumulate);
                    BatchDao mergeDao = fragment1.productDao;
                    // The merged record is written with kind 0 first. Then each existing row whose
                    // id differs from merged.id is written with kind 1, so a row sharing merged's
                    // id is skipped.
                    DatabaseTransaction.perform((AppDatabase_Impl) mergeDao.database, false, true, new StocktakeWrite(mergeDao, merged, (byte) 0));
                    for (StocktakeRecord duplicate : duplicates) {
                        if (duplicate.id != merged.id) {
                            BatchDao deleteDao = fragment1.productDao;
                            DatabaseTransaction.perform((AppDatabase_Impl) deleteDao.database, false, true, new StocktakeWrite(deleteDao, duplicate, (byte) 1));
                        }
                    }
                    return appContext.getString(com.example.hxhapp.R.string.check_save_updated, merged.productName, String.valueOf(merged.quantity));
                }
            // The default kind clears earlier exports of the same format from the directory,
            // writes a fresh file and returns it.
            default:
                CheckBatchesFragment batchesFrag = (CheckBatchesFragment) this.target;
                File exportDir = (File) this.first;
                List exportRows = (List) this.second;
                String formatExtension = ExportFiles.extensionOf(batchesFrag.exportMode);
                // For an extension ".csv" the pattern is the prefix, then .*, then \.csv, so files
                // of other formats are left alone.
                CheckBatchesFragment.deleteFilesMatching(exportDir, "盘点商品数据.*" + formatExtension.replace(".", "\\."));
                String name = "盘点商品数据_" + DateFormats.fileNameFormat.format(LocalDateTime.now()) + formatExtension;
                File exportFile = new File(exportDir, name);
                ExportFiles.writeRows(exportRows, batchesFrag.columns, exportFile, batchesFrag.exportMode);
                return exportFile;
        }
    }

    /** The BackgroundTask2 entry: runs execute. */
    @Override
    public Object call() throws Exception {
        return execute();
    }

    /**
     * Copies the new transform, the surface resolution and the front-camera flag into
     * previewView.d, then sets previewView.e, and only after that calls previewView.a().
     */
    @Override
    public void applyStreamState(StreamTransformInfo transformationInfo) {
        PreviewSurfaceHandler handler = (PreviewSurfaceHandler) this.target;
        CameraHandle cameraInternal = (CameraHandle) this.first;
        PreviewSurfaceRequest surfaceRequest = (PreviewSurfaceRequest) this.second;
        PreviewView previewView = (PreviewView) handler.previewView;
        Objects.toString(transformationInfo);
        final int lensFacing = cameraInternal.cameraInfo().lensFacing();
        // Lens facing value 0 is what this code counts as a front camera.
        final boolean frontCamera = lensFacing == 0;
        PreviewTransformState transformState = previewView.d;
        Size size = surfaceRequest.size;
        transformState.getClass();
        Objects.toString(transformationInfo);
        Objects.toString(size);
        transformState.cropRect = transformationInfo.cropRect;
        final int rotationDegrees = transformationInfo.rotationDegrees;
        transformState.rotationDegrees = rotationDegrees;
        final int targetRotation = transformationInfo.targetRotation;
        transformState.targetRotation = targetRotation;
        transformState.resolution = size;
        transformState.frontCamera = frontCamera;
        transformState.hasCameraTransform = transformationInfo.hasCameraTransform;
        transformState.sensorToBufferTransform = transformationInfo.sensorToBufferTransform;
        // previewView.e ends true when targetRotation is -1. Otherwise it is true only when
        // backend b is a SurfaceViewBackend, so a null backend gives false.
        if (targetRotation != -1) {
            PreviewBackend backend = previewView.b;
            if (backend != null && (backend instanceof SurfaceViewBackend)) {
                previewView.e = true;
            } else {
                previewView.e = false;
            }
        } else {
            previewView.e = true;
        }
        previewView.a();
    }

    /**
     * Kind 4 calls Functions.p with target as the bi-function and first and second as its
     * arguments. Any other kind calls PathVisitorFileFilter.a with a path and its attributes.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 4:
                return Functions.apply((Functions.FailableBiFunction) this.target, this.first, this.second);
            default:
                return ((PathVisitorFileFilter) this.target).accept((Path) this.first, (BasicFileAttributes) this.second);
        }
    }

    /**
     * Kind 2 passes the two values to Failable.k and any other kind to Functions.d, each with
     * target as the bi-predicate.
     */
    @Override
    public boolean getAsBoolean() {
        switch (this.kind) {
            case 2:
                return Failable.test((FailableBiPredicate) this.target, this.first, this.second);
            default:
                return Functions.test((Functions.FailableBiPredicate) this.target, this.first, this.second);
        }
    }

    /**
     * Links a future completer to a coroutine launch. The job found under JOB_KEY gets a
     * CancelCall kind 4, registered as a cancellation listener that runs on DirectRunner. Then
     * block, wrapped with the completer in CompleterBlock kind 14, is launched with the given
     * start mode in a scope built from the same context.
     */
    @Override
    public Object startJob(FutureCompleter completer) {
        CoroutineEnv coroutineContext = (CoroutineEnv) this.target;
        StartMode start = (StartMode) this.first;
        SuspendBody block = (SuspendBody) this.second;
        JobHandle job = (JobHandle) coroutineContext.getElement(JobKeys.JOB_KEY);
        completer.addCancellationListener(new CancelCall(job, (byte) 4), DirectRunner.INSTANCE);
        return Launchers.launch(CoroutineScopes.scopeOf(coroutineContext), null, start, new CompleterBlock(block, completer, null, (byte) 14), 1);
    }

    @Override
    public void run() {
        Functions.accept((Functions.FailableBiConsumer) this.target, this.first, this.second);
    }

    /**
     * Runs once per visited record and passes it, with the block, the map and the custom view
     * aggregate, to PageSettingsBlock.a.
     */
    @Override
    public void visitRecord(Record record) {
        LibraryInternals.call(PageSettingsBlock.class, this.target, "lambda$positionRecords$0", (HashMap) this.first, (CustomViewSettingsRecordAggregate) this.second, record);
    }

    /**
     * Kind 1 writes through BinaryRC4Encryptor.b with the RC4 header and verifier; any other kind
     * uses StandardEncryptor.b with the standard ones.
     */
    @Override
    public void write(LittleEndianByteArrayOutputStream littleEndianByteArrayOutputStream) {
        switch (this.kind) {
            case 1:
                LibraryInternals.call(BinaryRC4Encryptor.class, null, "lambda$createEncryptionInfoEntry$0", (EncryptionInfo) this.target, (BinaryRC4EncryptionHeader) this.first, (BinaryRC4EncryptionVerifier) this.second, littleEndianByteArrayOutputStream);
                return;
            default:
                LibraryInternals.call(StandardEncryptor.class, null, "lambda$createEncryptionInfoEntry$0", (EncryptionInfo) this.target, (StandardEncryptionHeader) this.first, (StandardEncryptionVerifier) this.second, littleEndianByteArrayOutputStream);
                return;
        }
    }

    /**
     * Detaches observer from the preview: it clears previewView.g if g still holds observer,
     * cancels its pending future and removes it from the camera's state observable.
     */
    public void releaseSession() {
        PreviewSurfaceHandler handler = (PreviewSurfaceHandler) this.target;
        StreamStateWatcher observer = (StreamStateWatcher) this.first;
        CameraHandle camera = (CameraHandle) this.second;
        AtomicReference activeObserver = ((PreviewView) handler.previewView).g;
        // Clears the active observer only while it is still this one.
        do {
            if (activeObserver.compareAndSet(observer, null)) {
                observer.updateState(StreamStatus.IDLE);
                break;
            }
        } while (activeObserver.get() == observer);
        Future pending = observer.pendingFuture;
        if (pending != null) {
            // cancel(false) does not interrupt a running task. Clearing the field makes a repeated
            // release skip this step.
            pending.cancel(false);
            observer.pendingFuture = null;
        }
        // Removal runs whether or not g still held this observer.
        camera.stateObservable().removeObserver(observer);
    }

}
