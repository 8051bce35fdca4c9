/*
 * Wraps one captured target object and answers many unrelated callback interfaces by casting that
 * target to the type each method needs. Methods that serve several captures branch on the kind
 * code, and any code the switch does not name falls to the default branch. Most methods pass the
 * call straight to the target or to a library method reached by name. The larger ones build a
 * no-argument instance, measure the age of the latest stocktake record, apply window insets, and
 * run camera shutdown. In that shutdown, one adapter of kind 6 is created to store the completer
 * for the registry's deinit future.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.example.hxhapp.EventLogActivity;
import com.example.hxhcheckapp.AppDatabase_Impl;
import com.example.hxhcheckapp.BatchHistoryActivity;
import com.example.hxhcheckapp.MainActivityWithNav;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.text.ParseException;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.function.IntPredicate;

import org.apache.commons.collections4.bloomfilter.BitMapExtractor;
import org.apache.commons.collections4.bloomfilter.CellExtractor;
import org.apache.commons.collections4.bloomfilter.IndexExtractor;
import org.apache.commons.compress.compressors.lz4.BlockLZ4CompressorOutputStream;
import org.apache.commons.compress.compressors.lz4.FramedLZ4CompressorInputStream;
import org.apache.commons.compress.compressors.lz77support.AbstractLZ77CompressorInputStream;
import org.apache.commons.compress.compressors.lz77support.LZ77Compressor;
import org.apache.commons.compress.compressors.snappy.FramedSnappyCompressorInputStream;
import org.apache.commons.compress.utils.ByteUtils;
import org.apache.commons.io.filefilter.MagicNumberFileFilter;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOPredicate;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.lang3.Functions;
import org.apache.poi.hssf.record.Record;
import org.apache.poi.hssf.record.aggregates.RecordAggregate;
import org.apache.poi.poifs.crypt.ChunkedCipherOutputStream;
import org.apache.poi.poifs.filesystem.POIFSWriterEvent;
import org.apache.poi.poifs.filesystem.POIFSWriterListener;
import org.apache.poi.xssf.streaming.DeferredSXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**
 * Holds one captured object and implements many small callback interfaces on it;
 * {@link #kind} selects the behaviour where one method serves several captures.
 */
