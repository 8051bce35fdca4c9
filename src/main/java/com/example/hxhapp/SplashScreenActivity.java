/*
 * Plays a short logo fade-and-scale animation, then either moves on to the main screen or first
 * asks the user to accept the privacy policy. The accepted flag is read from the SharedPreferences
 * held by ValueHolder3. When the flag is set, navigateToMain is posted on the main-thread handler
 * after a delay. Otherwise a dialog that can't be cancelled is shown, with
 * PrivacyDialogShowListener attached to it. onDestroy clears pending posts and the dialog, so
 * nothing runs against a destroyed activity.
 */
package com.example.hxhapp;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.BaseActivity;
import unnamed.PrivacyDialogShowListener;
import unnamed.ValueHolder3;

public class SplashScreenActivity extends BaseActivity {
    public static final int NONE = 0;
    /**
     * Bound to the main looper, so the delayed navigateToMain runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AlertDialog privacyDialog;
    /**
     * Set on the first successful navigateToMain, so any later call returns early and the main
     * screen starts at most once.
     */
    public boolean navigated = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // 启动动效：Logo 轻微缩放 + 渐显
        ImageView ivLogo = findViewById(R.id.iv_splash_logo);
        if (ivLogo != null) {
            // The logo starts fully transparent and 6% enlarged, then animates to opaque at normal
            // size over 500 ms on a decelerating curve.
            ivLogo.setAlpha(0f);
            ivLogo.setScaleX(1.06f);
            ivLogo.setScaleY(1.06f);
            ivLogo.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(500)
                    .setInterpolator(new DecelerateInterpolator(1.6f))
                    .start();
        }

        // 已接受过隐私政策：直接延迟后进入主界面
        if (((SharedPreferences) ValueHolder3.getInstance(this).value).getBoolean("privacy_policy_accepted", false)) {
            // 550 ms outlasts the 500 ms logo animation; returning here means the dialog is never
            // built.
            handler.postDelayed(this::navigateToMain, 550L);
            return;
        }

        // 首次进入：显示隐私政策弹窗
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_policy, null);
        TextView tvContent = dialogView.findViewById(R.id.tv_privacy_content);
        tvContent.setText(Html.fromHtml(getString(R.string.privacy_policy_content), Html.FROM_HTML_MODE_LEGACY));

        // setCancelable(false) keeps back presses and outside taps from closing the dialog.
        privacyDialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog)
                .setView(dialogView)
                .setPositiveButton(getString(R.string.privacy_agree), null)
                .setNegativeButton(getString(R.string.privacy_disagree), null)
                .setCancelable(false)
                .create();

        // getWindow can return null, so the rounded background is only applied when a window
        // exists.
        if (privacyDialog.getWindow() != null) {
            privacyDialog.getWindow().setBackgroundDrawableResource(R.drawable.rounded_alert_dialog_background);
        }

        // 弹窗显示时设置按钮监听器
        privacyDialog.setOnShowListener(new PrivacyDialogShowListener(this));

        privacyDialog.show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, including a delayed navigateToMain that has
        // not yet run.
        handler.removeCallbacksAndMessages(null);
        if (privacyDialog != null && privacyDialog.isShowing()) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
    }

    public final void navigateToMain() {
        if (navigated || isFinishing() || isDestroyed()) {
            return;
        }
        navigated = true;
        SharedPreferences prefs = (SharedPreferences) ValueHolder3.getInstance(this).value;
        // use_modern_ui defaults to false, so the classic MainActivity opens unless the preference
        // is set.
        Intent intent = prefs.getBoolean("use_modern_ui", false)
                ? new Intent(this, MainActivityCompose.class)
                : new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing takes the splash off the back stack, so pressing back on the main screen does
        // not return here.
        finish();
    }
}
