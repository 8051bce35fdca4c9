/*
 * Application subclass that, at process start, applies the stored night-mode preference, starts
 * two named background initialisation threads, initialises SecureKeyStore and registers activity
 * lifecycle callbacks. It also rations ads: maybeShowAd and showAd share the volatile flags and
 * timestamps declared here. Together they enforce a 30-second gap between ad attempts and a
 * 5-second grace period measured from when the process created this object. They also allow only
 * one delayed attempt to be pending at a time.
 */
package com.example.hxhapp;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.example.hxhapp.security.SecureKeyStore;

import unnamed.AppUpdateManager;
import unnamed.AppTask;
import unnamed.LifecycleCallbacks;
import unnamed.ScrollListener;
import unnamed.ThemeHelper;
import unnamed.UpdateTask;
import unnamed.ValueHolder3;

public class HXHApplication extends Application {

    public static HXHApplication instance;
    public volatile Activity currentActivity;
    public static volatile boolean appInForeground = false;
    /**
     * Set when the object is constructed, this is the reference point for the cold-start grace
     * period in maybeShowAd.
     */
    public final long createdAt = System.currentTimeMillis();
    public volatile    long lastAdShownAt = 0;
    public volatile   boolean isShowingAd = false;
    public static Handler mainHandler;

    private static final long AD_COOLDOWN_MS  = 30000;
    private static final long COLD_START_GRACE_MS = 5000;

    // 是否已有延迟广告任务在等待，防止并发重复创建
    public volatile   boolean adScheduled = false;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());

        String themeMode = ValueHolder3.getInstance(this).getThemeMode();
        // Any stored value other than "light" or "dark", including null, maps to following the
        // system setting.
        int nightMode = "light".equals(themeMode) ? AppCompatDelegate.MODE_NIGHT_NO
                : "dark".equals(themeMode) ? AppCompatDelegate.MODE_NIGHT_YES
                :  AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        ThemeHelper.applyThemeMode(nightMode);

        new Thread(new AppTask(this, (byte) 0), "ParseInitThread").start();

        // 初始化 SecureKeyStore
        try {
            // A failure is logged and swallowed so application startup continues without the key
            // store.
            SecureKeyStore.init(this);
        } catch (Exception ignored) {
            Log.w("HXHApplication", "SecureKeyStore 初始化失败，密钥将在服务端可用时按需获取", ignored);
        }

        new Thread(new AppTask(this, (byte) 1), "SignerInitThread").start();

        registerActivityLifecycleCallbacks(new LifecycleCallbacks(this));
    }

    // ── 广告展示逻辑 ────────────────────────────────────────────

    public final void maybeShowAd(Activity activity) {
        if ( activity == null || activity instanceof SplashScreenActivity || activity.isFinishing() || activity.isDestroyed()) return;
        long now = System.currentTimeMillis();
        if ( isShowingAd || now - lastAdShownAt < AD_COOLDOWN_MS ) return;
        // 去重（避免短时间内多次触发，如快速切换相同 activity）
        if ( adScheduled ) return;
        // The remaining grace time is computed here. A call 2000 ms after creation gives max(0,
        // 5000 - 2000) = 3000 ms of delay. A call after 7000 ms gives max(0, -2000) = 0, so the ad
        // is shown at once.
        long postStartupDelay = Math.max( 0, COLD_START_GRACE_MS - (now - createdAt));
        if ( postStartupDelay > 0 ) {
            // The flag is set before posting, so further calls during the wait return early at the
            // dedup check above.
            adScheduled = true;
            mainHandler.postDelayed(new AppTask(this, (byte) 3), postStartupDelay);
        } else {
            // 已过启动等待期，直接展示
            showAd(activity);
        }
    }

    public final void showAd( Activity activity ) {
        // The activity and cooldown checks are repeated so the same rules hold when showAd is
        // called directly rather than through maybeShowAd.
        if (!appInForeground) return;
        if ( activity == null || activity instanceof SplashScreenActivity || activity.isFinishing() || activity.isDestroyed() ) return;
        long now = System.currentTimeMillis();
        if ( isShowingAd || now - lastAdShownAt < AD_COOLDOWN_MS ) return;
        // Both fields are written before the thread starts, so a second call in the meantime sees
        // isShowingAd and returns. The cooldown is measured from the start of an attempt, not from
        // the end of the ad.
        isShowingAd = true;
        lastAdShownAt = now;
        try {
            new Thread(new UpdateTask((byte) 1, new AppUpdateManager(activity), new ScrollListener(this, (byte) 14), false)).start();
        } catch ( Exception e ) {
            // Only a failure to build or start the thread clears the flag here; lastAdShownAt
            // keeps the new time, so the cooldown still applies after a failed attempt.
            isShowingAd = false;
        }
    }
}
