/*
 * Full-screen barcode scanner. It asks for camera permission, initialises a camera provider
 * asynchronously, then binds a preview and an image analysis use case of about 1280x720 to the
 * back camera. Frames go to a scanner whose barcode formats come from shared preferences.
 * startCamera needs cameraProvider already set, and it binds before building the analyzer because
 * buildBarcodeAnalyzer reads the bound camera's zoom range through getMaxZoomRatio. Clicks,
 * touches and scale gestures reach the activity through listener objects that hold it. If binding
 * throws, the camera is released and a legacy scanner is started for result, and that result is
 * passed straight back to this activity's caller.
 */
package com.example.hxhcheckapp;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Size;
import android.view.ScaleGestureDetector;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.ZoomState;
import androidx.camera.view.PreviewView;

import com.example.hxhapp.R;
import com.example.hxhcheckapp.widget.BarcodeScannerOverlayView;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BarcodeScannerFactory;
import unnamed.BaseActivity;
import unnamed.CameraControlImpl;
import unnamed.CameraHolder2;
import unnamed.CameraInfo;
import unnamed.CameraProvider;
import unnamed.DispatchTaskRunnable;
import unnamed.ImageAnalysisUseCase;
import unnamed.ListTouchListener;
import unnamed.MutableConfig;
import unnamed.OutputConfigKeys;
import unnamed.PermissionChecker;
import unnamed.PrefsHolder;
import unnamed.ProviderFuture;
import unnamed.AspectRatioRule;
import unnamed.PinchZoomListener;
import unnamed.ResolutionRule;
import unnamed.ResolutionSelection;
import unnamed.ScanResultListener;
import unnamed.ScannerClickListener;
import unnamed.ScannerRunnable;
import unnamed.StartupTask;
import unnamed.UseCaseBuilder;
import unnamed.ResultFactory;
import unnamed.VideoUseCase;

public class SmartBarcodeScannerActivity extends BaseActivity {

    public static final int REQUEST_NONE = 0;
    public static final int REQUEST_CODE = 0;

    public FrameLayout scannerRoot;
    public PreviewView previewView;
    public BarcodeScannerOverlayView overlayView;
    public ImageButton flashButton;
    public TextView hintText;

    public ExecutorService cameraExecutor;
    public Vibrator vibrator;

    public CameraProvider cameraProvider;
    public CameraHolder2 camera;
    public BarcodeScanner barcodeAnalyzer;
    public ScaleGestureDetector scaleDetector;

    public final AtomicBoolean isScanning = new AtomicBoolean(false);
    public final AtomicBoolean fallbackTriggered = new AtomicBoolean(false);

    public float zoomRatio = 1.0f;
    public boolean flashOn = false;
    public boolean legacyLaunched = false;
    /**
     * lastFocusTime starting at 0 and lastTouchX/Y at -1 mean the first focusAt call is never
     * throttled, since now minus 0 far exceeds 850 ms.
     */
    public long lastFocusTime = 0L;
    public long lastCaptureTime = 0L;
    public float lastTouchX = -1f;
    public float lastTouchY = -1f;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public long startTime = System.currentTimeMillis();

    public final StartupTask startupTask = new StartupTask(this, (byte) 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.check_activity_smart_barcode_scanner);

        scannerRoot = findViewById(R.id.check_scanner_root);
        previewView = findViewById(R.id.check_preview_view);
        overlayView = findViewById(R.id.check_scanner_overlay);
        flashButton = findViewById(R.id.check_btn_flash);
        hintText = findViewById(R.id.check_tv_scan_hint);
        // A single background thread, so analysis callbacks run one at a time and off the main
        // thread.
        cameraExecutor = Executors.newSingleThreadExecutor();
        vibrator = ResultFactory.getVibrator(this);

        findViewById(R.id.check_btn_close).setOnClickListener(new ScannerClickListener(this, (byte) 0));
        findViewById(R.id.check_btn_hms_fallback).setOnClickListener(new ScannerClickListener(this, (byte) 1));
        flashButton.setOnClickListener(new ScannerClickListener(this, (byte) 2));
        scaleDetector = new ScaleGestureDetector(this, new PinchZoomListener(this, (byte) 1));
        scannerRoot.setOnTouchListener(new ListTouchListener(this, (byte) 5));

        // Posted rather than run directly, so startupTask runs only after onCreate has returned
        // and the views above are assigned.
        mainHandler.post(startupTask);

