/*
 * Runs a full-screen camera scanner that reads barcodes and can also read printed production and
 * expiry dates from preview frames. onCreate wires the views and listeners. Once the camera
 * permission is held, either at once or through onRequestPermissionsResult, it asks for a
 * CameraProvider whose listener runs on the main executor; startCamera then binds preview and
 * analysis and builds the scan session. startScanning resets the result, vote and deadline state
 * for a new OCR round. processFrame fuses the date candidates of each frame with recentCandidates,
 * counts votes under resultLock and hands display or timeout work to the UI thread. showResult
 * locks the result and fills the date panel, and onDestroy releases the torch, the bindings, the
 * sessions and the executors.
 */
package com.example.hxhapp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Size;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.ZoomState;
import androidx.camera.view.PreviewView;

import com.example.hxhapp.widget.BarcodeScannerOverlayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.google.mlkit.vision.text.TextRecognizer;

import unnamed.OcrEngine;
import unnamed.SnackbarHelper;
import unnamed.MutableConfig;
import unnamed.BarcodeScannerFactory;
import unnamed.UpdateTask;
import unnamed.BarcodeScanCallback;
import unnamed.CameraProvider;
import unnamed.ScannerUiTask;
import unnamed.ScannerClickListener;
import unnamed.ResolutionSelection;
import unnamed.PinchZoomListener;
import unnamed.ResolutionRule;
import unnamed.TaskRunnable2;
import unnamed.ScanResult;
import unnamed.UseCaseBuilder;
import unnamed.DateParser;
import unnamed.DispatchTaskRunnable;
import unnamed.ImageAnalysisUseCase;
import unnamed.PermissionChecker;
import unnamed.OutputConfigKeys;
import unnamed.AspectRatioRule;
import unnamed.ListTouchListener;
import unnamed.BaseActivity;
import unnamed.AnalysisConfigKeys;
import unnamed.CameraHolder2;
import unnamed.ProviderFuture;
import unnamed.DaemonThreadFactory;
import unnamed.ResultFactory;
import unnamed.VideoUseCase;
import unnamed.CameraControlImpl;
import unnamed.CameraInfo;
import unnamed.DateCandidate;

public class SmartBarcodeScannerActivity extends BaseActivity {

    public static final int DEFAULT_STATE;
    public static final int REQUEST_CODE = 0;
    public static final int NO_FLAGS = 0;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Request code for the fallback BarcodeScannerActivity started from startCamera's catch block;
     * onActivityResult passes that activity's result straight on and finishes.
     */
    private static final int REQUEST_CODE_HMS = 3102;

    /**
     * startScanning sets hintDeadline to the current uptime plus this value; once it passes,
     * checkDeadline posts its UI task for frames that yield no date.
     */
    private static final long SCAN_TIMEOUT_MS = 4000L;

    /**
     * recordResult returns true once a key has been counted this many times, so the same date pair
     * must be seen in two frames.
     */
    private static final int VOTE_THRESHOLD = 2;

    public CameraProvider cameraProvider;
    public CameraHolder2 camera;
    public BarcodeScanner scanSession;
    public ExecutorService analysisExecutor;

    public FrameLayout scannerRoot;
    public PreviewView previewView;
    public BarcodeScannerOverlayView overlayView;
    public ImageButton flashButton;
    public TextView hintView;

    /**
     * closeFrame clears this after every frame is closed, on both the success and the failure path
     * of processFrame.
     */
    public final AtomicBoolean frameInFlight = new AtomicBoolean(false);

    public final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Set by showResult and cleared by startScanning; while it is set, showDateNotRecognized
     * leaves the hint alone.
     */
    public volatile boolean resultLocked = false;

    public ScanResult currentResult;

    /**
     * Deadline in SystemClock.uptimeMillis units. showResult and showDateNotRecognized reset it to
     * 0, and checkDeadline treats 0 as already passed.
     */
    public final AtomicLong hintDeadline = new AtomicLong(0L);

    public Vibrator vibrator;

    public OcrEngine ocrEngine;
    public TextRecognizer ocrRecognizer;
    public ExecutorService ocrExecutor;

    /**
     * Earlier candidates that processFrame places ahead of the new frame's candidates before
     * DateParser.fuse; startScanning nulls it.
     */
    public volatile ArrayList<ScanResult> recentCandidates;
    /**
     * Baseline read at the start of processFrame; when it is null, every frame posts UI task 4.
     * startScanning nulls it.
     */
    public volatile ScanResult stableResult;

    /**
     * Guards voteCounts and lastResults, which recordResult updates and startScanning clears.
     */
    public final Object resultLock = new Object();

