/*
 * Process-wide entry to the Parse cloud. initialize reads the server URL from the preferences
 * ("parse_server_url", default https://sync.example/parse) and the app id and client key from the
 * encrypted store, and sets up the Parse SDK; reinitialize does it again after a settings change.
 * It also gates concurrent cloud requests, serialises sync runs, and wraps the team cloud
 * functions (create, join, members, invite and identity QR codes, personal-record migration),
 * each called with the device id and a request signature and retried once after a session error.
 */
package com.example.hxhapp.parse;

import android.content.Context;
import android.util.Log;

import com.example.hxhapp.security.EncryptionUtils;
import com.parse.Parse;
import com.parse.ParseCloud;
import com.parse.ParseException;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.PreferencesHelper;
import unnamed.TeamMember;

/**
 * Holds the one Parse configuration for the process and the shared request gates. Get it through
 * getInstance and call initialize before any cloud call, because call and updateMemberStatus
 * refuse to run while initialized is false.
 */
public class ParseManager {

    public static final String DEFAULT_SERVER_URL = "https://sync.example/parse";
    /** At most this many cloud requests run at once. */
    public static final int MAX_REQUESTS = 4;

    /**
     * Created lazily by the synchronized getInstance, so all callers share the same counters,
     * locks and session state.
     */
    public static ParseManager instance;

    /**
     * Volatile because call and updateMemberStatus read it without the monitor, and they must see
     * the value written by the synchronized initialize on another thread.
     */
    public volatile boolean initialized;
    /**
     * Holds the application context set by initialize. It is null until the first initialize, a
     * case currentUserId and getOrCreateDeviceId check for.
     */
    public Context context;
    public String serverUrl;
    public String applicationId;
    public String clientKey;
    /**
     * Stays null when SessionManager.getInstance throws on the first initialize. Every method here
     * that uses it checks for null first, and getOrCreateDeviceId tries to create it again.
     */
    public SessionManager sessionManager;
    /**
     * Count of requests in flight, kept at or below MAX_REQUESTS by tryAcquireRequestSlot. Each
     * successful acquire must be paired with one releaseRequestSlot.
     */
    public final AtomicInteger activeRequests = new AtomicInteger(0);
    /**
     * Has a single permit, so only one caller can hold a connection at a time.
     * tryAcquireConnection returns false rather than waiting.
     */
    public final Semaphore connections = new Semaphore(1);
    /**
     * Reentrant, so a thread that already holds it can lock it again. It must then call
     * releaseSyncLock once for each acquire before the lock is free.
     */
    public final ReentrantLock syncLock = new ReentrantLock();

    /** Receives the outcome of an asynchronous cloud call. */
    public interface ParseCallback {
        void onSuccess(Object result);

        void onError(String error);
    }

    /**
     * Filled from the createTeam reply. teamData holds the reply's inviteCode value and
     * errorMessage holds its message.
     */
    public static class CreateTeamResult {
        public boolean success;
        public String errorMessage;
        public String teamId;
        public String userId;
        public String adminName;
        public String teamName;
        public String teamData;
    }

    /**
     * Built by joinTeam. message and errorMessage hold the same text, and personalProductCount is
     * 0 when the reply has no number for it.
     */
    public static class JoinTeamResult {
        public boolean success;
        public String errorMessage;
        public String message;
        public String teamId;
        public String userId;
        public String teamName;
        public String memberName;
        public String displayName;
        public boolean pendingApproval;
        public boolean needsMigration;
        public int personalProductCount;
    }

    public static class AdminLoginResult {
        public boolean success;
        public String message;
        public String errorCode;
        public String teamId, userId, teamName, adminName, inviteCode;
    }

    /**
     * Synchronized so that two threads calling it for the first time at once cannot each create an
     * instance.
     */
    public static synchronized ParseManager getInstance() {
        if (instance == null) instance = new ParseManager();
        return instance;
    }

    public final boolean initialize(Context ctx) {
        return initialize(ctx, false);
    }

