/*
 * Settings screen buttons: 0 shows the privacy policy, 1 the stored personal recovery code, 2
 * switches to the new interface, 3 adds a return rule, 4 resets the return reminder settings.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.hxhapp.MainActivityCompose;
import com.example.hxhapp.R;
import com.example.hxhapp.SettingsActivity;
import com.example.hxhapp.security.EncryptionUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

/**
 * One class serves several buttons: mode picks the action in onClick, and any mode other than 0 to
 * 3 falls through to the reset branch.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final byte mode;

    public SettingsClickListener(SettingsActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity a = activity;
        switch (mode) {
            case 0: {
                // The view is inflated with no parent because the dialog supplies its own
                // container.
                View content = a.getLayoutInflater().inflate(R.layout.dialog_privacy_policy, null);
                TextView text = content.findViewById(R.id.tv_privacy_content);
                // The policy text is stored as HTML and rendered with legacy mode so its markup
                // shows formatted.
                text.setText(Html.fromHtml(a.getString(R.string.privacy_policy_content), Html.FROM_HTML_MODE_LEGACY));
                new AlertDialog.Builder(a).setView(content).setPositiveButton(R.string.settings_close, null).show();
                return;
            }
            case 1: {
                String code = null;
                boolean readFailed = false;
                // A read exception is kept apart from a missing code, so the dialog can tell
                // "could not read" from "not saved yet".
                try {
                    code = EncryptionUtils.getSecureData(a, "personal_recovery_code");
                } catch (Exception e) {
                    readFailed = true;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(a).setTitle("个人数据恢复码");
                if (readFailed) {
                    builder.setMessage("无法读取本机保存的恢复码，请稍后重试。");
                } else if (code == null || code.trim().isEmpty()) {
                    builder.setMessage("本机尚未保存恢复码，开启云同步后会自动生成。");
                } else {
                    // The trimmed value is both shown and copied, so surrounding whitespace never
                    // reaches the clipboard.
                    String saved = code.trim();
                    builder.setMessage(saved + "\n\n重装应用或更换设备后，可用此恢复码重新绑定个人数据，请妥善保存。")
                            .setNeutralButton("复制", (d, w) -> {
                                ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
                                // If the clipboard service is null, the copy does nothing and no
                                // snackbar appears.
                                if (clipboard != null) {
                                    clipboard.setPrimaryClip(ClipData.newPlainText("recovery_code", saved));
                                    SnackbarHelper.showShort(a, a.getString(R.string.common_copied_to_clipboard));
                                }
                            });
                }
                builder.setPositiveButton(R.string.settings_close, null).show();
                return;
            }
            case 2: {
                // apply writes asynchronously, but later reads through the same preferences
                // already see the new value.
                PreferencesHelper.getPreferences(a).edit().putBoolean("use_modern_ui", true).apply();
                Intent intent = new Intent(a, MainActivityCompose.class);
                // NEW_TASK with CLEAR_TASK starts the Compose main screen as the only activity of
                // a fresh task; finish also closes this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                a.startActivity(intent);
                a.finish();
                return;
            }
            case 3: {
                // 20 dp converted to pixels: at density 2.0, pad is 40 px, giving 40 px at the
                // sides and 20 px at the top.
                int pad = (int) (20 * a.getResources().getDisplayMetrics().density);
                LinearLayout form = new LinearLayout(a);
                form.setOrientation(LinearLayout.VERTICAL);
                form.setPadding(pad, pad / 2, pad, 0);
                TextInputEditText keywords = new TextInputEditText(a);
                TextInputLayout keywordsLayout = new TextInputLayout(a);
                keywordsLayout.setHint("退货属性关键词（逗号分隔）");
                keywordsLayout.addView(keywords);
                TextInputEditText days = new TextInputEditText(a);
                // A number-only keyboard for the days field.
                days.setInputType(InputType.TYPE_CLASS_NUMBER);
                TextInputLayout daysLayout = new TextInputLayout(a);
                daysLayout.setHint("到期前提醒天数");
                daysLayout.addView(days);
                form.addView(keywordsLayout);
                form.addView(daysLayout);
                // The two input fields go to ClickActionListener3 with kind 6, which handles the
                // OK press; cancel just dismisses.
                new AlertDialog.Builder(a).setTitle("添加退货规则").setView(form)
                        .setPositiveButton(android.R.string.ok, new ClickActionListener3(a, keywords, days, (byte) 6))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return;
            }
            default: {
                // The reset writes the defaults (alerts on, expired items included, fuzzy
                // matching) and deletes the saved custom rules JSON.
                PreferencesHelper.getPreferences(a).edit()
                        .putBoolean("return_alert_enabled", true)
                        .putBoolean("return_include_expired", true)
                        .putString("return_match_mode", "fuzzy")
                        .remove("return_rules_json")
                        .apply();
                // The widgets are set by hand so the screen matches the reset values without
                // reloading, and the rule list is redrawn after the rules were removed.
                a.returnAlertSwitch.setChecked(true);
                a.returnIncludeExpiredSwitch.setChecked(true);
                a.returnMatchModeGroup.check(R.id.return_match_fuzzy_radio_button);
                a.refreshRulesList();
                SnackbarHelper.showShort(a, a.getString(R.string.settings_rule_saved));
            }
        }
    }
}