    /**
     * Counts per key of the form "production|expiry|singleDate", with "-" for a missing date, e.g.
     * "-|<expiry>|false" when only an expiry date was read.
     */
    public final HashMap<String, Integer> voteCounts = new HashMap<>();

    /**
     * Most recent ScanResult for each vote key; each vote overwrites the entry.
     */
    public final HashMap<String, ScanResult> lastResults = new HashMap<>();

    public volatile boolean resultShown = false;

    public ScaleGestureDetector scaleDetector;
    public TextView smartOcrButton;
    public TextView hmsFallbackButton;
    public View ocrResultPanel;
    public TextView primaryDateView;
    public TextView secondaryDateView;
    public float zoomRatio = 1.0f;
    public boolean flashOn = false;
    /**
     * When set, startScanning clears it and resets the camera zoom ratio to 1.0.
     */
    public boolean zoomPending = false;

    /**
     * lastMeterTime, lastMeterX and lastMeterY drive focusAt's throttle. A time of 0 lets the
     * first request through, because the current millisecond clock is far past the 850 ms window.
     */
    public long lastMeterTime = 0L;
    public long pendingTimestamp = 0L;
    public volatile long lastAnalysisTime = 0L;

    public float lastMeterX = -1f;
    public float lastMeterY = -1f;

    public volatile boolean scanning = false;

    public volatile boolean analyzing = false;

    /**
     * Set in showResult from DateParser.isExpiryDate on the production date; for single-date
     * results it picks the label shown.
     */
    public boolean productionMode = true;