    /**
     * Sets up the Parse SDK from the stored settings. Without an app id nothing is set up and
     * false is returned; force re-reads the settings even when already initialised.
     */
    public final synchronized boolean initialize(Context ctx, boolean force) {
        // A repeated plain initialize does nothing and returns true. Only force makes it read the
        // preferences and the secure store again.
        if (initialized && !force) return true;
        Context app = ctx.getApplicationContext();
        context = app;
        try {
            // A failure here is only logged. sessionManager keeps its earlier value, which is null
            // on a first run, and setup goes on.
            sessionManager = SessionManager.getInstance(app);
        } catch (Exception e) {
            Log.w("ParseManager", "SessionManager unavailable", e);
        }
        String url = PreferencesHelper.getPreferences(app).getString("parse_server_url", "");
        // A blank or missing preference falls back to DEFAULT_SERVER_URL, and any surrounding
        // whitespace is trimmed.
        serverUrl = url == null || url.trim().isEmpty() ? DEFAULT_SERVER_URL : url.trim();
        if (!serverUrl.endsWith("/")) serverUrl = serverUrl + "/";
        try {
            applicationId = EncryptionUtils.getSecureData(app, "parse_app_id");
            clientKey = EncryptionUtils.getSecureData(app, "parse_client_key");
        } catch (RuntimeException e) {
            Log.w("ParseManager", "encrypted settings unavailable", e);
            applicationId = null;
        }
        // Without an app id the SDK is left untouched. initialized is also reset, so later calls
        // fail with "Parse not initialized" even if an earlier setup succeeded.
        if (applicationId == null || applicationId.trim().isEmpty()) {
            initialized = false;
            return false;
        }
        try {
            // Runs only on a forced re-run after a successful setup. destroy is reached by
            // reflection, and if it cannot be found or invoked, the catch below leaves the manager
            // uninitialised.
            if (initialized) {
                // Parse keeps one configuration per process; drop it before applying the new one.
                Method destroy = Parse.class.getDeclaredMethod("destroy");
                destroy.setAccessible(true);
                destroy.invoke(null);
            }
            // The cloud classes are registered so queries return them as their subclasses.
            com.parse.ParseObject.registerSubclass(ProductBatchParse.class);
            com.parse.ParseObject.registerSubclass(TeamParse.class);
            com.parse.ParseObject.registerSubclass(TeamMemberParse.class);
            // Uses the trimmed, slash-terminated serverUrl. Any exception from registration or
            // setup goes to the catch and leaves initialized false.
            Parse.initialize(new Parse.Configuration.Builder(app)
                    .applicationId(applicationId)
                    .clientKey(clientKey)
                    .server(serverUrl)
                    .build());
            initialized = true;
        } catch (Exception e) {
            Log.e("ParseManager", "Parse initialisation failed", e);
            initialized = false;
        }
        return initialized;
    }

    public final boolean reinitialize(Context ctx, boolean force) {
        // Always passes true, so the settings are read again whatever force value is given.
        return initialize(ctx, true);
    }

    public final String getDeviceId() {
        // Null when no SessionManager could be created.
        return sessionManager != null ? sessionManager.getDeviceId() : null;
    }

    public final String getOrCreateDeviceId() {
        // Tries again to create the SessionManager if initialize failed to. Before initialize it
        // still returns null, because context is null then.
        if (sessionManager == null && context != null) sessionManager = SessionManager.getInstance(context);
        return getDeviceId();
    }

    public final boolean tryAcquireRequestSlot() {
        // A compare-and-set loop reads the count, gives up at the limit, and otherwise tries to
        // claim n+1. If another thread changes the count first, it reads again. For example, with
        // 3 active and two threads racing, one gets the count to 4 and the other then sees 4 and
        // returns false.
        while (true) {
            int n = activeRequests.get();
            if (n >= MAX_REQUESTS) return false;
            if (activeRequests.compareAndSet(n, n + 1)) return true;
        }
    }

    public final void releaseRequestSlot() {
        // Clamps the count at zero, so an extra release cannot leave a negative count that would
        // later let more than MAX_REQUESTS requests run.
        if (activeRequests.decrementAndGet() < 0) activeRequests.set(0);
    }

    public final boolean tryAcquireConnection() {
        return connections.tryAcquire();
    }

    public final void releaseConnection() {
        connections.release();
    }

    public final void acquireSyncLock() {
        syncLock.lock();
    }

    public final void releaseSyncLock() {
        // Checks ownership first, so a call from a thread that does not hold the lock, or one
        // extra call, returns quietly instead of throwing IllegalMonitorStateException.
        if (syncLock.isHeldByCurrentThread()) syncLock.unlock();
    }

