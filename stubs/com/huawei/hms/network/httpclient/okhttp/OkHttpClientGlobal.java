/*
 * Stand-in for HMS Network Kit's shared OkHttp client (the kit is not served): one OkHttpClient for
 * the process, whose event listener records the hosts of the connections it has open.
 */
package com.huawei.hms.network.httpclient.okhttp;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;

public final class OkHttpClientGlobal {
    private static OkHttpClientGlobal instance;

    private final Set<String> hosts = new LinkedHashSet<>();
    public final OkHttpClient client = new OkHttpClient.Builder().eventListener(new EventListener() {
        @Override
        public void connectionAcquired(Call call, Connection connection) {
            synchronized (hosts) {
                hosts.add(connection.route().address().url().host());
            }
        }
    }).build();

    public static synchronized OkHttpClientGlobal getInstance() {
        if (instance == null) {
            instance = new OkHttpClientGlobal();
        }
        return instance;
    }

    public List<String> getHostsInConnectionPool() {
        if (client.connectionPool().connectionCount() == 0) {
            synchronized (hosts) {
                hosts.clear();
            }
        }
        synchronized (hosts) {
            return new ArrayList<>(hosts);
        }
    }
}