    @SuppressWarnings({"deprecation", "MissingPermission"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_smart_barcode_scanner);

        scannerRoot = findViewById(R.id.scanner_root);
        previewView = findViewById(R.id.preview_view);
        overlayView = findViewById(R.id.scanner_overlay);
        flashButton = findViewById(R.id.btn_flash);
        hintView = findViewById(R.id.tv_scan_hint);

        // Analysis and OCR each get their own single-thread executor. onDestroy lets the analysis
        // executor finish its queued work but interrupts the OCR executor with shutdownNow.
        analysisExecutor = Executors.newSingleThreadExecutor();
        ocrExecutor = Executors.newSingleThreadExecutor(new DaemonThreadFactory((byte) 3));
        vibrator = ResultFactory.getVibrator(this);
        smartOcrButton = findViewById(R.id.btn_smart_ocr);
        hmsFallbackButton = findViewById(R.id.btn_hms_fallback);
        ocrResultPanel = findViewById(R.id.panel_ocr_result);
        primaryDateView = findViewById(R.id.tv_ocr_date_primary);
        secondaryDateView = findViewById(R.id.tv_ocr_date_secondary);
        findViewById(R.id.btn_close).setOnClickListener(new ScannerClickListener(this, (byte) 0));

        hmsFallbackButton.setOnClickListener(new ScannerClickListener(this, (byte) 1));
        flashButton.setOnClickListener(new ScannerClickListener(this, (byte) 2));
        smartOcrButton.setOnClickListener(new ScannerClickListener(this, (byte) 3));
        findViewById(R.id.btn_ocr_retake).setOnClickListener(new ScannerClickListener(this, (byte) 4));
        findViewById(R.id.btn_ocr_apply).setOnClickListener(new ScannerClickListener(this, (byte) 5));
        primaryDateView.setOnClickListener(new ScannerClickListener(this, (byte) 6));

        ocrEngine = new OcrEngine();
        scaleDetector = new ScaleGestureDetector(this, new PinchZoomListener(this, (byte) 0));
        scannerRoot.setOnTouchListener(new ListTouchListener(this, (byte) 6));

        // Both branches end at the same provider listener (tag 15) that onRequestPermissionsResult
        // also installs when the permission is granted.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            hintView.setText(getString(R.string.barcode_scan_camera_starting));
            ProviderFuture providerFuture = CameraProvider.initAsync(this);
            providerFuture.addListener(new DispatchTaskRunnable(this, providerFuture, (byte) 15),
                    PermissionChecker.getMainExecutor(this));

        } else {
            PermissionChecker.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CODE_CAMERA);
        }
    }
    private static final int REQUEST_CODE_CAMERA = 3101;

    /**
     * True for a non-null result that has at least one of the two dates; processFrame uses it to
     * decide whether the fused or the current result is worth showing.
     */
    public static boolean hasDate(ScanResult result) {
        return result != null && (result.productionDate != null || result.expiryDate != null);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fallback request is handled: its result code and data are passed through
        // unchanged to this activity's caller.
        if (requestCode == REQUEST_CODE_HMS) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        // Every release step checks for null, since the camera, the session or the recognizer may
        // never have been created, for example after the permission was denied. The OCR engine
        // object stays, but its detector and recognizer are dropped.
        super.onDestroy();
        if (camera != null) {
            ((CameraControlImpl) camera.getCameraControl()).enableTorch(false);
        }
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        if (scanSession != null) {
            scanSession.close();
            scanSession = null;
        }
        if (ocrRecognizer != null) {
            ocrRecognizer.close();
            ocrRecognizer = null;
        }
        if (ocrEngine != null) {
            ocrEngine.detector = null;
            ocrEngine.recognizer = null;
        }
        if (analysisExecutor != null) {
            analysisExecutor.shutdown();
        }
        if (ocrExecutor != null) {
            ocrExecutor.shutdownNow();
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_CAMERA) {
            // An empty grantResults array, as when the request is cancelled, counts as a denial: a
            // message is shown, RESULT_CANCELED is set and the activity finishes.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                hintView.setText(getString(R.string.barcode_scan_camera_starting));
                ProviderFuture providerFuture = CameraProvider.initAsync(this);
                providerFuture.addListener(new DispatchTaskRunnable(this, providerFuture, (byte) 15),
                        PermissionChecker.getMainExecutor(this));
                return;
            }
            SnackbarHelper.showShort(this, getString(R.string.scan_camera_permission_needed_product));
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Marks analysis as running and takes stableResult as the current result. The frame's date
     * candidates are fused with recentCandidates, and the outcome either goes to the UI through
     * UpdateTask or falls back to the deadline check.
     */
    public final void processFrame(ImageProxy frame) {
        analyzing = true;
        ScanResult current = stableResult;
        if (current == null) {
            runOnUiThread(new ScannerUiTask(this, (byte) 4));
        }

        ScanResult fused = null;
        // Any Throwable from detection or fusion is swallowed, leaving fused null, so the frame is
        // still closed below and handled as a frame without a date.
        try {
            RectF frameRect = overlayView.getFrameRect();
            ArrayList<DateCandidate> candidates = ocrEngine.detectDates(
                    frame, frameRect, previewView.getWidth(), previewView.getHeight());
            if (!candidates.isEmpty()) {
                ArrayList<ScanResult> fusedInput = new ArrayList<>();
                if (recentCandidates != null) {
                    fusedInput.addAll(recentCandidates);
                }
                for (DateCandidate c : candidates) {
                    fusedInput.add(c.result);
                }
                fused = DateParser.fuse(fusedInput);
            }
        } catch (Throwable ignored) {
        }
        // Closing here, before any result work, frees the frame and clears frameInFlight whether
        // or not detection succeeded.
        closeFrame(frame);

        boolean hasNew = hasDate(fused);
        boolean isFusedWinner = false;
        // Example: current has production P and expiry E, and fused has P and E as well: current
        // is kept and isFusedWinner stays false. If fused has a different expiry, or current is
        // null, fused becomes current and isFusedWinner is true.
        if (hasNew) {
            boolean sameDates = current != null && fused != null
                    && Objects.equals(current.productionDate, fused.productionDate)
                    && Objects.equals(current.expiryDate, fused.expiryDate);
            // Keep the previous result when the dates did not change
            ScanResult effective = sameDates ? current : fused;
            isFusedWinner = effective == fused && !sameDates;
            current = effective;
        }
        if (hasDate(current)) {
            // The vote threshold result is ignored here; each frame that has a date adds one vote
            // for its key.
            recordResult(current);
            runOnUiThread(new UpdateTask((byte) 3, this, current, isFusedWinner));
        } else {
            // Reached only when neither the fused nor the stable result has a date.
            checkDeadline();
        }
    }

    public final void closeFrame(ImageProxy frame) {
        frame.close();
        frameInFlight.set(false);
    }

    public final void startCamera() {
        // Does nothing until the provider listener has set cameraProvider, or when the activity is
        // already finishing.
        if (cameraProvider == null || isFinishing()) {
            return;
        }
        VideoUseCase preview = new UseCaseBuilder((byte) 2)
                .buildPreview();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        // The analysis use case targets 1280x720 under the default aspect-ratio rule and sets the
        // backpressure strategy option to 0.
        UseCaseBuilder analysisBuilder = new UseCaseBuilder((byte) 0);
        ResolutionSelection selection = new ResolutionSelection(AspectRatioRule.DEFAULT_RULE,
                new ResolutionRule(new Size(1280, 720)));
        MutableConfig config = analysisBuilder.config;
        config.insertOption(OutputConfigKeys.RESOLUTION_SELECTOR, selection);
        config.insertOption(AnalysisConfigKeys.BACKPRESSURE_STRATEGY, 0);
        ImageAnalysisUseCase analysis = analysisBuilder.buildAnalysis();

        try {
            // Unbinding first means a repeated call replaces the bound use cases rather than
            // adding more.
            cameraProvider.unbindAll();
            camera = cameraProvider.bindToLifecycle(
                    this, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
            updateFlashButton();

            // Barcode format flags to be recognized
            int[] formats = {64, 512, 1024, 1, 2, 4, 128, 8, 256, 16, 2048, 4096};
            // The scan options are the starting value 32 with every entry of formats ORed in.
            int options = 32;
            for (int f : formats) {
                options |= f;
            }
            BarcodeScanCallback base =
                    new BarcodeScanCallback(this);
            // camera was assigned just above, so getMaxZoom can read the real zoom range here
            // instead of returning its 4.0 default.
            float maxZoom = getMaxZoom();
            ZoomSuggestionOptions callback = new ZoomSuggestionOptions.Builder(base).setMaxSupportedZoomRatio(maxZoom).build();
            BarcodeScannerOptions opts = new BarcodeScannerOptions.Builder().setBarcodeFormats(options).setZoomSuggestionOptions(callback).build();
            scanSession = BarcodeScannerFactory.createScanner(opts);

            // A second BarcodeScanCallback, separate from the one wrapped into the session
            // options, receives the frames on analysisExecutor.
            analysis.setAnalyzer(analysisExecutor,
                    new BarcodeScanCallback(this));
            // UI task 5 runs 500 ms after binding.
            previewView.postDelayed(
                    new ScannerUiTask(this, (byte) 5), 500L);
        } catch (Exception e) {
            // Any failure while binding or building the session hands the scan to
            // BarcodeScannerActivity; its result comes back through onActivityResult.
            SnackbarHelper.showShort(this, getString(R.string.barcode_scan_fallback_after_unavailable));
            startActivityForResult(new Intent(this, BarcodeScannerActivity.class), REQUEST_CODE_HMS);
        }
    }

    /**
     * Locks the result so later hints do not override it, clears the deadline, vibrates once for
     * 120 ms and switches the bottom UI from scanning buttons to the result panel.
     */
    public final void showResult(ScanResult result, int reason) {
        resultLocked = true;
        currentResult = result;

        hintDeadline.set(0L);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(120L, VibrationEffect.DEFAULT_AMPLITUDE));
        }

        productionMode = !DateParser.isExpiryDate(result.productionDate);
        // A single-date result shows only productionDate with the tap-to-switch label, and an
        // empty string when it is null. Otherwise both lines are shown, each with a "none" text
        // when its date is missing.
        if (result.singleDate) {
            String modeLabel = getString(
                    productionMode ? R.string.barcode_scan_label_production : R.string.barcode_scan_label_expiry);
            String initialDate = result.productionDate;
            primaryDateView.setText(getString(R.string.barcode_scan_date_tap_switch, modeLabel,
                    initialDate != null ? initialDate : ""));
            secondaryDateView.setVisibility(View.GONE);
        } else {
            primaryDateView.setText(result.productionDate != null
                    ? getString(R.string.barcode_scan_production_date, result.productionDate)
                    : getString(R.string.barcode_scan_production_date_none));
            secondaryDateView.setVisibility(View.VISIBLE);
            secondaryDateView.setText(result.expiryDate != null
                    ? getString(R.string.barcode_scan_expiry_date, result.expiryDate)
                    : getString(R.string.barcode_scan_expiry_date_none));
        }

        ocrResultPanel.setVisibility(View.VISIBLE);
        smartOcrButton.setVisibility(View.GONE);
        hmsFallbackButton.setVisibility(View.GONE);
        // A reason of 0 selects the default verify-result text; any other value is used as a
        // string resource id.
        hintView.setText(getString(reason != 0 ? reason : R.string.barcode_scan_verify_result));
    }

    /**
     * Needs a bound camera; without one it only shows a not-ready hint and leaves scanning false.
     */
    public final void startScanning() {
        if (camera == null) {
            hintView.setText(getString(R.string.barcode_scan_camera_not_ready));
            return;
        }
        scanning = true;
        OcrEngine engine = ocrEngine;
        Context appContext = getApplicationContext();
        // Warm up the OCR engine once in the background
        if (engine.warmupStarted.compareAndSet(false, true)) {
            new Thread(new TaskRunnable2(engine, appContext.getApplicationContext(), (byte) 5),
                    "ppocr-warmup").start();
        }
        if (camera != null && zoomPending) {
            zoomPending = false;
            ((CameraControlImpl) camera.getCameraControl()).setZoomRatio(1.0f);
        }
        // Clears every trace of the previous round, including the votes under resultLock, so old
        // candidates cannot win the new one. It also restarts the SCAN_TIMEOUT_MS deadline.
        resultLocked = false;
        currentResult = null;
        ocrResultPanel.setVisibility(View.GONE);
        smartOcrButton.setVisibility(View.VISIBLE);
        hmsFallbackButton.setVisibility(View.VISIBLE);
        resultShown = false;
        hintDeadline.set(SystemClock.uptimeMillis() + SCAN_TIMEOUT_MS);
        lastAnalysisTime = SystemClock.uptimeMillis();
        analyzing = false;
        recentCandidates = null;
        stableResult = null;
        synchronized (resultLock) {
            voteCounts.clear();
            lastResults.clear();
        }
        hintView.setText(getString(R.string.barcode_scan_hint_ocr));

        RectF frame = overlayView.getFrameRect();
        // Focuses on the centre of the overlay frame once it has a size. force is false, so this
        // request is throttled like any other.
        if (!frame.isEmpty()) {
            focusAt(frame.centerX(), frame.centerY(), false);
        }
    }

    /**
     * Skips the request without a camera or before the preview is laid out. A non-forced request
     * is also skipped when it comes within 850 ms of the last one and within 36 dp of it: at
     * density 3 the limit is 108 px, so a point 50 px away is dropped 400 ms later but accepted
     * 900 ms later.
     */
    public final void focusAt(float x, float y, boolean force) {
        if (camera == null) {
            return;
        }
        if (previewView.getWidth() <= 0 || previewView.getHeight() <= 0) {
            return;
        }
        long now = System.currentTimeMillis();
        float dx = x - lastMeterX;
        float dy = y - lastMeterY;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float thresholdPx = 36f * getResources().getDisplayMetrics().density;
        if (!force && now - lastMeterTime < 850L && distance < thresholdPx) {
            return;
        }
        lastMeterTime = now;
        lastMeterX = x;
        lastMeterY = y;

        MeteringPoint point = previewView.getMeteringPointFactory().createPoint(x, y);
        FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(point);
        // The focus and metering action cancels itself 2000 ms after it starts.
        builder.setAutoCancelDuration(2000L, TimeUnit.MILLISECONDS);
        FocusMeteringAction action = builder.build();
        ((CameraControlImpl) camera.getCameraControl()).startFocusAndMetering(action);
    }

    public final void updateFlashButton() {
        if (flashButton == null) {
            return;
        }
        // Without a camera or flash unit the button is disabled and dimmed to 0.45. The icon
        // always follows flashOn.
        boolean hasFlash = camera != null && ((CameraInfo) camera.getCameraInfo()).delegate.hasFlashUnit();
        flashButton.setEnabled(hasFlash);
        flashButton.setAlpha(hasFlash ? 1.0f : 0.45f);
        flashButton.setImageResource(flashOn ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
    }

    public final void showDateNotRecognized() {
        if (resultLocked) return;
        hintDeadline.set(0L);
        hintView.setText(getString(R.string.barcode_scan_date_not_recognized));
    }

    public final boolean recordResult(ScanResult result) {
        synchronized (resultLock) {
            // Example: no production date, expiry X, singleDate false gives the key "-|X|false".
            // The first call stores 1 and returns false, and the second stores 2 and returns true.
            String key = (result.productionDate == null ? "-" : result.productionDate) + '|'
                    + (result.expiryDate != null ? result.expiryDate : "-") + '|'
                    + result.singleDate;
            Integer votes = voteCounts.get(key);
            int count = votes != null ? votes + 1 : 1;
            voteCounts.put(key, count);
            lastResults.put(key, result);
            return count >= VOTE_THRESHOLD;
        }
    }

    /**
     * Clamps the camera's maximum zoom ratio to the range 1 to 4, so 10 gives 4 and 0.5 gives 1.
     * It returns 4 when there is no camera or no zoom state yet.
     */
    public final float getMaxZoom() {
        if (camera != null) {
            ZoomState info = (ZoomState) ((CameraInfo) camera.getCameraInfo()).delegate.getZoomState().getValue();
            if (info != null) {
                return Math.max(1.0f, Math.min(info.getMaxZoomRatio(), 4.0f));
            }
        }
        return 4.0f;
    }

    public final void checkDeadline() {
        // Posts UI task 3 when the deadline has passed; after a reset to 0, every call posts it.
        if (SystemClock.uptimeMillis() >= hintDeadline.get()) {
            runOnUiThread(new ScannerUiTask(this, (byte) 3));
        }
    }
}
