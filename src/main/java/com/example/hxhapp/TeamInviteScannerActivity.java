/*
 * Opens the QR scanner at once and turns its result into an activity result carrying either a team
 * invite token or a member identity token. onActivityResult handles only request 1003. A cancelled
 * scan or empty content finishes with RESULT_CANCELED. A result that arrives within 800 ms of the
 * last accepted one, or that has an unknown prefix, reopens the scanner. A recognised code
 * vibrates, has its prefix stripped and finishes with RESULT_OK. lastScanTime is the only state
 * carried from one scan to the next.
 */
package com.example.hxhapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;

import unnamed.BaseActivity;
import unnamed.ResultFactory;
import unnamed.SnackbarHelper;

/**
 * 组队扫码专用页。
 * 只负责扫码获取"组队邀请 token"或"成员身份码"，不负责创建队伍/就绪/点名。
 */
public class TeamInviteScannerActivity extends BaseActivity {

    public Vibrator vibrator;
    /**
     * Zero lets the first scan always pass the 800 ms check, because now minus zero is far larger.
     */
    public long lastScanTime = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null; both places that use it check for that first.
        vibrator = ResultFactory.getVibrator(this);

        // 直接启动扫码
        String hint = getString(R.string.team_invite_scan_title);
        Intent intent = new Intent(this, SmartQRCodeScannerActivity.class);
        intent.putExtra("hint", hint);
        // Every relaunch below reuses request code 1003, so each scanner result comes back through
        // the same path in onActivityResult.
        startActivityForResult(intent, 1003);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != 1003) {
            return;
        }

        if (resultCode != android.app.Activity.RESULT_OK || data == null) {
            // 用户取消 → 直接关闭页面
            setResult(android.app.Activity.RESULT_CANCELED);
            finish();
            return;
        }

        String content = data.getStringExtra("qrContent");
        // The scanned text is read from qrContent first, falling back to the barcode extra.
        if (content == null) content = data.getStringExtra("barcode");
        if (content == null || content.trim().isEmpty()) {
            // 空内容也关闭页面，不重复启动扫码
            setResult(android.app.Activity.RESULT_CANCELED);
            finish();
            return;
        }

        // 防重复扫码：距上次扫码 < 800ms → 忽略结果（不关闭、不出 Snackbar），重新打开扫码页
        long now = System.currentTimeMillis();
        // The window is measured from the last scan that passed this check, and rejected results
        // do not move it. Repeated results keep being dropped until 800 ms have passed since the
        // accepted one.
        if (now - lastScanTime < 800L) {
            String hint = getString(R.string.team_invite_scan_title);
            Intent intent = new Intent(this, SmartQRCodeScannerActivity.class);
            intent.putExtra("hint", hint);
            startActivityForResult(intent, 1003);
            return;
        }
        // Updated before the prefix check, so an invalid code also starts a new 800 ms window, and
        // any code scanned within it is silently re-scanned.
        lastScanTime = now;

        // The prefix match is case-sensitive, and the two prefixes differ, so at most one flag is
        // true.
        boolean isInvite = content.startsWith("HXHAPP_TEAM_INVITE:");
        boolean isMember = content.startsWith("HXHAPP_MEMBER_ID:");
        String scanType = isInvite ? "invite" : (isMember ? "member" : null);
        if (scanType == null) {
            SnackbarHelper.showShort(this, getString(R.string.team_invite_scan_invalid));
            String hint = getString(R.string.team_invite_scan_title);
            Intent intent = new Intent(this, SmartQRCodeScannerActivity.class);
            intent.putExtra("hint", hint);
            startActivityForResult(intent, 1003);
            return;
        }

        // 振动反馈
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
        }

        // Only the matching prefix is removed. HXHAPP_MEMBER_ID:abc gives member token abc and
        // leaves the invite token null, and a code that is exactly a prefix yields an empty token.
        String inviteToken = isInvite ? content.substring("HXHAPP_TEAM_INVITE:".length()) : null;
        String memberIdentityToken = isMember ? content.substring("HXHAPP_MEMBER_ID:".length()) : null;

        Intent result = new Intent();
        result.putExtra("scanType", scanType);
        // Only the extra for the matched type is added, so the caller has to read scanType to know
        // which key to look up.
        if ("invite".equals(scanType)) {
            result.putExtra("inviteToken", inviteToken);
        } else if ("member".equals(scanType)) {
            result.putExtra("memberIdentityToken", memberIdentityToken);
        }
        setResult(android.app.Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (vibrator != null) {
            // Cancelling stops any of the 200 ms feedback vibration that is still running.
            vibrator.cancel();
            vibrator = null;
        }
    }
}
