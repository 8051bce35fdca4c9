/*
 * Starts the records web server from its dialog: port (8080 when blank) and password are read,
 * the server tries up to ten ports, and the dialog shows the address it got.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.hxhapp.R;

/**
 * Holds the dialog's views. A click validates the input, then hands the start to the fragment's
 * startWebServer and the UI refresh to updateServerUi.
 */
public final class ServerStartListener implements View.OnClickListener {
    public final CheckBatchesFragment fragment;
    public final EditText portInput;
    public final EditText passwordInput;
    public final TextView statusText;
    public final Button startButton;
    public final Button stopButton;
    public final ViewGroup accessInfo;
    public final TextView urlText;
    public final byte kind;

    public ServerStartListener(CheckBatchesFragment fragment, EditText portInput, EditText passwordInput, TextView statusText,
            Button startButton, Button stopButton, ViewGroup accessInfo, TextView urlText, byte kind) {
        this.fragment = fragment;
        this.portInput = portInput;
        this.passwordInput = passwordInput;
        this.statusText = statusText;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.accessInfo = accessInfo;
        this.urlText = urlText;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String password = passwordInput.getText().toString().trim();
        // The password is checked first. Fewer than six characters after trimming puts the error
        // on the field and stops, so the port is never checked.
        if (password.length() < 6) {
            passwordInput.setError(fragment.getString(R.string.check_web_server_password_too_short));
            return;
        }
        // If parsing fails, 8080 is kept, so both "" and "abc" give 8080.
        int port = 8080;
        try {
            port = Integer.parseInt(portInput.getText().toString().trim());
        } catch (NumberFormatException ignored) {
            // A blank or malformed port keeps the default.
        }
        // Allowed range is 1024 to 65535 inclusive. "80" and "70000" show the range error, while
        // "8080" passes.
        if (port < 1024 || port > 65535) {
            portInput.setError(fragment.getString(R.string.check_web_server_port_range));
            return;
        }
        // started is read as the port in use when positive. Zero or less means no server, and no
        // address is shown.
        int started = fragment.startWebServer(port, password);
        // Runs whether or not the start worked, so the status and buttons reflect either outcome.
        fragment.updateServerUi(statusText, startButton, stopButton, accessInfo);
        if (started > 0) {
            String ip = IpAddressUtils.getLocalIpAddress(fragment.requireContext());
            // With no local IP found, a string resource stands in for the host.
            if (TextUtils.isEmpty(ip)) ip = fragment.getString(R.string.check_web_server_local_ip);
            urlText.setText("http://" + ip + ":" + started);
            // The port field is overwritten with the port in use, so the next start begins from
            // it.
            portInput.setText(String.valueOf(started));
        }
    }
}
