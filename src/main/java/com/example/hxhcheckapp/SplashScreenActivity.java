/*
 * Splash screen that branches on a first-run flag in shared preferences. On the first launch it
 * clears the flag, shows a connecting message, runs a task on a single-thread executor with the
 * application context, and schedules FinishSplashRunnable after 8 seconds. Later launches only
 * schedule it after 0.5 seconds. onDestroy cancels every pending main-thread task and shuts the
 * executor down, and openMainActivity starts the main screen and closes this one.
 */
package com.example.hxhcheckapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.example.hxhapp.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BaseActivity;
import unnamed.ActionRunnable3;
import unnamed.ClickDispatcher;
import unnamed.DispatchTaskRunnable;
import unnamed.FinishSplashRunnable;
import unnamed.NotifyToastRunnable;
import unnamed.PrefsHolder;

public class SplashScreenActivity extends BaseActivity {

    public LinearProgressIndicator progressBar;
    public TextView statusText;
    public Button skipButton;
    public ExecutorService downloadExecutor;

    public static final int ZERO_CODE = 0;

    public final String downloadUrl = "https://downloads.example/uploads/data.xls";

    /**
     * volatile so that threads other than the main thread read the latest value.
     */
    public volatile boolean downloadStarted = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Posts to the main looper, so this can be called from a background thread; the runnable
     * receives both the context and the message.
     */
    public static void postStatus(Context c, String m) {
        new Handler(Looper.getMainLooper()).post(new NotifyToastRunnable(c, m, (byte) 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PrefsHolder.applyTheme(this);

        setContentView(R.layout.check_activity_splash_screen);

        progressBar = findViewById(R.id.check_splash_progress_bar);
        statusText = findViewById(R.id.check_splash_status_text);
        skipButton = findViewById(R.id.check_splash_btn_skip);
        if (skipButton != null) {
            skipButton.setOnClickListener(new ClickDispatcher(this, (byte) 11));
        }

        SharedPreferences prefs = PrefsHolder.getPreferences(this);
        boolean first = prefs.getBoolean("check_isFirstRun", true);

        if (first) {
            // Cleared before the task starts, so a failed or interrupted first run is not repeated
            // on the next launch.
            prefs.edit().putBoolean("check_isFirstRun", false).apply();
            Context appContext = getApplicationContext();
            String msg = getString(R.string.check_splash_connecting);
            mainHandler.post(new ActionRunnable3(this, msg, 0, (byte) 8));

            downloadExecutor = Executors.newSingleThreadExecutor();
            downloadExecutor.execute(new DispatchTaskRunnable(this, appContext, (byte) 24));
            downloadStarted = true;

            // On the first run the splash stays up to 8 seconds instead of 0.5; onDestroy cancels
            // this timer if the screen closes first.
            mainHandler.postDelayed(new FinishSplashRunnable(this, (byte) 0), 8000L);
        } else {
            mainHandler.postDelayed(new FinishSplashRunnable(this, (byte) 1), 500L);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        mainHandler.removeCallbacksAndMessages(null);
        // shutdown stops new work but lets a task that is already running finish.
        if (downloadExecutor != null && !downloadExecutor.isShutdown()) {
            downloadExecutor.shutdown();
        }
    }

    public final void openMainActivity() {
        // Once finish() has run, isFinishing makes repeat calls do nothing, so two callers cannot
        // both start the main screen.
        if (!isFinishing()) {
            startActivity(new Intent(this, MainActivityWithNav.class));
            finish();
        }
    }
}
