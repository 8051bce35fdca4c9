/*
 * Runs one of many small deferred actions chosen by a kind byte. The constructor only stores the
 * target, the argument and the kind. run() switches on the kind, casts both objects to the types
 * that branch expects and performs a single step. The branches cover callback forwarding, UI
 * refreshes and messages, camera start-up and throttled auto-zoom for the scanner screens, and
 * longer work such as record syncing, a daily cleanup and a spreadsheet download and import.
 * Several branches read or write fields on their target, such as throttle timestamps and flags,
 * and some pass results on by posting another runnable through runOnUiThread or a main Handler. A
 * kind paired with objects of other types fails with ClassCastException only when run() executes,
 * not at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.VibrationEffect;
import android.util.Log;
import android.widget.Toast;

import androidx.camera.core.ZoomState;
import androidx.core.content.FileProvider;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.AppDatabase_Impl;
import com.example.hxhapp.BarcodeScannerActivity;
import com.example.hxhapp.ProductBatchRoundDiffActivity;
import com.example.hxhapp.ProductBatchRoundListActivity;
import com.example.hxhapp.ProductDetailActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.SmartBarcodeScannerActivity;
import com.example.hxhapp.SmartQRCodeScannerActivity;
import com.example.hxhapp.parse.ParseManager;
import com.example.hxhapp.parse.ProductBatchParse;
import com.example.hxhcheckapp.SplashScreenActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.io.input.ReadAheadInputStream;

/**
 * Runs one of several posted actions; {@code kind} selects which one and how
 * {@code target} and {@code argument} are interpreted.
 */
public final class DispatchTaskRunnable implements Runnable {
    /**
     * Selects the branch of run(); every value not matched by cases 0 to 28, including negative
     * bytes, falls through to the default branch.
     */
    public final byte kind;
    /**
     * The object the action works on; its expected type depends entirely on kind and is only
     * checked by the cast inside run().
     */
    public final Object target;
    /**
     * Per-kind payload such as an exception, a file, a list or a string; it is cast inside run()
     * the same way as target.
     */
    public final Object argument;

