/*
 * Shows an authenticator screen that lists TOTP entries in a RecyclerView and lets the user add
 * entries by scanning a QR code or typing a secret. onCreate builds the list and adapter, then
 * queues a TotpLoadTask on TaskExecutor2 so loading happens away from this method. onResume and
 * onPause start and stop a task on a main-thread Handler, so that task only runs while the screen
 * is in the foreground. Scanned text flows from onActivityResult through OtpUriParser into a
 * confirmation dialog, and that dialog's Add button receives the parsed entry. The window is
 * marked secure for the whole lifetime of the screen.
 */
package com.example.hxhapp.ui.authenticator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxhapp.R;
import com.example.hxhapp.SmartQRCodeScannerActivity;

import unnamed.TotpRefreshTask;
import unnamed.ToastHelper;
import unnamed.DialogClickHandler;
import unnamed.ColumnSpanLayout;
import unnamed.TotpAdapter;
import unnamed.BaseActivity;
import unnamed.OtpUriParser;
import unnamed.DialogClickListener;
import unnamed.ClickDispatcher;
import unnamed.DialogParams;
import unnamed.TaskExecutor2;
import unnamed.AlertDialogBuilder;
import unnamed.TotpLoadTask;

public class AuthenticatorActivity extends BaseActivity {

    public static final int NONE = 0;
    /** Read by helper classes before they act (decompiled class-init read). */
    public static final int DEFAULT_MODE = 0;

    /**
     * Request code for the scanner launch; onActivityResult only acts on results that carry this
     * same value.
     */
    private static final int REQUEST_CODE_SCAN_QR = 9001;

    public String teamId = "";

    public RecyclerView recyclerView;
    public View emptyView;
    public TotpAdapter totpAdapter;
    /**
     * Bound to the main looper so anything posted to it runs on the UI thread.
     */
    public final Handler handler =
            new Handler(Looper.getMainLooper());
    public final TotpRefreshTask refreshTask =
            new TotpRefreshTask(this, (byte) 4);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays, so the codes
        // shown here cannot be captured that way.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        setContentView(R.layout.activity_authenticator);

        String teamIdExtra = getIntent().getStringExtra("teamId");
        // A missing extra becomes an empty string and any other value is trimmed, so " team1 " is
        // stored as "team1"; teamId is never null after this.
        teamId = teamIdExtra == null ? "" : teamIdExtra.trim();

        // 设置 Toolbar
        Toolbar toolbar = findViewById(R.id.toolbarAuthenticator);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // 初始化视图
        emptyView = findViewById(R.id.totpEmptyView);
        recyclerView = findViewById(R.id.recyclerTotp);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        totpAdapter = new TotpAdapter(this);
        recyclerView.setAdapter(totpAdapter);
        // 空状态页的添加按钮

        View btnEmptyScanAdd = findViewById(R.id.btnEmptyScanAdd);
        btnEmptyScanAdd.setOnClickListener(new ClickDispatcher(this, (byte) 0));

