/*
 * Row of the authenticator list: service, account, current code, hint and countdown.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hxhapp.R;

/**
 * Looks up the five row views once, when the holder is created, so each bind can set them without
 * calling findViewById again.
 */
public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView codeText;
    public final TextView hintText;
    public final TextView countdownText;

    public AccountViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.tv_totp_title);
        subtitleText = itemView.findViewById(R.id.tv_totp_subtitle);
        codeText = itemView.findViewById(R.id.tv_totp_code);
        hintText = itemView.findViewById(R.id.tv_totp_hint);
        countdownText = itemView.findViewById(R.id.tv_totp_countdown);
    }
}
