/*
 * Shows TOTP accounts in a RecyclerView, binding each TotpEntry from its params and its secret at
 * the single timestamp in now, so every row shows codes for the same moment. items and now are
 * public and are never changed inside this class, so rows only change when the holder of the
 * adapter updates them and triggers a rebind. Row clicks and long clicks go to listeners built
 * from this adapter and the bound entry.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hxhapp.R;
import com.example.hxhapp.ui.authenticator.AuthenticatorActivity;

import java.util.ArrayList;

public final class TotpAdapter extends RecyclerView.Adapter {
    public final AuthenticatorActivity activity;
    /**
     * Holds TotpEntry objects, as the cast in onBindViewHolder requires.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Milliseconds since the epoch, used both for the codes and for the countdown.
     */
    public long now = System.currentTimeMillis();

    public TotpAdapter(AuthenticatorActivity authenticatorActivity) {
        this.activity = authenticatorActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String string;
        AccountViewHolder accountViewHolder = (AccountViewHolder) viewHolder;
        View view = accountViewHolder.itemView;
        TotpEntry totpEntry = (TotpEntry) this.items.get(i);
        DigestParams digestParams = totpEntry.params;
        String str = digestParams.account;
        // A null or blank account name shows the unnamed-service string instead.
        if (str != null && !str.trim().isEmpty()) {
            string = digestParams.account.trim();
        } else {
            string = view.getResources().getString(R.string.ui_totp_unnamed_service);
        }
        accountViewHolder.titleText.setText(string);
        TextView textView = accountViewHolder.subtitleText;
        String str2 = digestParams.token;
        if (str2 == null) {
            str2 = "";
        }
        textView.setText(str2);
        byte[] bArr = totpEntry.secret;
        TextView textView2 = accountViewHolder.hintText;
        TextView textView3 = accountViewHolder.countdownText;
        TextView textView4 = accountViewHolder.codeText;
        // A null secret shows placeholder code and countdown text and a decryption failure hint,
        // so no code is generated for that row.
        if (bArr == null) {
            textView4.setText("------ ------");
            textView3.setText("--");
            textView2.setText(view.getResources().getString(R.string.ui_totp_decrypt_failed_hint));
        } else {
            String strB = OtpUriParser.generateCode(bArr, digestParams.algorithm, digestParams.digits, digestParams.keyLength, this.now);
            // Split the code into two halves for readability
            if (strB.length() > 3) {
                // Example: "123456" becomes "123 456", and an odd length such as "1234567" splits
                // at 3 into "123 4567".
                int length = strB.length() / 2;
                strB = new StringBuilder(strB.substring(0, length)).append(" ").append(strB.substring(length)).toString();
            }
            textView4.setText(strB);
            long j = this.now;
            int i2 = digestParams.keyLength;
            // A non-positive keyLength is treated as 30 for the countdown.
            if (i2 <= 0) {
                i2 = 30;
            }
            long j2 = i2;
            // Seconds left in the current period
            long j3 = (j / 1000) % j2;
            // Example: now = 95,000 ms with a period of 30 gives 95 % 30 = 5, so 25 is shown. At
            // an exact boundary the remainder is 0 and the full 30 is shown instead of 0.
            textView3.setText(view.getResources().getString(R.string.ui_totp_seconds_fmt, Long.valueOf(j3 != 0 ? j2 - j3 : j2)));
            textView2.setText(view.getResources().getString(R.string.ui_totp_item_hint));
        }
        // Fresh listeners on every bind replace those of the recycled view, so clicks always act
        // on the entry bound now.
        view.setOnClickListener(new ClickActionListener4(this, totpEntry, (byte) 18));
        view.setOnLongClickListener(new ItemLongClickListener(this, totpEntry, (byte) 1));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AccountViewHolder(ErrorFactory.inflate(viewGroup, R.layout.item_totp_account, viewGroup, false));
    }
}