        // With permission already granted, the provider is initialised asynchronously and its
        // listener runs on the main executor once the future completes; otherwise the answer
        // arrives in onRequestPermissionsResult under request code 3101.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            hintText.setText(getString(R.string.check_camera_starting));
            ProviderFuture f = CameraProvider.initAsync(this);
            f.addListener(new DispatchTaskRunnable(this, f, (byte) 18), PermissionChecker.getMainExecutor(this));
        } else {
            PermissionChecker.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA}, 3101);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops every pending main-handler task, including startupTask if it has not run yet, so
        // none runs against a destroyed activity.
        mainHandler.removeCallbacksAndMessages(null);
        releaseCamera();
        if (cameraExecutor != null) {
            // shutdown accepts no new analysis work but lets a task already running finish.
            cameraExecutor.shutdown();
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3102 is the code fallbackToLegacyScanner uses; the legacy scanner's result code and data
        // are forwarded unchanged to this activity's caller before it closes.
        if (requestCode == 3102) {
            setResult(resultCode, data);
            finish();
        }
    }

    public final void startCamera() {
        // Returns early while the provider is not ready or the activity is closing, so binding
        // never targets a finishing lifecycle.
        if (cameraProvider == null || isFinishing()) {
            return;
        }

        VideoUseCase preview = new UseCaseBuilder((byte) 2).buildPreview();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        // The analysis builder asks for about 1280x720 at rotation 0; both options are written
        // straight into its options before it builds the use case.
        UseCaseBuilder analysisBuilder = new UseCaseBuilder((byte) 0);
        ResolutionSelection resolutionSelector = new ResolutionSelection(
                AspectRatioRule.DEFAULT_RULE,
                new ResolutionRule(new Size(1280, 720)));
        MutableConfig options = analysisBuilder.config;
        options.insertOption(OutputConfigKeys.RESOLUTION_SELECTOR, resolutionSelector);
        options.insertOption(OutputConfigKeys.TARGET_ROTATION, 0);
        ImageAnalysisUseCase analysis = analysisBuilder.buildAnalysis();

        try {
            // Clears earlier bindings, so a repeat call binds preview and analysis afresh instead
            // of adding to what is bound.
            cameraProvider.unbindAll();
            camera = cameraProvider.bindToLifecycle(
                    this, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis
            );
            updateFlashButton();
            // Built after binding because getMaxZoomRatio reads the bound camera; built earlier it
            // would always get the 4.0 default.
            barcodeAnalyzer = buildBarcodeAnalyzer();
            analysis.setAnalyzer(cameraExecutor, new ScanResultListener(this));
            previewView.postDelayed(new ScannerRunnable(this, (byte) 0), 500L);
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.check_camera_unavailable_legacy),
                    Toast.LENGTH_SHORT).show();
            fallbackToLegacyScanner();
        }
    }

    public final BarcodeScanner buildBarcodeAnalyzer() {
        SharedPreferences prefs = PrefsHolder.getPreferences(this);
        boolean enableQr = prefs.getBoolean("enable_qr", false);
        boolean supportOtherBarcodes = prefs.getBoolean("support_other_barcodes", false);
        // Barcode format bit flags, combined into one mask below
        List<Integer> formats = new ArrayList<>();
        formats.add(32);
        formats.add(64);
        formats.add(512);
        formats.add(1024);
        formats.add(1);
        formats.add(2);
        formats.add(4);
        formats.add(128);
        formats.add(8);
        if (enableQr) {
            formats.add(256);
            formats.add(16);
        }
        if (supportOtherBarcodes) {
            formats.add(2048);
            formats.add(4096);
        }
        // The first entry seeds the mask and the rest are OR-ed in; nine entries are always
        // present, so get(0) never throws. With both preferences off the mask is
        // 1|2|4|8|32|64|128|512|1024 = 1775, and each enabled preference adds two more bits.
        int flags = formats.get(0);
        int[] rest = new int[Math.max(0, formats.size() - 1)];
        for (int i = 1; i < formats.size(); i++) {
            rest[i - 1] = formats.get(i);
        }
        for (int f : rest) {
            flags |= f;
        }

        // The zoom cap is read once here, so the callback keeps the value from build time, at most
        // 4.0.
        ZoomSuggestionOptions callback =
                new ZoomSuggestionOptions.Builder(new ScanResultListener(this)).setMaxSupportedZoomRatio(getMaxZoomRatio()).build();
        return BarcodeScannerFactory.createScanner(new BarcodeScannerOptions.Builder().setBarcodeFormats(flags).setZoomSuggestionOptions(callback).build());
    }

    public final void focusAt(float x, float y, boolean force) {
        // A zero-sized preview cannot map view coordinates to a metering point, so the call is
        // ignored until layout has happened.
        if (camera == null || previewView.getWidth() <= 0 || previewView.getHeight() <= 0) {
            return;
        }

        long now = System.currentTimeMillis();
        // Example at density 3, where the limit is 108 px: a tap 100 px from the last point 500 ms
        // later is skipped, while one 120 px away, one 900 ms later, or any forced call refocuses.
        float distance = (float) Math.sqrt((x - lastTouchX) * (x - lastTouchX)
                + (y - lastTouchY) * (y - lastTouchY));
        // Skip refocusing on a nearby point shortly after the last one unless forced
        if (!force && now - lastFocusTime < 850L
                && distance < 36.0f * getResources().getDisplayMetrics().density) {
            return;
        }

        // Position and time are recorded only when focusing actually starts, so skipped taps are
        // measured against the last real focus.
        lastFocusTime = now;
        lastTouchX = x;
        lastTouchY = y;

        MeteringPoint point = previewView.getMeteringPointFactory().createPoint(x, y);
        FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(point);
        // The 2000 ms auto-cancel is set on the builder before the final action is built from it.
        builder.setAutoCancelDuration(2000L, TimeUnit.MILLISECONDS);
        FocusMeteringAction action = builder.build();
        ((CameraControlImpl) camera.getCameraControl()).startFocusAndMetering(action);
    }

    /**
     * Clamps the camera's maximum zoom into 1 to 4: a camera reporting 8 gives 4, one reporting
     * 0.8 gives 1, and with no camera or no zoom state yet the result is 4.
     */
    public final float getMaxZoomRatio() {
        if (camera != null) {
            CameraInfo cameraInfo = (CameraInfo) camera.getCameraInfo();
            ZoomState zoomInfo = (ZoomState) cameraInfo.delegate.getZoomState().getValue();
            if (zoomInfo != null) {
                return Math.max(1f, Math.min(zoomInfo.getMaxZoomRatio(), 4.0f));
            }
        }
        return 4.0f;
    }

    /**
     * Turns the torch off while the camera reference still exists, then unbinds every use case and
     * closes the analyzer; nulling the fields makes a second call skip the torch and close steps.
     */
    public final void releaseCamera() {
        if (camera != null) {
            ((CameraControlImpl) camera.getCameraControl()).enableTorch(false);
            camera = null;
        }
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        if (barcodeAnalyzer != null) {
            barcodeAnalyzer.close();
            barcodeAnalyzer = null;
        }
    }

    public final void fallbackToLegacyScanner() {
        // legacyLaunched makes the fallback one-shot, so repeated failures cannot start the legacy
        // activity twice.
        if (legacyLaunched || isFinishing()) {
            return;
        }
        legacyLaunched = true;
        fallbackTriggered.set(true);
        // Released first, so this activity no longer holds bound use cases or a lit torch when the
        // legacy activity starts.
        releaseCamera();
        startActivityForResult(
                new Intent(this, LegacyBarcodeScannerActivity.class), 3102);
    }

    /**
     * Without a bound camera or a flash unit, the button is disabled and dimmed to 45% opacity;
     * the icon follows flashOn either way.
     */
    public final void updateFlashButton() {
        if (flashButton == null) {
            return;
        }

        boolean hasFlash = camera != null && ((CameraInfo) camera.getCameraInfo()).delegate.hasFlashUnit();
        flashButton.setEnabled(hasFlash);
        flashButton.setAlpha(hasFlash ? 1f : 0.45f);
        flashButton.setImageResource(
                flashOn ? R.drawable.check_ic_flashlight_on : R.drawable.check_ic_flashlight_off);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request code used in onCreate is handled.
        if (requestCode != 3101) {
            return;
        }

        // Granting repeats onCreate's provider start-up. An empty grantResults, which a cancelled
        // request can give, counts as denial and closes the activity with RESULT_CANCELED.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            hintText.setText(getString(R.string.check_camera_starting));
            ProviderFuture f = CameraProvider.initAsync(this);
            f.addListener(new DispatchTaskRunnable(this, f, (byte) 18), PermissionChecker.getMainExecutor(this));
        } else {
            Toast.makeText(this, getString(R.string.check_camera_permission_scan),
                    Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
