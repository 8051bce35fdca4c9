/*
 * Launches the QR scanner as soon as the activity is created, then loops on its result. Blank
 * results and cancelled scans finish with a cancelled result. A result arriving within a second of
 * the last accepted one, or content lacking the web-login prefix, starts a new scan. For prefixed
 * content the activity vibrates, strips the prefix to get the token, and requires a team id, team
 * name, admin flag and user name from PreferencesHelper's preferences before showing a
 * confirmation dialog. confirmQrLogin packs token, team, admin and device values into a map and
 * hands them to ShowLoginResultTask on a new thread.
 */
package com.example.hxhapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;

import unnamed.BaseActivity;
import unnamed.ClickActionListener4;
import unnamed.ConfirmLoginClickListener;
import unnamed.DialogBuilder;
import unnamed.ErrorFactory;
import unnamed.InviteDialog;
import unnamed.PreferencesHelper;
import unnamed.ResultFactory;
import unnamed.ShowLoginResultTask;
import unnamed.SnackbarHelper;

/**
 * Web登录QR扫描Activity
 * 
 * 扫描网页登录QR码后的处理流程：
 * 1. 解析QR码中的token
 * 2. 检查管理员权限
 * 3. 弹出确认弹框
 * 4. 用户确认后提交登录确认请求
 * 5. 处理登录结果
 */
public class WebLoginScannerActivity extends BaseActivity {

    
    // 结果码
    public static final int RESULT_NONE = Activity.RESULT_CANCELED;
    
    // 震动器
    public Vibrator vibrator;
    
    // 防抖：上次扫描时间戳
    public long lastScanTime = 0;
    public boolean loginPending = false; // 登录中状态
    /**
     * When true, a valid web-login scan shows an already-confirmed snackbar and returns without
     * rescanning, finishing or opening a dialog.
     */
    public boolean alreadyConfirmed = false; // 是否已经确认登录过
    // =====================================================
    // 生命周期方法
    // =====================================================
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 初始化震动器
        vibrator = ResultFactory.getVibrator(this);
        
