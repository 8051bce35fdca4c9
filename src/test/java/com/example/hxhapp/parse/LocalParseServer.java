package com.example.hxhapp.parse;

import android.content.Context;
import androidx.preference.PreferenceManager;
import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.security.EncryptionUtils;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * A Parse server on 127.0.0.1 for tests: records each request and answers it with the test's JSON.
 * The Parse SDK is set up once per process, so one server serves every test.
 */
public final class LocalParseServer {
    public interface Answer {
        String to(String method, String path, String body);
    }

    private static LocalParseServer shared;
    private static boolean parseSetUp;

    public final List<String> requests = new CopyOnWriteArrayList<>();
    private volatile Answer answer;
    private final HttpServer server;

    private LocalParseServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path + " " + body);
            byte[] out = answer.to(exchange.getRequestMethod(), path, body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
    }

    public static synchronized LocalParseServer start(Answer answer) throws IOException {
        if (shared == null) shared = new LocalParseServer();
        shared.answer = answer;
        shared.requests.clear();
        return shared;
    }

    /* A device starting from scratch (database and sync singletons), with its key store, against this server. */
    public static LocalParseServer startSigned(Answer answer) throws IOException {
        AppDatabase.instance = null;
        ParseSyncManager.instance = null;
        OfflineOperationQueue.instance = null;
        AndroidKeyStoreProvider.install();
        return start(answer);
    }

    /* Points the app's Parse settings here and sets Parse up through ParseManager. */
    public boolean connect(Context app) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("parse_server_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
        // Robolectric has no AndroidKeyStore: plain preferences hold the secure settings here
        EncryptionUtils.encryptedPrefs = app.getSharedPreferences("test_secure", Context.MODE_PRIVATE);
        EncryptionUtils.encryptedPrefs.edit().putString("parse_app_id", "testApp").putString("parse_client_key", "k").commit();
        ParseManager parse = ParseManager.getInstance();
        if (!parseSetUp) {
            parseSetUp = parse.initialize(app, true);
        } else {
            // a screen of another test may have read its own settings into the manager since
            parse.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            parse.applicationId = "testApp";
            parse.clientKey = "k";
            parse.initialized = true;
        }
        return ParseManager.getInstance().initialized;
    }

    /* Later tests see the cloud as not set up, and no key store. */
    public void stop() {
        ParseManager.getInstance().initialized = false;
        EncryptionUtils.encryptedPrefs = null;
        AndroidKeyStoreProvider.uninstall();
    }
}
