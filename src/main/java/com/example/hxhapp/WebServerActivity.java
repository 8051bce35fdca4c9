/*
 * Screen that controls a DataWebServer. It blocks screenshots and binds its views. Clicks on back,
 * start/stop, copy-URL and password help each go to a WebServerClickListener built with this
 * activity and a distinct byte code. running, port and server are public fields, and updateUi
 * redraws the status text, button colour, info panel and password lock from running and port.
 * While running, updateUi finds a local IPv4 address, trying Wi-Fi first and then any network
 * interface, and shows it with the port and an http URL. onDestroy stops any server and resets
 * running.
 */
package com.example.hxhapp;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import unnamed.BaseActivity;
import unnamed.ColorTypeMapper;
import unnamed.WebServer;
import unnamed.ServerHandle;
import unnamed.SnackbarHelper;
import unnamed.WebServerClickListener;

public class WebServerActivity extends BaseActivity {

    public TextView statusText;
    public TextView ipAddressText;
    public TextView portText;
    public TextView serverUrlText;
    public Button toggleButton;
    public Button copyUrlButton;
    public View serverInfoLayout;
    public View passwordLayout;
    public EditText passwordInput;

    public boolean running = false;
    public String password = "";
    /**
     * The default port is shown as a bare number; any other value uses the web_server_port_alt
     * format string.
     */
    public int port = 8080;
    /**
     * Stays null until a server is assigned; onDestroy reads it through the ServerHandle type,
     * which WebServer therefore implements.
     */
    public WebServer server;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE keeps this window out of screenshots and screen recordings, so the URL and
        // password field can't be captured that way.
        super.onCreate(savedInstanceState);

        // 禁止截屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_web_server);

        // 初始化视图
        statusText = findViewById(R.id.tv_server_status);
        ipAddressText = findViewById(R.id.tv_ip_address);
        portText = findViewById(R.id.tv_port);
        serverUrlText = findViewById(R.id.tv_server_url);
        toggleButton = findViewById(R.id.btn_start_stop_server);
        copyUrlButton = findViewById(R.id.btn_copy_url);
        serverInfoLayout = findViewById(R.id.server_info_layout);
        passwordLayout = findViewById(R.id.password_layout);
        passwordInput = findViewById(R.id.et_password);

        // 返回按钮
        findViewById(R.id.btn_back).setOnClickListener(new WebServerClickListener(this, (byte) 3));

        // 初始状态：隐藏服务器信息
        serverInfoLayout.setVisibility(View.GONE);
        // This must come after every findViewById above, because updateUi touches all the bound
        // views; here it draws the initial stopped state.
        updateUi();

        // 启停按钮
        toggleButton.setOnClickListener(new WebServerClickListener(this, (byte) 0));

        // 复制地址按钮
        copyUrlButton.setOnClickListener(new WebServerClickListener(this, (byte) 1));

        // 密码帮助按钮
        findViewById(R.id.btn_password_help).setOnClickListener(new WebServerClickListener(this, (byte) 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check lets the activity be destroyed without a server ever having started; the
        // reference is cleared after stop.
        ServerHandle handle = server;
        if (handle != null) {
            handle.stop();
            server = null;
        }
        running = false;
        updateUi();
        SnackbarHelper.showShort(this, getString(R.string.web_server_stopped));
    }

    /**
     * 更新UI显示
     */
    public final void updateUi() {
        // Both branches set the same views to opposite states, so any change to running needs a
        // later updateUi call to keep the screen consistent.
        if (running) {
            statusText.setText(getString(R.string.web_server_status_running));
            statusText.setTextColor(getColor(R.color.success));
            toggleButton.setText(getString(R.string.web_server_stop_button));
            toggleButton.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.status_expired)));
            serverInfoLayout.setVisibility(View.VISIBLE);
            // Password controls are disabled while the server runs and re-enabled when it stops.
            passwordLayout.setEnabled(false);
            passwordInput.setEnabled(false);

            // 获取IP地址
            String ip = null;
            // Any exception from either lookup is swallowed here; ip then stays null and becomes
            // the unknown label below.
            try {
                WifiManager wifiManager = (WifiManager) 
                        getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    // getIpAddress returns the address as an int with the first octet in the
                    // lowest byte; 0 means no Wi-Fi address.
                    int ipInt = wifiManager.getConnectionInfo().getIpAddress();
                    if (ipInt != 0) {
                        // The bytes are read low to high, so 0x04030201 formats as 1.2.3.4.
                        String wifiIp = String.format("%d.%d.%d.%d",
                                ipInt & 0xff,
                                (ipInt >> 8) & 0xff,
                                (ipInt >> 16) & 0xff,
                                (ipInt >> 24) & 0xff);
                        if (!wifiIp.equals("0.0.0.0")) {
                            ip = wifiIp;
                        }
                    }
                }
                // The fallback is used when Wi-Fi gave nothing, for example on Ethernet or a
                // hotspot.
                if (ip == null) {
                    // 尝试其他网络接口
                    Enumeration<NetworkInterface> interfaces = 
                            NetworkInterface.getNetworkInterfaces();
                    while (interfaces.hasMoreElements()) {
                        NetworkInterface iface = interfaces.nextElement();
                        Enumeration<InetAddress> addresses = 
                                iface.getInetAddresses();
                        while (addresses.hasMoreElements()) {
                            InetAddress addr = addresses.nextElement();
                            // Loopback and IPv6 addresses are skipped, and addresses starting "0."
                            // are rejected. The first match ends the inner loop, and the check
                            // after it ends the outer loop.
                            if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
                                String hostAddress = addr.getHostAddress();
                                if (hostAddress != null && !hostAddress.startsWith("0.")) {
                                    ip = hostAddress;
                                    break;
                                }
                            }
                        }
                        if (ip != null) break;
                    }
                }
            } catch (Exception e) {
                // 忽略错误
            }
            // With no address found, the unknown label is shown and also goes into the URL.
            if (ip == null) {
                ip = getString(R.string.common_unknown);
            }

            ipAddressText.setText(ip);
            if (port != 8080) {
                portText.setText(getString(R.string.web_server_port_alt, port));
            } else {
                portText.setText(String.valueOf(port));
            }

            String url = ColorTypeMapper.builderOf("http://", ip, ":")
                    .append(port).toString();
            serverUrlText.setText(url);

        } else {
            statusText.setText(getString(R.string.web_server_status_stopped));
            statusText.setTextColor(getColor(R.color.text_tertiary));
            toggleButton.setText(getString(R.string.web_server_start_button));
            toggleButton.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.success)));
            serverInfoLayout.setVisibility(View.GONE);
            passwordLayout.setEnabled(true);
            passwordInput.setEnabled(true);
        }
    }
}