    /**
     * Checks only that the server's host name resolves, not that the server answers.
     */
    public final boolean isNetworkAvailable(int timeoutMs) {
        if (serverUrl == null) return false;
        try {
            final String host = new URL(serverUrl).getHost();
            FutureTask<InetAddress> lookup = new FutureTask<>(new Callable<InetAddress>() {
                @Override
                public InetAddress call() throws Exception {
                    return InetAddress.getByName(host);
                }
            });
            // The lookup runs on its own thread because InetAddress.getByName takes no timeout.
            // get waits at most timeoutMs; after a timeout the thread keeps running, but as a
            // daemon it does not keep the process alive.
            Thread worker = new Thread(lookup, "ParseManager-dns");
            worker.setDaemon(true);
            worker.start();
            // Every failure ends in false through the catch, including a malformed URL, an unknown
            // host, an interruption or a TimeoutException.
            return lookup.get(timeoutMs, TimeUnit.MILLISECONDS) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** True when the server answers an HTTP request within the timeout, whatever the status. */
    public final boolean isServerReachable(int timeoutMs) {
        if (serverUrl == null) return false;
        HttpURLConnection conn = null;
        try {
            // serverUrl ends with a slash, so this requests the health path under the server root.
            conn = (HttpURLConnection) new URL(serverUrl + "health").openConnection();
            conn.setConnectTimeout(timeoutMs);
            conn.setReadTimeout(timeoutMs);
            // getResponseCode gives -1 when the reply is not valid HTTP, so only a parsed status
            // counts. Statuses such as 404 or 500 still count as reachable.
            return conn.getResponseCode() > 0;
        } catch (Exception e) {
            return false;
        } finally {
            // Runs in finally, so the connection is released on every path, timeouts included.
            if (conn != null) conn.disconnect();
        }
    }

    public final boolean isSessionError(String message) {
        return SessionManager.isSessionExpiredError(message);
    }

    public final boolean ensureTempUserSession(String teamId, String userId) {
        // Returns false when no SessionManager exists.
        return sessionManager != null && sessionManager.ensureSession(teamId, userId);
    }

    public final boolean hasAdminSession(String teamId, String userId) {
        // Needs both saved credentials and a working temporary session. Because of short-circuit
        // evaluation, ensureSession is only tried when credentials exist.
        return sessionManager != null && sessionManager.hasSavedCredentials() && ensureTempUserSession(teamId, userId);
    }

    public final void saveCredentials(String teamName, String teamPassword, String adminName, String adminPassword) {
        if (sessionManager != null) sessionManager.saveCredentials(teamName, teamPassword, adminName, adminPassword);
    }

    /** Calls a cloud function with the device id and a signature, returning its reply. */
    public final Object call(String function, Map<String, Object> params) throws ParseException {
        // Uses the CONNECTION_FAILED code, so this case is reported like a network failure rather
        // than a server reply.
        if (!initialized) throw new ParseException(ParseException.CONNECTION_FAILED, "Parse not initialized");
        // Works on a copy, so adding deviceId and the signature never changes the caller's map.
        // This matters in callTeam, which passes the same params again when it retries.
        HashMap<String, Object> body = new HashMap<>(params);
        // A deviceId the caller supplied is kept. Otherwise the device id is added, and it may be
        // null when no SessionManager exists.
        if (!body.containsKey("deviceId")) body.put("deviceId", getOrCreateDeviceId());
        // The signature is attached last, once deviceId is already in the body.
        RequestSigner.attachSignature(context, body);
        return ParseCloud.callFunction(function, body);
    }

    /** As call, but inside a temporary user session for the team, retried once on a session error. */
    public final Object callTeam(String function, String teamId, String userId, Map<String, Object> params) throws ParseException {
        // The session is set up first only when both ids are known. Otherwise the call goes out
        // under whatever session already exists.
        if (teamId != null && userId != null) ensureTempUserSession(teamId, userId);
        try {
            return call(function, params);
        } catch (ParseException e) {
            // Retries exactly once, and only for a session error when the session could be
            // rebuilt. Any other error, or a second failure, goes to the caller.
            if (SessionManager.isSessionError(e) && ensureTempUserSession(teamId, userId)) {
                return call(function, params);
            }
            throw e;
        }
    }

    /**
     * Normalises a cloud reply: keys become strings through String.valueOf. Anything that is not a
     * Map, null included, gives an empty map, so callers can read fields without null checks.
     */
    public static HashMap<String, Object> asMap(Object reply) {
        HashMap<String, Object> map = new HashMap<>();
        if (reply instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) reply).entrySet()) map.put(String.valueOf(e.getKey()), e.getValue());
        }
        return map;
    }

    public static String str(Map<String, Object> map, String key) {
        Object v = map.get(key);
        // Values that are not strings are rendered with String.valueOf, so a numeric 5 becomes
        // "5". A missing key stays null.
        return v == null ? null : String.valueOf(v);
    }

    public final String currentUserId() {
        // Returns an empty string before initialize or when no user id is stored.
        return context == null ? "" : PreferencesHelper.getPreferences(context).getString("user_id", "");
    }

    public final CreateTeamResult createTeam(String teamName, String teamPassword, String displayName, String adminPassword, String adminName) throws ParseException {
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamName", teamName);
        params.put("teamPassword", teamPassword);
        params.put("displayName", displayName);
        params.put("adminPassword", adminPassword);
        params.put("adminName", adminName);
        HashMap<String, Object> reply = asMap(call("createTeam", params));
        CreateTeamResult result = new CreateTeamResult();
        // Boolean.TRUE.equals treats a missing or non-Boolean success field as failure.
        result.success = Boolean.TRUE.equals(reply.get("success"));
        result.errorMessage = str(reply, "message");
        result.teamId = str(reply, "teamId");
        result.userId = str(reply, "userId");
        result.adminName = str(reply, "adminName");
        result.teamName = str(reply, "teamName");
        result.teamData = str(reply, "inviteCode");
        return result;
    }

    /** Changes the team password, admin password and admin name; empty values are left as they are. */
    public final Map<String, Object> updateAdminTeamCredentials(String teamId, String userId, String currentAdminPassword,
            String newTeamPassword, String newAdminPassword, String newAdminName) throws ParseException {
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("userId", userId);
        params.put("adminPassword", currentAdminPassword);
        // Empty values are left out of the request. Each argument is used with isEmpty, so callers
        // must pass strings that are not null.
        if (!newTeamPassword.isEmpty()) params.put("newTeamPassword", newTeamPassword);
        if (!newAdminPassword.isEmpty()) params.put("newAdminPassword", newAdminPassword);
        if (!newAdminName.isEmpty()) params.put("newAdminName", newAdminName);
        return asMap(call("updateTeamPasswords", params));
    }

    /**
     * Sent through plain call, with no temporary team session.
     */
    public final JoinTeamResult joinTeam(String teamCode, String userId, String userName, String userPhone, String role) throws ParseException {
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamCode", teamCode);
        params.put("userId", userId);
        params.put("userName", userName);
        params.put("userPhone", userPhone);
        params.put("role", role);
        HashMap<String, Object> reply = asMap(call("joinTeam", params));
        JoinTeamResult result = new JoinTeamResult();
        result.success = Boolean.TRUE.equals(reply.get("success"));
        result.message = str(reply, "message");
        result.errorMessage = result.message;
        result.teamId = str(reply, "teamId");
        result.userId = str(reply, "userId");
        result.teamName = str(reply, "teamName");
        result.memberName = str(reply, "memberName");
        result.displayName = str(reply, "displayName");
        result.pendingApproval = Boolean.TRUE.equals(reply.get("pendingApproval"));
        result.needsMigration = Boolean.TRUE.equals(reply.get("needsMigration"));
        Object count = reply.get("personalProductCount");
        // Any numeric type is accepted and truncated to int. A missing or non-numeric field gives
        // 0.
        result.personalProductCount = count instanceof Number ? ((Number) count).intValue() : 0;
        return result;
    }

    public final void registerTeamAdmin(String teamId, String userId) throws ParseException {
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("userId", userId);
        // The reply is ignored, so only a thrown ParseException signals failure.
        callTeam("registerTeamAdmin", teamId, userId, params);
    }

    public final ArrayList<TeamMember> getTeamMembers(String teamId) throws ParseException {
        String userId = currentUserId();
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("userId", userId);
        // Runs under the session of the user id stored in preferences, not an id passed in by the
        // caller.
        HashMap<String, Object> reply = asMap(callTeam("getTeamMembers", teamId, userId, params));
        ArrayList<TeamMember> members = new ArrayList<>();
        Object list = reply.get("members");
        // A reply with no members list gives an empty result rather than an error.
        if (list instanceof List) {
            for (Object o : (List<?>) list) {
                HashMap<String, Object> m = asMap(o);
                TeamMember member = new TeamMember(str(m, "userId"), teamId, str(m, "name"), str(m, "role"));
                Object last = m.get("lastActive");
                // lastActive is set only when it is a number, and online is true only for a
                // Boolean true.
                if (last instanceof Number) member.setLastActive(((Number) last).longValue());
                member.setOnline(Boolean.TRUE.equals(m.get("online")));
                members.add(member);
            }
        }
        return members;
    }

    /** Reports the member's online state in the background; a session error rebuilds the session once. */
    public final void updateMemberStatus(String teamId, String userId, boolean online) {
        // Success is ignored and errors are only logged.
        updateMemberStatus(teamId, userId, online, new ParseCallback() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onError(String error) {
                Log.w("ParseManager", "updateMemberStatus: " + error);
            }
        });
    }

    public final void updateMemberStatus(String teamId, String userId, boolean online, ParseCallback callback) {
        // Unlike call, this reports the problem through the callback instead of throwing.
        if (!initialized) {
            if (callback != null) callback.onError("Parse not initialized");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("userId", userId);
        params.put("isOnline", online);
        // Always sets deviceId. The map is built here, so, unlike call, no copy is needed before
        // signing.
        params.put("deviceId", getOrCreateDeviceId());
        RequestSigner.attachSignature(context, params);
        // Runs in the background. SessionRetryCallback is given the caller's callback, the signed
        // params, and the team and user ids.
        ParseCloud.callFunctionInBackground("updateMemberStatus", params, new SessionRetryCallback(callback, this, teamId, userId, params));
    }

    public final HashMap<String, Object> generateMemberIdentityQr(String teamId) throws ParseException {
        String userId = currentUserId();
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("userId", userId);
        return asMap(callTeam("generateMemberIdentityQr", teamId, userId, params));
    }

    public final HashMap<String, Object> generateTeamInviteQr(String teamId, String password) throws ParseException {
        String userId = currentUserId();
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("userId", userId);
        params.put("adminPassword", password);
        return asMap(callTeam("generateTeamInviteQr", teamId, userId, params));
    }

    /** The team hub's admin login: team name and admin password, and the authenticator code once asked for. */
    public final AdminLoginResult adminLogin(String teamName, String adminPassword, String mfaCode) throws ParseException {
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamName", teamName);
        params.put("adminPassword", adminPassword);
        // The code is sent only when one is given, so a first attempt with null leaves mfaCode out
        // entirely.
        if (mfaCode != null) params.put("mfaCode", mfaCode);
        HashMap<String, Object> reply = asMap(call("adminLogin", params));
        AdminLoginResult result = new AdminLoginResult();
        result.success = Boolean.TRUE.equals(reply.get("success"));
        result.message = str(reply, "message");
        // errorCode is passed through as text for the caller to inspect alongside message.
        result.errorCode = str(reply, "errorCode");
        result.teamId = str(reply, "teamId");
        result.userId = str(reply, "userId");
        result.teamName = str(reply, "teamName");
        result.adminName = str(reply, "adminName");
        result.inviteCode = str(reply, "inviteCode");
        return result;
    }

    /**
     * Sends only the token, plus the deviceId and signature that call adds.
     */
    public final HashMap<String, Object> redeemTeamInviteQr(String token) throws ParseException {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        return asMap(call("redeemTeamInviteQr", params));
    }

    public final HashMap<String, Object> redeemMemberIdentityQr(String token) throws ParseException {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        return asMap(call("redeemMemberIdentityQr", params));
    }

    public final JSONObject generateSafeInviteCode() throws ParseException {
        // Sends no parameters. The reply map is wrapped in a JSONObject, which is empty when the
        // reply was not a map.
        return new JSONObject(asMap(call("generateSafeInviteCode", new HashMap<String, Object>())));
    }

    public final Map<String, Object> getAdminTeamSecurityInfo(String teamId, String adminCode) throws ParseException {
        String userId = currentUserId();
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("userId", userId);
        params.put("adminCode", adminCode);
        // adminCode is passed through as given, together with the user id stored in preferences.
        return asMap(callTeam("getAdminTeamSecurityInfo", teamId, userId, params));
    }

    /** Moves this device's personal cloud records into the team; throws when the server refuses. */
    public final void migratePersonalProducts(String teamId, String userId) throws ParseException {
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("userId", userId);
        HashMap<String, Object> reply = asMap(callTeam("migratePersonalProducts", teamId, userId, params));
        // Only an explicit false counts as refusal. A reply without success, or one that is not a
        // map, counts as done, and a missing message becomes "null" through String.valueOf.
        if (Boolean.FALSE.equals(reply.get("success"))) {
            throw new ParseException(ParseException.OTHER_CAUSE, String.valueOf(reply.get("message")));
        }
    }

    public final void resumePersonalCloudMigration(String teamId, String userId) throws ParseException {
        // Makes the same cloud call as migratePersonalProducts, and its errors propagate the same
        // way.
        migratePersonalProducts(teamId, userId);
    }
}