        // 异步加载 TOTP 条目
        TaskExecutor2.getInstance().execute(new TotpLoadTask(this, (byte) 0));
    }

    @Override
    public final void onResume() {
        // The task is posted after super.onResume, and it is posted again on every resume because
        // onPause removes it.
        super.onResume();
        // 启动刷新任务
        handler.post(refreshTask);
    }

    @Override
    public final void onPause() {
        // Removing callbacks before super.onPause drops any pending run of refreshTask on this
        // handler, whether it was posted in onResume or later by the task itself.
        handler.removeCallbacks(refreshTask);
        super.onPause();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.authenticator_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen, the same as
        // onSupportNavigateUp.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.menu_scan_add) {
            String hint = getString(R.string.ui_totp_scan_prompt);
            Intent intent = new Intent(this,SmartQRCodeScannerActivity.class);
            intent.putExtra("hint", hint);
            // The prompt travels to the scanner as the "hint" extra, and the result comes back to
            // onActivityResult tagged with REQUEST_CODE_SCAN_QR.
            startActivityForResult(intent, REQUEST_CODE_SCAN_QR);
            return true;
        } else if (id == R.id.menu_manual_add) {
            // 手动输入密钥
            View dialogView =
                    getLayoutInflater().inflate(R.layout.dialog_manual_totp, null);
            EditText editIssuer =
                    dialogView.findViewById(R.id.editManualIssuer);
            EditText editAccount =
                    dialogView.findViewById(R.id.editManualAccount);
            EditText editSecret =
                    dialogView.findViewById(R.id.editManualSecret);

            // The three EditText views are handed to the Add button's listener, and Cancel has a
            // null listener, so Cancel only dismisses the dialog.
            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this, 0);
            dialogBuilder.setTitle(R.string.ui_totp_manual_title);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setPositiveButton(R.string.ui_add,
                    new DialogClickListener(this, editAccount, editIssuer, editSecret, (byte) 0));
            dialogBuilder.setNegativeButton(R.string.ui_cancel, null);
            dialogBuilder.show();
            return true;
        } else if (id == R.id.menu_authenticator_help) {
            // 帮助提示
            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this, 0);
            dialogBuilder.setTitle(R.string.ui_totp_help_title);
            DialogParams params = (DialogParams) dialogBuilder.params;
            // The message is set directly on the builder's params; getText returns the resource as
            // a CharSequence, which keeps any styling in the help text.
            params.message = params.context.getText(R.string.ui_totp_help_msg);
            dialogBuilder.setPositiveButton(R.string.ui_got_it, null);
            dialogBuilder.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN_QR
                && resultCode == RESULT_OK
                && data != null) {

            // 优先读取 qrContent，否则回退到 barcode
            String scanResult = data.getStringExtra("qrContent");
            // qrContent is preferred; an absent or whitespace-only value falls back to barcode,
            // and if that is also blank the result is ignored without any message.
            if (scanResult == null
                    || scanResult.trim().isEmpty()) {
                scanResult = data.getStringExtra("barcode");
            }
            if (scanResult == null
                    || scanResult.trim().isEmpty()) {
                return;
            }

            String otpUri = scanResult.trim();
            ColumnSpanLayout parsedOtp;
            try {
                // Only IllegalArgumentException is caught here; its message is shown as a toast,
                // or the generic unrecognized-QR string when the message is null, and nothing is
                // added.
                parsedOtp = OtpUriParser.parse(otpUri);
            } catch (IllegalArgumentException e) {
                ToastHelper.getInstance().show(this,
                        e.getMessage() == null
                                ? getString(R.string.ui_totp_qr_unrecognized)
                                : e.getMessage());
                return;
            }

            String issuer = (String) parsedOtp.issuer;
            // An empty issuer is shown as "-" so the confirmation text has no blank slot.
            String issuerDisplay = issuer.isEmpty()
                    ? "-"
                    : issuer;

            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this, 0);
            dialogBuilder.setTitle(R.string.ui_totp_add_title);
            // The arguments fill the placeholders of ui_totp_add_msg in this order: issuer,
            // account, algorithm, digits, period.
            String confirmMsg = getString(
                    R.string.ui_totp_add_msg,
                    issuerDisplay,
                    (String) parsedOtp.account,
                    (String) parsedOtp.algorithm,
                    parsedOtp.digits,
                    parsedOtp.period
            );
            ((DialogParams) dialogBuilder.params).message = confirmMsg;
            // The parsed entry reaches only the Add button's handler, so it is acted on only if
            // the user confirms; Cancel just closes the dialog.
            dialogBuilder.setPositiveButton(R.string.ui_add,
                    new DialogClickHandler(this, parsedOtp, (byte) 1));
            dialogBuilder.setNegativeButton(R.string.ui_cancel, null);
            dialogBuilder.show();
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Returning true tells the support action bar that the up navigation was handled.
        finish();
        return true;
    }
}