public final class MultiTypeAdapter implements CompleterResolver, ByteUtils.ByteSupplier, ResultCallback,
        AsyncTransform, LZ77Compressor.Callback, InstanceFactory, CellExtractor.CellPredicate, POIFSWriterListener,
        Runnable, ClickHandler, IOSupplier,
        Functions.FailableSupplier, IOPredicate, IOTriFunction, EventDispatcher, IndexExtractor,
        RecordAggregate.RecordVisitor, ActionHook, ResultProvider, BackgroundTask2 {
    /**
     * Codes seen in the switches: 10 in create, 27 in applyIo, 5 in handleView, 15 in get, 1 and
     * 16 in getAsByte, 0 and 6 in attachCompleter, and 19 in test.
     */
    public final byte kind;
    public final Object target;


    /**
     * The target's real type must match the interface method later invoked; otherwise that method
     * fails with ClassCastException.
     */
    public MultiTypeAdapter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only the first argument reaches the IntPredicate; the second is ignored.
     */
    @Override
    public final boolean test(int i, int i1) {
        return ((IntPredicate) this.target).test(i);
    }

    /**
     * Casts whatever the FutureProducer returns to AsyncResult, so the producer must return one.
     */
    @Override
    public final AsyncResult apply(Object obj) {
        return (AsyncResult) ((FutureProducer) this.target).invoke(obj);
    }

    /**
     * Reads into the given buffer at the given offset and length, and returns the boxed byte
     * count, or -1 at end of stream.
     */
    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) throws IOException {
        return ((InputStream) this.target).read((byte[]) obj, ((Integer) obj2).intValue(), ((Integer) obj3).intValue());
    }

    /**
     * Kind 10 treats the target as a Constructor to call with no arguments; every other kind
     * treats it as a Class and hands it to the shared InstanceAllocator.
     */
    @Override
    public final Object create() {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 10: {
                Constructor constructor = (Constructor) obj;
                Object instance = null;
                try {
                    // Instantiation failures become a RuntimeException that names the constructor;
                    // for invocation failures, the cause thrown by the constructor itself is
                    // passed to Failures.raise.
                    instance = constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionDescriber.describe(constructor)
                            + "' with no args", e);
                } catch (InvocationTargetException e) {
                    Failures.raise("Failed to invoke constructor '" + ReflectionDescriber.describe(constructor)
                            + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    // The fetched recordSupport value is not used by this branch.
                    RecordSupport recordSupport = ReflectionDescriber.recordSupport;
                    Failures.raise("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e);
                }
                return instance;
            }
            default: {
                Class type = (Class) obj;
                try {
                    // Any exception from the allocator is wrapped in a RuntimeException that names
                    // the class.
                    return InstanceAllocator.instance.allocate(type);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + type
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                            e);
                }
            }
        }
    }

    /**
     * Splits the insets given by getInsets(519). The top inset goes to the captured view as top
     * padding, and the left, right and bottom insets go to the view receiving the insets. Insets
     * are returned unchanged, so the views below them also receive them.
     */
    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat windowInsets) {
        View topView = (View) this.target;
        String[] labels = EventLogActivity.LABELS;
        InsetsRect insets = windowInsets.values.getInsets(519);
        topView.setPadding(0, insets.top, 0, 0);
        view.setPadding(insets.left, 0, insets.right, insets.bottom);
        return windowInsets;
    }

    /**
     * Unwraps the activity held by the SessionManager2 target. It then passes two ActivityCallback
     * objects to BackgroundExecutor, one with code 0 and one with code 1.
     */
    @Override
    public final void run() {
        BatchHistoryActivity batchHistoryActivity = (BatchHistoryActivity) ((SessionManager2) this.target).target;
        int i = BatchHistoryActivity.defaultFlag;
        BackgroundExecutor.execute(new ActivityCallback(batchHistoryActivity, (byte) 0), new ActivityCallback(batchHistoryActivity, (byte) 1), null);
    }

    /**
     * Passes each compressed block to a private handler in the LZ4 block output stream, called by
     * name through LibraryInternals.
     */
    @Override
    public final void accept(LZ77Compressor.Block block) {
        LibraryInternals.call(BlockLZ4CompressorOutputStream.class, this.target, "lambda$new$0", block);
    }

    /**
     * Kind 27 runs a ProductBatchUpdate on the argument. Every other kind runs the magic-number
     * file filter's internal check on a RandomAccessFile.
     */
    public final Object applyIo(Object obj) {
        byte b = this.kind;
        Object obj2 = this.target;
        switch (b) {
            case 27:
                return (Void) ((ProductBatchUpdate) obj2).invoke(obj);
            default:
                return LibraryInternals.call(MagicNumberFileFilter.class, obj2, "lambda$accept$0", (RandomAccessFile) obj);
        }
    }

    /**
     * Loads the latest stocktake record inside a database transaction started with the flags true
     * and false. It returns how many whole days old the record is, but only when that exceeds 30
     * days; otherwise it returns null.
     */
    @Override
    public final Object call() {
        BatchDao batchDao = (BatchDao) this.target;
        int i = MainActivityWithNav.DEFAULT_FLAG;
        StocktakeRecord stocktakeRecord = (StocktakeRecord) DatabaseTransaction.perform((AppDatabase_Impl) batchDao.database, true, false, new ExportState((byte) 2));
        if (stocktakeRecord != null) {
            String str = stocktakeRecord.saveTime;
            if (str != null && !str.isEmpty()) {
                try {
                    Date date = DateFormats.parse(stocktakeRecord.saveTime);
                    // whole days elapsed since the stored date
                    long time = (new Date().getTime() - date.getTime()) / 86400000;
                    // Worked example: a record saved 45 days ago gives 45 days and returns 45. A
                    // record saved exactly 30 days ago gives 30, which is not above 30, so the
                    // method returns null. A missing record, an empty save time or a
                    // ParseException also end in null.
                    if (time > 30) {
                        return Long.valueOf(time);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        ((ConfigAction) ((MutableValue) this.target).getValue()).invoke(obj);
    }

    /**
     * Kind 5 clicks the bottom sheet drag handle. Other kinds close the given drawer, with
     * animation, if it is open and its lock mode is not 2. The method returns true only when it
     * closes the drawer.
     */
    public final boolean handleView(View view) {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 5:
                return ((BottomSheetDragHandleView) obj).performClick();
            default:
                DrawerLayout drawerLayout = (DrawerLayout) obj;
                if (drawerLayout.isDrawerOpen(view)) {
                    if (drawerLayout.getDrawerLockMode(view) != 2) {
                        drawerLayout.closeDrawer(view, true);
                        return true;
                    }
                }
                return false;
        }
    }

    /**
     * Kind 15 opens the URL's stream, and other kinds call the FailableCallable. Any throwable,
     * including checked IOException, leaves through rethrow unchanged.
     */
    @Override
    public final Object get() {
        try {
            byte b2 = this.kind;
            Object obj = this.target;
            switch (b2) {
                case 15:
                    return ((URL) obj).openStream();
                default:
                    return ((Functions.FailableCallable) obj).call();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Each kind reads one byte from a different decompressor stream's readOneByte by name: 1 for
     * LZ77, 16 for framed LZ4, and all others for framed Snappy.
     */
    @Override
    public final int getAsByte() throws IOException {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 1:
                return (Integer) LibraryInternals.call(AbstractLZ77CompressorInputStream.class, obj, "readOneByte");
            case 16:
                return (Integer) LibraryInternals.call(FramedLZ4CompressorInputStream.class, obj, "readOneByte");
            default:
                return (Integer) LibraryInternals.call(FramedSnappyCompressorInputStream.class, obj, "readOneByte");
        }
    }

    /**
     * Builds a fresh index view of the bit map on each call and passes the predicate through to
     * it.
     */
    @Override
    public final boolean processIndices(IntPredicate t) {
        return IndexExtractor.fromBitMapExtractor((BitMapExtractor) this.target).processIndices(t);
    }

    /**
     * Passes the writer event to the cipher stream's own handler, called by name.
     */
    @Override
    public final void processPOIFSWriterEvent(POIFSWriterEvent poifsWriterEvent) {
        LibraryInternals.call(ChunkedCipherOutputStream.class, this.target, "processPOIFSWriterEvent", poifsWriterEvent);
    }

    @Override
    public final void dispatch(DispatchEvent event) {
        ((EventDispatcher) this.target).dispatch(event);
    }

    /**
     * Stores or arranges completion of a future completer, and returns a debug label for it. Kind
     * 0 hooks the completer to a coroutine Job's completion. Kind 6 stores it on a CameraRegistry.
     * Other kinds run the CameraController2 shutdown, which completes the completer once all
     * cameras are released.
     */
    @Override
    public final Object attachCompleter(FutureCompleter completer) {
        byte b2 = this.kind;
        Object obj = this.target;
        switch (b2) {
            case 0:
                ((kotlinx.coroutines.Job) obj).invokeOnCompletion((kotlin.jvm.functions.Function1) new Callback2(completer, (byte) 19));
                return "Job.asListenableFuture";
            // The completer is stored under the registry lock, so the release steps below, which
            // take the same lock, see it or a later value.
            case 6:
                CameraRegistry registry = (CameraRegistry) obj;
                synchronized (registry.lock) {
                    registry.deinitCompleter = completer;
                }
                return "CameraRepository-deinit";
            default:
                CameraController2 cameraController2 = (CameraController2) obj;
                // Shutdown order: stop the session tracker, tear down rotation monitoring, release
                // cameras, then complete the caller's completer.
                cameraController2.sessionTracker.shutdown();
                // Checks for initialization first, so that shutdown does not create a rotation
                // monitor only to release it.
                if (cameraController2.rotationMonitor.isInitialized()) {
                    RotationMonitor monitor = (RotationMonitor) cameraController2.rotationMonitor.getValue();
                    // Under the monitor lock, every listener is marked inactive and then removed,
                    // so a listener still holding its entry sees that it is stopped.
                    synchronized (monitor.lock) {
                        monitor.released = true;
                        for (RotationListenerEntry entry : (Collection<RotationListenerEntry>) monitor.listeners.values()) {
                            entry.active.set(false);
                        }
                        monitor.listeners.clear();
                        HandlerThread handlerThread = monitor.thread;
                        DisplayRotationListener displayRotationListener = monitor.sensorListener;
                        Handler handler = monitor.handler;
                        if (handler != null) {
                            // Teardown of the sensor listener and handler thread is posted to the
                            // monitor's own handler. The fields are cleared right after, so the
                            // monitor keeps no references to them.
                            handler.post(new OrientationTeardown(displayRotationListener, handlerThread, (byte) 0));
                        }
                        monitor.thread = null;
                        monitor.handler = null;
                        monitor.sensorListener = null;
                        // A lastRotation of -1 means no rotation is recorded after teardown.
                        monitor.lastRotation = -1;
                    }
                }
                CameraRegistry cameraRegistry = cameraController2.cameraRegistry;
                AsyncResult deinitFuture;
                synchronized (cameraRegistry.lock) {
                    // With no cameras, the pending deinit future is reused if one exists;
                    // otherwise an already-finished empty result is used.
                    if (cameraRegistry.cameras.isEmpty()) {
                        deinitFuture = cameraRegistry.deinitFuture;
                        if (deinitFuture == null) {
                            deinitFuture = ImmediateResults.EMPTY;
                        }
                    } else {
                        deinitFuture = cameraRegistry.deinitFuture;
                        // On the first shutdown with cameras, a kind 6 adapter creates the deinit
                        // future and stores its completer in the registry. Later shutdowns reuse
                        // the same future.
                        if (deinitFuture == null) {
                            deinitFuture = FutureBridge.adapt(new MultiTypeAdapter(cameraRegistry, (byte) 6));
                            cameraRegistry.deinitFuture = deinitFuture;
                        }
                        // Cameras move to the releasing set before release starts. Each release
                        // gets a listener, run on the direct executor, built from the registry and
                        // that camera.
                        cameraRegistry.releasing.addAll(cameraRegistry.cameras.values());
                        for (ReleasableCamera camera : (Collection<ReleasableCamera>) cameraRegistry.cameras.values()) {
                            camera.release().addListener(new TaskRunnable3(cameraRegistry, camera, (byte) 8), InlineExecutors.direct());
                        }
                        // Clearing the map under the lock means a second shutdown takes the
                        // no-cameras branch.
                        cameraRegistry.cameras.clear();
                    }
                }
                // Whether the future was reused, is empty or was just created, the caller's
                // completer is passed to a listener on it that runs on the controller's executor.
                deinitFuture.addListener(new TaskRunnable3(cameraController2, completer, (byte) 10), cameraController2.executor);
                return "CameraX shutdownInternal";
        }
    }

    /**
     * Kind 19 negates the wrapped IOPredicate. Other kinds compare the target with the argument
     * through Objects.equals, which also matches two nulls.
     */
    @Override
    public final boolean test(Object obj) throws IOException {
        byte b2 = this.kind;
        Object obj2 = this.target;
        switch (b2) {
            case 19:
                return !((IOPredicate) obj2).test(obj);
            default:
                return java.util.Objects.equals(obj2, obj);
        }
    }

    @Override
    public final void visitRecord(Record record) {
        ((List) this.target).add(record);
    }

    public final void writeSheetData(OutputStream outputStream) throws IOException {
        ((DeferredSXSSFSheet) this.target).writeRows(outputStream);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // At the call site T is inferred as an unchecked type, so a checked throwable passes the
        // compiler's checks and is thrown as it is. The RuntimeException return type exists only
        // so callers can write throw rethrow(th).
        throw (T) th;
    }
}
