/*
 * Runs a QR-only variant of the camera scanner on the same layout, with a square overlay frame and
 * a relabelled fallback button. onCreate shows the caller's "hint" extra or a default, wires the
 * listeners and, once the camera permission is held, installs the provider listener (tag 21) that
 * leads to startCamera. startCamera binds preview and analysis and builds a scan session with a
 * single format flag, feeding QrScanCallback instances. A text returned by the fallback activity
 * in onActivityResult is dispatched at most once, guarded by resultPosted. Unlike the barcode
 * variant, a failure to start the camera cancels and finishes instead of opening a fallback.
 */
package com.example.hxhapp;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Size;
import android.view.ScaleGestureDetector;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.ZoomState;
import androidx.camera.view.PreviewView;

import com.example.hxhapp.widget.BarcodeScannerOverlayView;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;

import unnamed.SnackbarHelper;
import unnamed.MutableConfig;
import unnamed.BarcodeScannerFactory;
import unnamed.CameraProvider;
import unnamed.ResolutionSelection;
import unnamed.PinchZoomListener;
import unnamed.ResolutionRule;
import unnamed.UseCaseBuilder;
import unnamed.ScannerClickListener2;
import unnamed.DispatchTaskRunnable;
import unnamed.QrScannerUiTask;
import unnamed.ImageAnalysisUseCase;
import unnamed.QrScanCallback;
import unnamed.PermissionChecker;
import unnamed.OutputConfigKeys;
import unnamed.AspectRatioRule;
import unnamed.ListTouchListener;
import unnamed.BaseActivity;
import unnamed.AnalysisConfigKeys;
import unnamed.CameraHolder2;
import unnamed.ProviderFuture;
import unnamed.ScanResultParser;
import unnamed.ResultFactory;
import unnamed.VideoUseCase;
import unnamed.CameraControlImpl;
import unnamed.CameraInfo;

public class SmartQRCodeScannerActivity extends BaseActivity {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * focusAt drops a non-forced metering request that comes within this many milliseconds of the
     * last one and lies close to it.
     */
    private static final long ZOOM_INTERVAL_MS = 800L;

    public FrameLayout scannerRoot;
    public PreviewView previewView;
    public BarcodeScannerOverlayView overlayView;
    public ImageButton flashButton;

    public CameraProvider cameraProvider;
    public CameraHolder2 camera;
    public BarcodeScanner scanSession;
    public ExecutorService executor;
    public Vibrator vibrator;

    public final AtomicBoolean scanStarted = new AtomicBoolean(false);
    /**
     * onActivityResult claims this with compareAndSet, so only the first non-blank text is
     * dispatched.
     */
    public final AtomicBoolean resultPosted = new AtomicBoolean(false);

    public ScaleGestureDetector scaleDetector;
    public float zoomRatio = 1.0f;
    public boolean flashOn = false;

