/*
 * Lazily created singleton holding the application context and ConnectivityManager.
 * isNetworkAvailable returns true only when the active network offers Wi-Fi, cellular or Ethernet
 * transport. The constructor also registers a NetworkCallback whose onAvailable first processes
 * OfflineOperationQueue with a NetworkMonitor$2 callback, then OfflineOperationManager's queue.
 */
package com.example.hxhapp.parse;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import unnamed.OfflineOperationManager;

/**
 * 网络状态监听器
 * <p>
 * 在网络恢复时处理离线操作队列
 */
public class NetworkMonitor {

    public final Context appContext;

    public final ConnectivityManager connectivityManager;

    public static NetworkMonitor instance;

    public interface NetworkStateListener {
        void onNetworkAvailable();

        void onNetworkLost();
    }

    private NetworkMonitor(Context context) {
        // The application context is kept because the singleton outlives any activity passed in.
        this.appContext = context.getApplicationContext();
        this.connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // 检查初始网络状态
        isNetworkAvailable();
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // 网络恢复，处理离线操作队列
                OfflineOperationQueue.timeoutExecutor(appContext).processQueue(new NetworkMonitor$2(NetworkMonitor.this));
                try {
                    // Exceptions from this second queue are swallowed, so they don't escape
                    // onAvailable.
                    OfflineOperationManager.getInstance(appContext).processQueue();
                } catch (Exception e) {
                }
            }

            @Override
            public void onLost(Network network) {
            }
        };
        if (connectivityManager != null) connectivityManager.registerDefaultNetworkCallback(callback);
    }

    /**
     * Synchronized so concurrent first calls create one instance; the context passed on any later
     * call is ignored.
     */
    public static synchronized NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }
        return instance;
    }

    public boolean isNetworkAvailable() {
        // A null manager or no active network reports unavailable.
        if (connectivityManager == null) return false;
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) return false;
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        // A network whose capabilities are null, or that uses none of these three transports,
        // counts as unavailable.
        return (capabilities != null) && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

}
