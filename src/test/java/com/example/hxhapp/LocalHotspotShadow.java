package com.example.hxhapp;

import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import java.security.SecureRandom;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWifiManager;

/*
 * Stand-in for the device's local-only Wi-Fi hotspot, which Robolectric's Wi-Fi lacks (its service
 * never answers): a requested hotspot starts at once with a new SSID and WPA2 passphrase, and its
 * network is this machine's. Registered for the start and the tests in robolectric.properties.
 */
@Implements(WifiManager.class)
public class LocalHotspotShadow extends ShadowWifiManager {
    @RealObject WifiManager wifi;

    @Implementation
    protected void startLocalOnlyHotspot(WifiManager.LocalOnlyHotspotCallback callback, Handler handler) {
        SecureRandom random = new SecureRandom();
        SoftApConfiguration config = new SoftApConfiguration.Builder()
                .setSsid("AndroidShare_" + (1000 + random.nextInt(9000)))
                .setPassphrase(String.format("%08d", random.nextInt(100_000_000)), SoftApConfiguration.SECURITY_TYPE_WPA2_PSK)
                .build();
        WifiManager.LocalOnlyHotspotReservation reservation = wifi.new LocalOnlyHotspotReservation(config);
        new Handler(handler == null ? Looper.getMainLooper() : handler.getLooper()).post(() -> callback.onStarted(reservation));
    }
}