    /**
     * lastMeterTime, lastMeterX and lastMeterY are focusAt's throttle state. A time of 0 lets the
     * first request through.
     */
    public long lastMeterTime = 0L;
    public long lastAnalysisTime = 0L;
    public float lastMeterX = -1f;
    public float lastMeterY = -1f;
    public TextView hintView;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_HMS) {
            HmsScanBase scan;
            String originalValue;
            // The scan is parsed only for RESULT_OK with non-null data; any other case leaves
            // originalValue null.
            if (requestCode == REQUEST_CODE_HMS && resultCode == RESULT_OK && data != null
                    && (scan = (HmsScan) ScanResultParser.parseScan(data)) != null) {
                originalValue = scan.originalValue;
            } else {
                originalValue = null;
            }
            // A value like "  abc  " is trimmed to "abc" and dispatched on the UI thread. If a
            // result was already posted, nothing more happens. A null or blank value sets
            // RESULT_CANCELED and finishes.
            if (originalValue != null && !originalValue.trim().isEmpty()) {
                String content = originalValue.trim();
                if (resultPosted.compareAndSet(false, true)) {
                    runOnUiThread(new DispatchTaskRunnable(this, content, (byte) 20));
                    return;
                }
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @SuppressWarnings({"deprecation", "MissingPermission"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Reuses the barcode scanner's layout; the square frame and the relabelled fallback button
        // adapt it to QR codes.
        setContentView(R.layout.activity_smart_barcode_scanner);

        scannerRoot = findViewById(R.id.scanner_root);
        previewView = findViewById(R.id.preview_view);
        overlayView = findViewById(R.id.scanner_overlay);
        flashButton = findViewById(R.id.btn_flash);
        hintView = findViewById(R.id.tv_scan_hint);
        overlayView.setSquareFrame(true);
        TextView fallbackButton = findViewById(R.id.btn_hms_fallback);
        fallbackButton.setText(getString(R.string.qr_scan_legacy_button));
        fallbackButton.setOnClickListener(new ScannerClickListener2(this, (byte) 0));

        // A missing or whitespace-only "hint" extra falls back to the default QR hint text.
        String customHint = getIntent().getStringExtra("hint");
        hintView.setText(customHint != null && !customHint.trim().isEmpty()
                ? customHint : getString(R.string.qr_scan_hint_default));

        // One single-thread executor serves the analysis callback; onDestroy shuts it down without
        // interrupting the running task.
        executor = Executors.newSingleThreadExecutor();
        vibrator = ResultFactory.getVibrator(this);

        findViewById(R.id.btn_close).setOnClickListener(
                new ScannerClickListener2(this, (byte) 1));
        flashButton.setOnClickListener(new ScannerClickListener2(this, (byte) 2));

        scaleDetector = new ScaleGestureDetector(this, new PinchZoomListener(this, (byte) 2));
        scannerRoot.setOnTouchListener(new ListTouchListener(this, (byte) 7));

        // Both branches end at the same provider listener (tag 21) that onRequestPermissionsResult
        // installs when the permission is granted.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            ProviderFuture providerFuture = CameraProvider.initAsync(this);
            providerFuture.addListener(
                    new DispatchTaskRunnable(this, providerFuture, (byte) 21),
                    PermissionChecker.getMainExecutor(this));
        } else {
            PermissionChecker.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CODE_CAMERA);
        }
    }

    @Override
    public final void onDestroy() {
        // Releases the torch, the bindings, the session, the executor and the vibrator, each only
        // when it exists. There are no OCR resources in this variant.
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
        if (executor != null) {
            executor.shutdown();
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
            // An empty grantResults array counts as a denial and leads to RESULT_CANCELED and
            // finish.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ProviderFuture providerFuture = CameraProvider.initAsync(this);
                providerFuture.addListener(
                        new DispatchTaskRunnable(this, providerFuture, (byte) 21),
                        PermissionChecker.getMainExecutor(this));
                return;
            }
            SnackbarHelper.showShort(this, getString(R.string.qr_scan_camera_permission_needed));
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Without a camera or flash unit the button is disabled and dimmed to 0.45. The icon always
     * follows flashOn.
     */
    public final void updateFlashButton() {
        if (flashButton == null)
            return;
        boolean hasFlash = camera != null && ((CameraInfo) camera.getCameraInfo()).delegate.hasFlashUnit();
        flashButton.setEnabled(hasFlash);
        flashButton.setAlpha(hasFlash ? 1.0f : 0.45f);
        flashButton.setImageResource(flashOn ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
    }

    /**
     * Builds the same 1280x720 analysis use case as the barcode variant and unbinds first so
     * repeated calls do not stack use cases.
     */
    public final void startCamera() {
        if (cameraProvider == null || isFinishing())
            return;

        VideoUseCase preview = new UseCaseBuilder((byte) 2)
                .buildPreview();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        UseCaseBuilder analysisBuilder = new UseCaseBuilder((byte) 0);
        ResolutionSelection selection = new ResolutionSelection(AspectRatioRule.DEFAULT_RULE,
                new ResolutionRule(new Size(1280, 720)));
        MutableConfig config = analysisBuilder.config;
        config.insertOption(OutputConfigKeys.RESOLUTION_SELECTOR, selection);
        config.insertOption(AnalysisConfigKeys.BACKPRESSURE_STRATEGY, 0);
        ImageAnalysisUseCase analysis = analysisBuilder.buildAnalysis();

        try {
            cameraProvider.unbindAll();
            camera = cameraProvider.bindToLifecycle(
                    this, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
            updateFlashButton();

            // QR code format flag only
            int options = 256;
            QrScanCallback base =
                    new QrScanCallback(this);
            // Called after camera is assigned, so the zoom cap comes from the bound camera rather
            // than the 4.0 default.
            float maxZoom = getMaxZoom();
            ZoomSuggestionOptions callback = new ZoomSuggestionOptions.Builder(base).setMaxSupportedZoomRatio(maxZoom).build();
            BarcodeScannerOptions opts = new BarcodeScannerOptions.Builder().setBarcodeFormats(options).setZoomSuggestionOptions(callback).build();
            scanSession = BarcodeScannerFactory.createScanner(opts);

            // A second QrScanCallback, separate from the one wrapped into the session options,
            // receives the frames on executor.
            analysis.setAnalyzer(executor,
                    new QrScanCallback(this));

            // QrScannerUiTask tag 1 runs 450 ms after binding.
            previewView.postDelayed(
                    new QrScannerUiTask(this, (byte) 1), 450L);
        } catch (Exception e) {
            // Any failure during binding or session creation shows a message and returns
            // RESULT_CANCELED to the caller.
            SnackbarHelper.showShort(this, getString(R.string.qr_scan_camera_unavailable));
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private static final int REQUEST_CODE_CAMERA = 3201;

    /**
     * onActivityResult handles this request code and reads a scan result from the returned intent.
     */
    protected static final int REQUEST_CODE_HMS = 3202;

    /**
     * Skips the request without a camera or before layout. A non-forced request is dropped when it
     * comes within ZOOM_INTERVAL_MS of the last one and within 36 dp of it; at density 2 the limit
     * is 72 px. An accepted request records its time and point and cancels itself after 2000 ms.
     */
    public final void focusAt(float x, float y, boolean force) {
        if (camera == null)
            return;
        if (previewView.getWidth() <= 0 || previewView.getHeight() <= 0)
            return;
        long now = System.currentTimeMillis();
        float dx = x - lastMeterX;
        float dy = y - lastMeterY;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float thresholdPx = 36f * getResources().getDisplayMetrics().density;
        if (!force && now - lastMeterTime < ZOOM_INTERVAL_MS && distance < thresholdPx)
            return;
        lastMeterTime = now;
        lastMeterX = x;
        lastMeterY = y;
        MeteringPoint point = previewView.getMeteringPointFactory().createPoint(x, y);
        FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(point);
        builder.setAutoCancelDuration(2000L, TimeUnit.MILLISECONDS);
        FocusMeteringAction action = builder.build();
        ((CameraControlImpl) camera.getCameraControl()).startFocusAndMetering(action);
    }

    /**
     * Clamps the camera's maximum zoom ratio to the range 1 to 4, and returns 4 when there is no
     * camera or no zoom state yet.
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

}