        // 直接启动扫码
        startScan();
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The vibrator is nulled after cancelling, and onActivityResult checks for null before
        // vibrating, so no vibration is attempted once the activity is destroyed.
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }
    
    // =====================================================
    // 扫码流程
    // =====================================================
    
    /** Scans again after the confirmation dialog was cancelled. */
    public final void resumeScanning() {
        startScan();
    }

    public final void startScan() {
        String hint = getString(R.string.web_login_scan_title);
        Intent intent = new Intent(this, SmartQRCodeScannerActivity.class);
        intent.putExtra("hint", hint);
        // Request code 1002 must match the check in onActivityResult; results carrying any other
        // code pass through to super and are otherwise ignored here.
        startActivityForResult(intent, 1002);
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        if (requestCode == 1002) {
            // A cancelled scan, or an OK result with null data, takes the else branch below and
            // finishes the activity instead of rescanning.
            if (resultCode == RESULT_OK && data != null) {
                // 扫描成功，获取QR码内容
                String qrContent = data.getStringExtra("qrContent");
                // The "barcode" extra is read only when "qrContent" is absent, so a scanner
                // filling either key works.
                if (qrContent == null) {
                    qrContent = data.getStringExtra("barcode");
                }
                
                // Whitespace-only content counts as empty; unlike an invalid code, this ends the
                // flow rather than restarting the scan.
                if (qrContent == null || qrContent.trim().isEmpty()) {
                    // 空码：直接退出
                    setResult(RESULT_NONE);
                    finish();
                    return;
                }
                
                // 防抖：1秒内重复扫描则重新扫码
                long now = System.currentTimeMillis();
                // lastScanTime starts at 0, so the first scan always passes; with an accepted scan
                // at 5000 ms and the next result at 5600 ms, 600 < 1000 triggers a rescan.
                if (now - lastScanTime < 1000) {
                    startScan();
                    return;
                }
                // The time is stored only after a scan passes the debounce, so repeated fast
                // results are measured against the last accepted scan, not the last rejected one.
                lastScanTime = now;
                
                // 处理QR码内容
                final String finalQrContent = qrContent;
                // The prefix match is exact and case-sensitive, so any other casing falls to the
                // invalid-QR branch.
                if (!qrContent.isEmpty() && qrContent.startsWith("HXHAPP_WEB_LOGIN:")) {
                    // 扫描成功：短震动反馈
                    if (vibrator != null && vibrator.hasVibrator()) {
                        // Gives a 200 ms pulse at default amplitude; devices without a vibrator
                        // skip feedback and still continue.
                        vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                    }
                    
                    // 提取token
                    String qrToken = null;
                    if (finalQrContent.startsWith("HXHAPP_WEB_LOGIN:")) {
                        // The token is everything after the colon; content equal to the bare
                        // prefix yields an empty token, which is not rejected at this point.
                        qrToken = finalQrContent.substring("HXHAPP_WEB_LOGIN:".length());
                    }
                    
                    // 已确认过则提示
                    if (alreadyConfirmed) {
                        SnackbarHelper.showShort(this, getString(R.string.web_login_already_confirmed));
                        return;
                    }
                    
                    // 检查团队信息
                    SharedPreferences teamPrefs = PreferencesHelper.getPreferences(this);
                    // Missing keys default to empty strings or false, so a profile with no saved
                    // team or admin data lands in one of the rejection branches below.
                    String teamId = teamPrefs.getString("current_team_id", "");
                    String teamName = teamPrefs.getString("current_team_name", "");
                    String adminUsername = teamPrefs.getString("user_name", "");
                    boolean isAdmin = teamPrefs.getBoolean("is_admin", false);
                    
                    // 无团队：提示加入或创建团队
                    if (teamId.isEmpty() || teamName.isEmpty()) {
                        SnackbarHelper.showShort(this, getString(R.string.web_login_no_team));
                        startScan();
                        return;
                    }
                    
                    // 非管理员：提示无管理员权限
                    if (!isAdmin || adminUsername.isEmpty()) {
                        SnackbarHelper.showShort(this, getString(R.string.web_login_admin_only));
                        startScan();
                        return;
                    }
                    
                    // 显示确认弹框
                    final String finalQrToken = qrToken;
                    final String finalTeamId = teamId;
                    final String finalTeamName = teamName;
                    final String finalAdminUsername = adminUsername;
                    
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_web_login_confirm, null);
                    TextView dialogTeamName = dialogView.findViewById(R.id.dialog_team_name);
                    TextView dialogAdminUsername = dialogView.findViewById(R.id.dialog_admin_username);
                    
                    dialogTeamName.setText(finalTeamName);
                    dialogAdminUsername.setText(finalAdminUsername);
                    
                    DialogBuilder dialogBuilder = new DialogBuilder(this, R.style.ModernDialog);
                    dialogBuilder.setView(dialogView);
                    dialogBuilder.applyDefaults();
                    // The dialog is created before the buttons are wired so both listeners receive
                    // this same instance.
                    final InviteDialog confirmDialog = dialogBuilder.create();
                    
                    Button confirmButton = dialogView.findViewById(R.id.dialog_confirm_button);
                    Button cancelButton = dialogView.findViewById(R.id.dialog_cancel_button);
                    
                    // The listener gets the button, the dialog and the captured final token and
                    // team values, so the request uses what this scan produced.
                    confirmButton.setOnClickListener(new ConfirmLoginClickListener(this, confirmButton, confirmDialog, finalQrToken, finalTeamId, finalTeamName, finalAdminUsername));
                    
                    cancelButton.setOnClickListener(new ClickActionListener4(this, confirmDialog, (byte) 19));
                    
                    // The scan loop pauses here; from now on the dialog's listeners decide what
                    // happens next.
                    confirmDialog.show();
                } else {
                    // 非法QR码：提示重新扫描
                    SnackbarHelper.showShort(this, getString(R.string.web_login_invalid_qr));
                    startScan();
                }
            } else {
                // 用户取消扫描
                setResult(RESULT_NONE);
                finish();
            }
        }
    }
    
    // =====================================================
    // 登录逻辑
    // =====================================================

    
    /**
     * 执行Web QR登录
     */
    public final void confirmQrLogin(
            String qrToken,
            String teamId,
            String teamName,
            String adminUsername,
            String deviceName,
            final InviteDialog dialog,
            boolean navigateAfterSuccess) {
        // mapOf seeds qrToken and teamId, and the remaining fields are added by put; the
        // deviceName argument is sent under the key "deviceId".
        HashMap<String, Object> params = ErrorFactory.mapOf(
            "qrToken", qrToken,
            "teamId", teamId
        );
        params.put("teamName", teamName);
        params.put("adminUsername", adminUsername);
        params.put("deviceId", deviceName);
        
        // The request runs on a separate thread named "ConfirmQRLoginAuth", so this method returns
        // at once. The dialog, navigateAfterSuccess flag and original values go to the task for
        // handling the outcome.
        new Thread(new ShowLoginResultTask(this, teamId, dialog, params, navigateAfterSuccess, qrToken, teamName, adminUsername, deviceName), "ConfirmQRLoginAuth").start();
    }
}
