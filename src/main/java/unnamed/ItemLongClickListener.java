/*
 * Long press on an authenticator row: shows the account's service, name, digits and period.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * The kind field is not read when handling the press.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final TotpAdapter adapter;
    public final TotpEntry entry;
    public final byte kind;

    public ItemLongClickListener(TotpAdapter adapter, TotpEntry entry, byte kind) {
        this.adapter = adapter;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        DigestParams params = entry.params;
        // keyLength is shown as the period in seconds, and zero or a negative value falls back to
        // 30.
        int period = params.keyLength <= 0 ? 30 : params.keyLength;
        // The account is trimmed and a null account or token prints as empty. The token fills the
        // account-name line.
        String message = "服务：" + (params.account == null ? "" : params.account.trim())
                + "\n账户：" + (params.token == null ? "" : params.token)
                + "\n位数：" + params.digits + "\n周期：" + period + " 秒";
        // The OK button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(adapter.activity)
                .setTitle("账户信息")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        // Returning true marks the long press as handled, so no normal click follows it.
        return true;
    }
}