    /**
     * Arguments come in the order target, argument, kind, while the fields are declared kind
     * first; callers must keep this order because both objects are untyped and no mismatch is
     * caught here.
     */
    public DispatchTaskRunnable(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Every case ends with its own return, so no case falls through into the next one.
        switch (kind) {
            case 0: {
                WorkProcessor processor = (WorkProcessor) target;
                WorkId workGeneration = (WorkId) argument;
                ArrayList<CompletionListener> copied;
                // The listener list is copied while the processor lock is held, and the callbacks
                // run after the lock is released. A listener that adds or removes listeners
                // therefore never changes the list being iterated, and no callback runs under the
                // lock.
                synchronized (processor.lock) {
                    copied = new ArrayList<>(processor.listeners);
                }
                for (CompletionListener listener : copied) {
                    // Every listener gets the same generation, always with false as the second
                    // argument.
                    listener.onExecuted(workGeneration, false);
                }
                return;
            }
            case 1: {
                ProductBatchRoundDiffActivity activity = (ProductBatchRoundDiffActivity) target;
                File outputFile = (File) argument;
                Uri uri = FileProvider.getUriForFile(
                        activity,
                        activity.getPackageName() + ".provider",
                        outputFile
                );
                // The share intent carries the URI from the previous step as EXTRA_STREAM with the
                // spreadsheet MIME type. The read-grant flag lets the receiving app open that URI
                // without holding its own storage permission.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Wrapping the intent in a chooser shows the app picker each time instead of using
                // a remembered default.
                activity.startActivity(Intent.createChooser(
                        intent,
                        activity.getString(R.string.diff_share_chooser_title)
                ));
                return;
            }
            // Reports a failed export, inserting the exception's message into the localized text.
            case 2: {
                ProductBatchRoundDiffActivity activity = (ProductBatchRoundDiffActivity) target;
                Exception error = (Exception) argument;
                SnackbarHelper.showShort(
                        activity,
                        activity.getString(R.string.diff_export_failed, error.getMessage())
                );
                return;
            }
            case 3: {
                ProductBatchRoundListActivity activity = (ProductBatchRoundListActivity) target;
                ArrayList<ArchiveRecord> list = (ArrayList<ArchiveRecord>) argument;
                // The adapter is cleared before the new list is added, so the list replaces the
                // rounds on screen instead of being appended; an empty list leaves the adapter
                // empty.
                activity.roundAdapter.clear();
                activity.roundAdapter.addAll(list);
                activity.roundAdapter.notifyDataSetChanged();
                return;
            }
            case 4: {
                ProductBatchRoundListActivity activity = (ProductBatchRoundListActivity) target;
                ArchiveRecord round = (ArchiveRecord) argument;
                SnackbarHelper.showShort(
                        activity,
                        activity.getString(R.string.round_list_archived, round.title)
                );
                // After the archive message, a RoundArchiveAction of kind 0 is queued on the
                // activity's executor, so that work runs later and not on this call stack.
                activity.executor.execute(new RoundArchiveAction(activity, (byte) 0));
                return;
            }
            // Cases 5 to 7 pass one stage of a save flow to the same SaveCallback: the validation
            // result, the saved item, or a failure message.
            case 5: {
                SaveCallback callback = (SaveCallback) target;
                ValidationResult result = (ValidationResult) argument;
                callback.onValidated(result);
                return;
            }
            case 6: {
                SaveCallback callback = (SaveCallback) target;
                ProductItem item = (ProductItem) argument;
                callback.onSaved(item);
                return;
            }
            case 7: {
                SaveCallback callback = (SaveCallback) target;
                String message = (String) argument;
                callback.onFailed(message);
                return;
            }
            case 8: {
                ProductDetailActivity activity = (ProductDetailActivity) target;
                Exception error = (Exception) argument;
                SnackbarHelper.showShort(
                        activity,
                        activity.getString(R.string.common_delete_failed, error.getMessage())
                );
                return;
            }
            case 9: {
                ProductsFragment fragment = (ProductsFragment) target;
                Runnable task = (Runnable) argument;
                List<String> categories;
                try {
                    // Any exception from the DAO is swallowed and treated as "no categories", so
                    // the UI step below still runs, with an empty list.
                    categories = fragment.productDao.loadAll();
                } catch (Exception e) {
                    categories = new ArrayList<>();
                }
                ArrayList<String> cleanCategories = new ArrayList<>();
                // A null DAO result, null entries and blank or whitespace-only names are all
                // dropped; for example ["Food", " ", null] becomes ["Food"].
                if (categories != null) {
                    for (String category : categories) {
                        if (category != null && !category.trim().isEmpty()) {
                            cleanCategories.add(category);
                        }
                    }
                }
                final List<String> finalCategories = cleanCategories;
                final Runnable finalTask = task;
                Activity activity = fragment.getActivity();
                // When f() gives null or a finishing activity, categoriesRequested is reset so a
                // later request can start again, and no UI update is posted.
                if (activity == null || activity.isFinishing()) {
                    fragment.categoriesRequested = false;
                    return;
                }
                // The cleaned list and the original task are handed back in a SyncTask of kind 9
                // that runs on that activity's UI thread.
                activity.runOnUiThread(new SyncTask(fragment, finalCategories, finalTask, (byte) 9));
                return;
            }
            // Reads ahead from the stream into the byte array.
            case 10: {
                ReadAheadInputStream stream = (ReadAheadInputStream) target;
                byte[] data = (byte[]) argument;
                try {
                    stream.read(data);
                } catch (IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
                return;
            }
            // Merges remote batch records into the local store one at a time. A failure on one
            // record is logged, so the rest of the list is still processed.
            case 11: {
                RealTimeDataSync dataSync = (RealTimeDataSync) target;
                List<ProductBatchParse> batchParseList = (List<ProductBatchParse>) argument;
                Context appContext = dataSync.context;
                ZipFileRepository batchDao = AppDatabase.getInstance(appContext).getProductBatchDao();
                for (ProductBatchParse batchParse : batchParseList) {
                    try {
                        // The lookup passes the remote object id as the key to getItemByName.
                        BatchRecord existing = batchDao.getItemByName(batchParse.getObjectId());
                        // A record with no local match is converted, inserted, and announced to
                        // CallbackRegistry with code 1.
                        if (existing == null) {
                            BatchRecord batch = batchParse.toLocal();
                            batchDao.insert(batch);
                            CallbackRegistry.getInstance(appContext).dispatch(batch, 1);
                        } else {
                            BatchRecord remoteBatch = batchParse.toLocal();
                            // When a local record exists, nothing is written or dispatched unless
                            // isChanged reports a difference between the stored and remote
                            // versions.
                            if (RealTimeDataSync.isChanged(existing, remoteBatch)) {
                                // The remote copy takes the existing local id before the DAO call,
                                // so the call targets the stored row rather than a new one; the
                                // dispatch that follows uses code 2.
                                remoteBatch.setLocalId(existing.getLocalId());
                                batchDao.update(remoteBatch);
                                CallbackRegistry.getInstance(appContext).dispatch(remoteBatch, 2);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("RealTimeDataSync", "sync failed for " + batchParse.getObjectId(), e);
                    }
                }
                return;
            }
            // Passes the loaded typeface to its callback unchanged.
            case 12: {
                TypefaceCallback callback = (TypefaceCallback) target;
                Typeface typeface = (Typeface) argument;
                callback.onTypefaceLoaded(typeface);
                return;
            }
            case 13: {
                BarcodeCheckFragment fragment = (BarcodeCheckFragment) target;
                String query = (String) argument;
                // Queries shorter than three characters start no search. For example, "ab" is
                // ignored, while "abc" submits a pair of SearchRunnable jobs of kinds 2 and 3,
                // with null as the third argument.
                if (query.length() >= 3) {
                    BackgroundExecutor.execute(
                            new SearchRunnable(fragment, query, (byte) 2),
                            new SearchRunnable(fragment, query, (byte) 3),
                            null
                    );
                }
                return;
            }
            // Delivers the payload to the consumer stored on the holder.
            case 14: {
                ConsumerHolder holder = (ConsumerHolder) target;
                ConsumerPayload payload = (ConsumerPayload) argument;
                holder.consumer.accept(payload);
                return;
            }
            case 15: {
                SmartBarcodeScannerActivity activity = (SmartBarcodeScannerActivity) target;
                Future future = (Future) argument;
                try {
                    // future.get() waits for the camera provider. Any failure there or in
                    // startCamera falls back to BarcodeScannerActivity, started for a result with
                    // request code 3102 so its reply can be matched.
                    activity.cameraProvider = (CameraProvider) future.get();
                    activity.startCamera();
                } catch (Exception e) {
                    SnackbarHelper.showShort(
                            activity,
                            activity.getString(R.string.barcode_scan_fallback_after_start_fail)
                    );
                    activity.startActivityForResult(
                            new Intent(activity, BarcodeScannerActivity.class),
                            3102
                    );
                }
                return;
            }
            case 16: {
                SmartBarcodeScannerActivity activity = (SmartBarcodeScannerActivity) target;
                RectInfo info = (RectInfo) argument;
                RectF bounds = info.bounds;
                // The candidate rectangle is drawn and focused on before any zoom check, so both
                // happen even when a later guard returns early.
                activity.overlayView.setCandidateRect(bounds);
                activity.focusAt(bounds.centerX(), bounds.centerY(), false);
                // No zoom is attempted without a camera or with an empty candidate box.
                if (activity.camera == null || bounds.isEmpty()) {
                    return;
                }
                RectF frame = activity.overlayView.getFrameRect();
                if (frame.isEmpty()) {
                    return;
                }
                // The longer side of the box is compared with the matching side of the frame, and
                // the frame side is floored at 1 so the division can never be by zero. For
                // example, a 150x300 box in a frame 900 high gives 300 / 900 = 0.33, which is
                // below 0.58, so zooming continues.
                boolean portraitBox = bounds.height() > bounds.width();
                float boxSize = portraitBox ? bounds.height() : bounds.width();
                float frameSize = Math.max(
                        1f,
                        portraitBox ? frame.height() : frame.width()
                );
                // Only zoom in while the candidate is still small relative to the frame
                if (boxSize / frameSize >= 0.58f) {
                    return;
                }
                // A null zoom state skips this frame without touching the throttle timestamp.
                ZoomState zoomState = (ZoomState) ((CameraInfo) activity.camera.getCameraInfo())
                        .delegate.getZoomState().getValue();
                if (zoomState == null) {
                    return;
                }
                long now = System.currentTimeMillis();
                // Zoom steps are throttled to one per 900 ms. The timestamp is stored only after
                // the earlier guards pass, so rejected frames do not push the window forward.
                if (now - activity.pendingTimestamp < 900) {
                    return;
                }
                activity.pendingTimestamp = now;
                float current = zoomState.getZoomRatio();
                // The ceiling is the camera's maximum capped at 4x, so steps stop at 4 even on
                // cameras that allow more.
                float maxZoom = Math.min(activity.getMaxZoom(), 4f);
                if (current >= maxZoom) {
                    return;
                }
                // Each step multiplies the ratio by 1.18 and clips it at the ceiling. Starting
                // from 1.0 the targets go 1.18, 1.39, 1.64; from 3.6 with a 4.0 cap the next
                // target is 4.0.
                float target = Math.min(maxZoom, current * 1.18f);
                ((CameraControlImpl) activity.camera.getCameraControl()).setZoomRatio(target);
                // Marks a zoom request as outstanding. The hint shows the target with one decimal,
                // formatted with Locale.CHINA so the decimal separator is a period on any device
                // locale.
                activity.zoomPending = true;
                activity.hintView.setText(
                        activity.getString(
                                R.string.scan_hint_auto_zoom,
                                String.format(Locale.CHINA, "%.1f", target)
                        )
                );
                return;
            }
            case 17: {
                SmartBarcodeScannerActivity activity = (SmartBarcodeScannerActivity) target;
                ScanResult result = (ScanResult) argument;
                // Results arriving while resultShown is true are dropped, so a result already on
                // screen is not replaced.
                if (!activity.resultShown) {
                    activity.showResult(result, 0);
                }
                return;
            }
            // Same start-up as kind 15 for the other scanner class, but on failure it shows a
            // Toast and calls fallbackToLegacyScanner instead of starting an activity for a
            // result.
            case 18: {
                com.example.hxhcheckapp.SmartBarcodeScannerActivity activity =
                        (com.example.hxhcheckapp.SmartBarcodeScannerActivity) target;
                Future future = (Future) argument;
                try {
                    activity.cameraProvider = (CameraProvider) future.get();
                    activity.startCamera();
                } catch (Exception e) {
                    Toast.makeText(
                            activity,
                            activity.getString(R.string.check_camera_fail_legacy),
                            Toast.LENGTH_SHORT
                    ).show();
                    activity.fallbackToLegacyScanner();
                }
                return;
            }
            // Mirrors kind 16 for the second scanner class with the same 0.58 ratio, 900 ms
            // throttle, 4x ceiling and 1.18 step. It stores the time in lastCaptureTime and sets
            // no pending flag.
            case 19: {
                com.example.hxhcheckapp.SmartBarcodeScannerActivity activity =
                        (com.example.hxhcheckapp.SmartBarcodeScannerActivity) target;
                RectInfo info = (RectInfo) argument;
                RectF bounds = info.bounds;
                activity.overlayView.setCandidateRect(bounds);
                activity.focusAt(bounds.centerX(), bounds.centerY(), false);
                if (activity.camera == null || bounds.isEmpty()) {
                    return;
                }
                RectF frame = activity.overlayView.getFrameRect();
                if (frame.isEmpty()) {
                    return;
                }
                boolean portraitBox = bounds.height() > bounds.width();
                float boxSize = portraitBox ? bounds.height() : bounds.width();
                float frameSize = Math.max(
                        1f,
                        portraitBox ? frame.height() : frame.width()
                );
                if (boxSize / frameSize >= 0.58f) {
                    return;
                }
                ZoomState zoomState = (ZoomState) ((CameraInfo) activity.camera.getCameraInfo())
                        .delegate.getZoomState().getValue();
                if (zoomState == null) {
                    return;
                }
                long now = System.currentTimeMillis();
                if (now - activity.lastCaptureTime < 900) {
                    return;
                }
                activity.lastCaptureTime = now;
                float current = zoomState.getZoomRatio();
                float maxZoom = Math.min(activity.getMaxZoomRatio(), 4f);
                if (current >= maxZoom) {
                    return;
                }
                float target = Math.min(maxZoom, current * 1.18f);
                ((CameraControlImpl) activity.camera.getCameraControl()).setZoomRatio(target);
                // Here the raw float target goes straight into the resource string, so the
                // resource's own format specifier decides the precision shown.
                activity.hintText.setText(
                        activity.getString(R.string.check_scanner_auto_zoom, target)
                );
                return;
            }
            // A decoded code triggers a 120 ms one-shot vibration when a vibrator exists. The same
            // content is then returned under both the qrContent and barcode extras, so callers
            // reading either key get it, and the activity finishes with RESULT_OK.
            case 20: {
                SmartQRCodeScannerActivity activity = (SmartQRCodeScannerActivity) target;
                String content = (String) argument;
                if (activity.vibrator != null && activity.vibrator.hasVibrator()) {
                    activity.vibrator.vibrate(
                            VibrationEffect.createOneShot(120, VibrationEffect.DEFAULT_AMPLITUDE)
                    );
                }
                Intent result = new Intent();
                result.putExtra("qrContent", content);
                result.putExtra("barcode", content);
                activity.setResult(Activity.RESULT_OK, result);
                activity.finish();
                return;
            }
            // If the camera cannot start, the QR screen finishes with RESULT_CANCELED and no data,
            // so the caller sees a cancellation rather than a fallback scanner.
            case 21: {
                SmartQRCodeScannerActivity activity = (SmartQRCodeScannerActivity) target;
                Future future = (Future) argument;
                try {
                    activity.cameraProvider = (CameraProvider) future.get();
                    activity.startCamera();
                } catch (Exception e) {
                    SnackbarHelper.showShort(
                            activity,
                            activity.getString(R.string.qr_scan_camera_start_failed)
                    );
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                }
                return;
            }
            // The QR variant compares only the box width with the frame width and uses looser
            // numbers: a 0.42 threshold, an 850 ms throttle and a 1.16 step. For example, a box
            // 300 wide in a frame 800 wide gives 0.375 and steps the zoom from 2.0 to 2.32.
            case 22: {
                SmartQRCodeScannerActivity activity = (SmartQRCodeScannerActivity) target;
                RectInfo candidate = (RectInfo) argument;
                RectF bounds = candidate.bounds;
                activity.overlayView.setCandidateRect(bounds);
                activity.focusAt(bounds.centerX(), bounds.centerY(), false);
                if (activity.camera == null || bounds.isEmpty()) {
                    return;
                }
                RectF frame = activity.overlayView.getFrameRect();
                if (frame.isEmpty()) {
                    return;
                }
                float ratio = bounds.width() / Math.max(1f, frame.width());
                if (ratio >= 0.42f) {
                    return;
                }
                ZoomState zoomState = (ZoomState) ((CameraInfo) activity.camera.getCameraInfo())
                        .delegate.getZoomState().getValue();
                if (zoomState == null) {
                    return;
                }
                long now = System.currentTimeMillis();
                if (now - activity.lastAnalysisTime < 850) {
                    return;
                }
                activity.lastAnalysisTime = now;
                float current = zoomState.getZoomRatio();
                float maxZoom = Math.min(activity.getMaxZoom(), 4f);
                if (current >= maxZoom) {
                    return;
                }
                float target = Math.min(maxZoom, current * 1.16f);
                ((CameraControlImpl) activity.camera.getCameraControl()).setZoomRatio(target);
                activity.hintView.setText(
                        activity.getString(
                                R.string.scan_hint_auto_zoom,
                                String.format(Locale.CHINA, "%.1f", target)
                        )
                );
                return;
            }
            case 23: {
                SoftDeleteCleaner cleaner = (SoftDeleteCleaner) target;
                CleanupTarget callback = (CleanupTarget) argument;
                SharedPreferences sp = cleaner.prefs;
                try {
                    // A missing timestamp reads as 0, so the first run with no saved time always
                    // performs the cleanup.
                    long last = sp.getLong("last_soft_delete_cleanup_time", 0L);
                    long now = System.currentTimeMillis();
                    // Run the cleanup at most once a day
                    if (now - last < 86400000L) {
                        // Inside the one-day window the callback still fires, with a count of 0,
                        // so callers get a reply on this path too.
                        callback.onCleaned(0);
                        return;
                    }
                    int count = cleaner.cleanupExpired();
                    // The timestamp is written only after cleanupExpired returns. If
                    // cleanupExpired throws, the catch logs the error, the callback is not called,
                    // and the next run tries again because no time was saved.
                    sp.edit().putLong("last_soft_delete_cleanup_time", System.currentTimeMillis()).apply();
                    callback.onCleaned(count);
                } catch (Exception e) {
                    Log.e("SoftDeleteCleanup", "清理软删除商品时出错", e);
                    e.getMessage();
                }
                return;
            }
            case 24: {
                // Downloads the product spreadsheet into the cache and imports it
                SplashScreenActivity splashActivity = (SplashScreenActivity) target;
                Context appContext = (Context) argument;
                // The spreadsheet is saved under a fixed name in the cache directory, so each run
                // overwrites the previous download.
                File targetFile = new File(
                        appContext.getCacheDir(),
                        "HXHcommodity.xls"
                );
                try {
                    // Timeouts are 15 seconds to connect, 60 seconds to read, and a write timeout
                    // of 15.
                    ClientBuilder builder = new ClientBuilder();
                    builder.setConnectTimeout(15L, TimeUnit.SECONDS);
                    builder.readTimeout = TimeUtil.checkDuration(60L, TimeUnit.SECONDS);
                    builder.setWriteTimeout(15L);
                    ProtocolDefaults client = new ProtocolDefaults(builder);
                    // The request builder is a RawRecord of kind 4 pointed at the activity's
                    // downloadUrl. It is then wrapped into a request and a call that is executed
                    // right here.
                    RawRecord requestBuilder = new RawRecord((byte) 4);
                    requestBuilder.setUrl(splashActivity.downloadUrl);
                    HttpRequest request = new HttpRequest(requestBuilder);
                    HttpCall call = new HttpCall(client, request, false);
                    // The try-with-resources closes the response on every path out of this block,
                    // including when the copy or the parse fails.
                    try (HttpResponse response = call.execute()) {
                        SizedStreamSource responseBody = response.body;
                        // An unsuccessful response or a missing body posts the failure message and
                        // skips both the download and the import.
                        if (!response.successful || responseBody == null) {
                            SplashScreenActivity.postStatus(
                                    appContext,
                                    appContext.getString(R.string.check_splash_download_failed)
                            );
                        } else {
                            // When totalSize is 0 or negative, the loop still writes the whole
                            // file but posts no per-chunk progress.
                            long totalSize = responseBody.size();
                            long downloadedSize = 0L;
                            String message = splashActivity.getString(
                                    R.string.check_splash_downloading
                            );
                            // A first progress message at 0 is posted before any byte is read.
                            splashActivity.mainHandler.post(
                                    new ActionRunnable3(splashActivity, message, 0, (byte) 8)
                            );
                            try (InputStream inputStream = new BufferedInputStream(
                                    responseBody.openStream()
                            );
                                 FileOutputStream outputStream = new FileOutputStream(targetFile);
                                 BufferedOutputStream bufferedOutput = new BufferedOutputStream(
                                         outputStream
                                 )) {
                                // Copies the body in 64 KB chunks, counting the bytes so each
                                // chunk can report progress.
                                byte[] buffer = new byte[65536];
                                int read;
                                while ((read = inputStream.read(buffer)) != -1) {
                                    bufferedOutput.write(buffer, 0, read);
                                    downloadedSize += read;
                                    if (totalSize > 0L) {
                                        // The percentage is computed in long before narrowing to
                                        // int, so large files cannot overflow. For example,
                                        // 5,242,880 of 10,485,760 bytes gives 50, which becomes
                                        // 25, with 5120 KB in the text.
                                        int progress = (int) (downloadedSize * 100L / totalSize);
                                        // The download covers the first half of the progress bar
                                        int percent = progress / 2;
                                        String text = splashActivity.getString(
                                                R.string.check_splash_download_kb,
                                                downloadedSize / 1024L
                                        );
                                        splashActivity.mainHandler.post(
                                                new ActionRunnable3(
                                                        splashActivity,
                                                        text,
                                                        percent,
                                                        (byte) 8
                                                )
                                        );
                                    }
                                }
                                // The flush and the close at the end of this block both happen
                                // before the file is reopened below, so the parser reads the
                                // complete download.
                                bufferedOutput.flush();
                            }
                            // Parse errors are caught separately from network errors, so a bad
                            // file posts the parse-skipped message instead of the timeout one.
                            try {
                                try (InputStream excelInput = new FileInputStream(
                                        targetFile.getAbsolutePath()
                                )) {
                                    // The parser gets the application context, the file stream and
                                    // an ActionAdapter of kind 12 bound to the activity.
                                    ExcelParser.parse(
                                            appContext,
                                            excelInput,
                                            new ActionAdapter(splashActivity, (byte) 12)
                                    );
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                SplashScreenActivity.postStatus(
                                        appContext,
                                        appContext.getString(R.string.check_splash_parse_skipped)
                                );
                            }
                        }
                    }
                } catch (IOException e) {
                    // Any IOException from the client, the response or the file copy lands here
                    // and is reported with the network-timeout message, whatever its actual cause.
                    e.printStackTrace();
                    SplashScreenActivity.postStatus(
                            appContext,
                            appContext.getString(R.string.check_splash_network_timeout)
                    );
                } finally {
                    // The download executor is shut down on every path, whether the download
                    // succeeded or failed.
                    splashActivity.downloadExecutor.shutdown();
                    // downloadStarted guards the finish step, so FinishSplashRunnable is posted at
                    // most once per started download; the flag is cleared before posting.
                    if (splashActivity.downloadStarted) {
                        splashActivity.downloadStarted = false;
                        splashActivity.mainHandler.post(
                                new FinishSplashRunnable(splashActivity, (byte) 1)
                        );
                    }
                }
                return;
            }
            // Loads an active list and an archived list, filters both by category, groups the
            // active records by status, and posts everything to the UI thread.
            case 25: {
                CategoryFilterView filterView = (CategoryFilterView) target;
                String category = (String) argument;
                List<BatchRecord> snapshot = filterView.dataSource.loadAll();
                // The second list comes from DbQueries.perform on the same database, with a
                // ByteTagHolder of kind 25.
                List<BatchRecord> archivedSnapshot = (List<BatchRecord>) DatabaseTransaction.perform(
                        (AppDatabase_Impl) filterView.dataSource.database,
                        true,
                        false,
                        new ByteTagHolder((byte) 25)
                );
                List<BatchRecord> active;
                List<BatchRecord> inactive;
                // The literal shown keeps both lists unfiltered. Any other category keeps only
                // records whose getCategory equals it exactly; because the argument's equals is
                // called, a null record category never matches and never throws.
                if (category.equals("全部")) {
                    active = snapshot;
                    inactive = archivedSnapshot;
                } else {
                    active = new ArrayList<>();
                    inactive = new ArrayList<>();
                    for (BatchRecord record : snapshot) {
                        if (category.equals(record.getCategory())) {
                            active.add(record);
                        }
                    }
                    for (BatchRecord record : archivedSnapshot) {
                        if (category.equals(record.getCategory())) {
                            inactive.add(record);
                        }
                    }
                }
                // The status groups are read under the keys expired, expiring and normal; a key
                // missing from the map yields null for that list.
                HashMap<String, List<BatchRecord>> grouped = filterView.groupByStatus(active);
                List<BatchRecord> expired = grouped.get("expired");
                List<BatchRecord> expiring = grouped.get("expiring");
                List<BatchRecord> normal = grouped.get("normal");
                // archivedCount counts records in the filtered active list whose isArchived is
                // true, separately from the inactive list.
                int archivedCount = 0;
                for (BatchRecord record : active) {
                    if (record.isArchived()) {
                        archivedCount++;
                    }
                }
                List<BatchRecord> result = active;
                List<BatchRecord> finalInactive = inactive;
                // When f() gives null, the computed lists are dropped and nothing is posted.
                if (filterView.f() == null) {
                    return;
                }
                final CategoryFilterView view = filterView;
                final List<BatchRecord> finalExpired = expired;
                final List<BatchRecord> finalExpiring = expiring;
                final List<BatchRecord> finalNormal = normal;
                final List<BatchRecord> finalFinalInactive = finalInactive;
                final int finalArchivedCount = archivedCount;
                final List<BatchRecord> displayList = result;
                // ProductListUpdate takes the lists in the order display, expiring, expired,
                // count, inactive, normal. This differs from the order they were computed in, so
                // any change here must follow the constructor's parameter order.
                filterView.f().runOnUiThread(new ProductListUpdate(
                        view,
                        displayList,
                        finalExpiring,
                        finalExpired,
                        finalArchivedCount,
                        finalFinalInactive,
                        finalNormal
                ));
                return;
            }
            case 26: {
                ProductListViewModel viewModel = (ProductListViewModel) target;
                // The consumer is read from the AtomicReference when this runs, not when the task
                // was built, so a later set() on the reference changes which consumer is called.
                ResultConsumer consumer = ((AtomicReference<ResultConsumer>) argument).get();
                consumer.accept(new ViewModelCallback(viewModel));
                return;
            }
            case 27: {
                TeamFragment fragment = (TeamFragment) target;
                ParseManager.JoinTeamResult joinTeamResult = (ParseManager.JoinTeamResult) argument;
                // Updates the loading text with the number of personal products reported in the
                // join result.
                fragment.updateLoadingMessage(
                        fragment.o(
                                R.string.team_migrating_cloud_records,
                                joinTeamResult.personalProductCount
                        )
                );
                return;
            }
            case 28: {
                TeamFragment fragment = (TeamFragment) target;
                InviteDialog dialog = (InviteDialog) argument;
                // The dialog is dismissed before the failure message is shown.
                dialog.dismiss();
                SnackbarHelper.showShort(fragment.i(), fragment.n(R.string.team_get_team_failed));
                return;
            }
            // Every other kind is treated as a failure report for a TeamFragment reached through
            // the event record. The message appears only when both the s() check and the i() check
            // pass, and showMessage is called with true and 1 as its last two arguments.
            default: {
                EventRecord eventRecord = (EventRecord) target;
                String reason = (String) argument;
                TeamFragment fragment = (TeamFragment) eventRecord.fragment;
                if (fragment.s() && fragment.i() != null) {
                    SnackbarHelper.showMessage(
                            fragment.i(),
                            fragment.o(R.string.team_round_points_failed, reason),
                            true,
                            1
                    );
                }
                return;
            }
        }
    }
}
