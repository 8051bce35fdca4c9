/*
 * Keeps one process-wide record of the Parse user session for a team and user pair, along with
 * saved login credentials in encrypted preferences and a device identifier. ensureSession first
 * reuses a token made in the last 25 seconds. If none, it waits for another thread that is already
 * creating a session for the same pair, and failing that it calls createSession. createSession
 * calls the createTempUserSession cloud function with teamId, userId, deviceId and a signature,
 * then switches the current ParseUser to the returned token. callWithSessionRetry wraps any cloud
 * function call in ensureSession and retries once after a session error, so callers normally go
 * through it rather than through createSession.
 */
package com.example.hxhapp.parse;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.example.hxhapp.R;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ErrorHandler;

@SuppressWarnings("unused")
public class SessionManager {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed object to another thread.
     */
    public static volatile SessionManager instance;

    /**
     * Holds the saved credentials, the last login time and the token keys, with AES256-SIV
     * encrypted keys and AES256-GCM encrypted values under the master key built in the
     * constructor.
     */
    public final SharedPreferences securePrefs;
    /**
     * Unencrypted private preferences holding the fallback device_id and the current_team_id and
     * current_user_id entries that clearAll removes.
     */
    public final SharedPreferences cachePrefs;
    public final Context context;

    /**
     * ensureSession reuses this token only when sessionTeamId and sessionUserId match the request
     * and it is less than 25 seconds old by sessionTimeMillis.
     */
    public String sessionToken = null;
    public String sessionTeamId = null;
    public String sessionUserId = null;
    /**
     * Wall-clock milliseconds of the last creation or reuse of sessionToken; invalidateSession
     * resets it to 0.
     */
    public long sessionTimeMillis = 0;
    /**
     * Set once in the constructor and sent as the deviceId parameter of createTempUserSession.
     */
    public String deviceId = null; // 稳定的设备唯一标识符，用于设备绑定


    // 按 "teamId:userId" 记录正在进行的会话创建请求，避免重复创建
    public final ConcurrentHashMap<String, PendingSessionRequest> pendingRequests = new ConcurrentHashMap<>();
    
    /**
     * 一次正在进行的会话创建请求，并发调用方可等待其结果
     */
    public static class PendingSessionRequest {
        /**
         * Counted down exactly once, by the finally block in ensureSession, whether createSession
         * returns or throws, so waiters are never held past their own 15 second limit.
         */
        public final CountDownLatch latch = new CountDownLatch(1);
        /**
         * Set to true, together with token, only on createSession's first successful become;
         * waiters read both only after the latch opens.
         */
        public final AtomicBoolean succeeded = new AtomicBoolean(false);
        public final AtomicReference<String> token = new AtomicReference<>(null);
        
        private PendingSessionRequest() {
        }
    }

    /**
     * Builds the encrypted preferences first; if that fails the error goes to ErrorHandler.fail
     * and is rethrown, so no instance ever exists without secure storage. Only then does it
     * resolve deviceId.
     */
    private SessionManager(Context context) {
        this.context = context;
        try {
            MasterKey masterKey = new MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();

            securePrefs = EncryptedSharedPreferences.create(
                    context,
                    "hxh_encrypted_session",  // 加密的 SP 文件名
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException | IOException e) {
            ErrorHandler.fail("EncryptedSharedPreferences 初始化失败，设备不支持加密存储", e);
            throw new RuntimeException("EncryptedSharedPreferences 初始化失败", e);
        }

        // 缓存用普通 SP
        cachePrefs = context.getSharedPreferences("hxh_session_cache", Context.MODE_PRIVATE);
        
        // 初始化稳定的设备ID（用于设备绑定）
        String id = null;
        // 方法1：使用 Android ID
        try {
            // ANDROID_ID may come back null, be shorter than 5 characters or throw; all three
            // cases leave id null and fall through to the stored fallback id.
            String androidId = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID
            );
            if (androidId != null && !androidId.isEmpty() && androidId.length() >= 5) {
                id = androidId;
                // Android ID 直接使用，不需要缓存
            }
        } catch (Exception e) {
            // Android ID 获取失败，使用方法2
        }
        if (id == null || id.isEmpty()) {
            // 方法2：使用应用安装ID（卸载重装会更新，但单次安装期间稳定）
            // 尝试从 SharedPreferences 读取已缓存的ID
            id = cachePrefs.getString("device_id", "");
            // A new "android-" UUID is written only when no device_id is stored yet, so later
            // launches read back the same value.
            if (id == null || id.isEmpty()) {
                // 生成新的ID并缓存
                id = "android-" + UUID.randomUUID().toString();
                // 只有在没有缓存ID时才保存，确保ID稳定不变
                cachePrefs.edit().putString("device_id", id).apply();
            }
        }
        deviceId = id;
    }

    /**
     * Keeps the application context rather than the caller's context, so the singleton never holds
     * on to an Activity.
     */
    public static SessionManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public long getLastLoginTime() {
        return securePrefs.getLong("session_last_login_time", 0L);
    }

    public String getSavedAdminName() {
        return securePrefs.getString("session_admin_name", null);
    }

    public String getSavedAdminPassword() {
        return securePrefs.getString("session_admin_password", null);
    }

    public String getSavedTeamName() {
        return securePrefs.getString("session_team_name", null);
    }

    public String getSavedTeamPassword() {
        return securePrefs.getString("session_team_password", null);
    }

    /**
     * Two sources in order: the cached token if under 25 seconds old (made at t=0, a call at 24
     * 999 ms returns it, a call at 25 000 ms falls through), then the current ParseUser's token if
     * non-empty, otherwise null. Unlike ensureSession it does not check team or user.
     */
    public String getSessionToken() {
        if (sessionToken != null) {
            long now = System.currentTimeMillis();
            if (now - sessionTimeMillis < 25 * 1000) {
                return sessionToken;
            }
        }

        ParseUser currentUser = ParseUser.getCurrentUser();
        if (currentUser != null) {
            String token = currentUser.getSessionToken();
            if (token != null && !token.isEmpty()) {
                return token;
            }
        }

        return null;
    }

    public boolean hasSavedCredentials() {
        return securePrefs.getBoolean("session_has_credentials", false);
    }

    public void invalidateSession() {
        this.sessionToken = null;
        this.sessionTeamId = null;
        this.sessionUserId = null;
        this.sessionTimeMillis = 0;
    }

    public boolean isSessionValid() {
        // Only a local check: true whenever getSessionToken finds any token, without asking the
        // server.
        return getSessionToken() != null;
    }

    /**
     * True when no login time is stored (0) or when more than 30 days have passed since the last
     * one. 30 days is 2 592 000 000 ms, which is larger than the int maximum of 2 147 483 647,
     * hence the 30L.
     */
    public boolean needReLogin() {
        long lastLoginTime = getLastLoginTime();
        if (lastLoginTime == 0) return true;
        long THIRTY_DAYS_MS = 30L * 24 * 60 * 60 * 1000;
        return (System.currentTimeMillis() - lastLoginTime) > THIRTY_DAYS_MS;
    }

    /**
     * Logs out, clears the cached fields and removes the stored token keys, so the next
     * ensureSession has to create a new session; newTeamId is not read.
     */
    public void onTeamSwitch(String newTeamId) {
        // 切换 Team 时清理旧会话
        try {
            ParseUser.logOut();
        } catch (Exception ignored) {
        }
        invalidateSession();
        securePrefs.edit().remove("refresh_token").remove("access_token").remove("session_token").apply();
        // 不自动补全会话，避免在异常路径下触发创建
    }


    public String getDeviceId() {
        return deviceId;
    }

    /**
     * A single apply writes all four strings, sets the credentials flag and stamps the login time,
     * which also resets the 30 day limit in needReLogin.
     */
    public void saveCredentials(String teamName, String teamPassword, String adminName, String adminPassword) {
        securePrefs.edit()
                .putString("session_team_name", teamName)
                .putString("session_team_password", teamPassword)
                .putString("session_admin_name", adminName)
                .putString("session_admin_password", adminPassword)
                .putBoolean("session_has_credentials", true)
                .putLong("session_last_login_time", System.currentTimeMillis())
                .apply();
    }

    /**
     * Resets the 30 day limit in needReLogin without touching the saved credentials.
     */
    public void updateLastLoginTime() {
        securePrefs.edit().putLong("session_last_login_time", System.currentTimeMillis()).apply();
    }


    /**
     * 获取用户友好的错误消息（集中各种异常码的处理）
     */
    public static String getUserFriendlyError(Exception error, Context context) {
        // Known Parse codes map to localized resource strings; any other code, and any non-Parse
        // exception, returns the raw message, and the generic resource string is used only when
        // that message is null.
        if (error instanceof ParseException) {
            ParseException parseError = (ParseException) error;
            
            // 根据错误码提供友好提示
            switch (parseError.getCode()) {
                case 209: // INVALID_SESSION_TOKEN
                    return context.getString(R.string.parse_err_session_recovering);
                case 119: // OPERATION_FORBIDDEN
                    return context.getString(R.string.parse_err_forbidden);
                case 101: // OBJECT_NOT_FOUND
                    return context.getString(R.string.parse_err_object_not_found);
                case 100: // CONNECTION_FAILED
                    return context.getString(R.string.parse_err_network_failed);
                case 115:
                    return context.getString(R.string.parse_err_invalid_params);
                default:
                    // 尝试提取错误消息
                    String msg = parseError.getMessage();
                    if (msg != null) {
                        return msg;
                    }
                    return context.getString(R.string.parse_err_operation_failed);
            }
        } else {
            // 通用异常
            String msg = error.getMessage();
            if (msg != null) {
                return msg;
            }
            return context.getString(R.string.parse_err_operation_failed);
        }
    }
    
    /**
     * 判断是否为 Session 错误（集中错误码判断）
     * 注意：网络超时或连接错误不视为 Session 错误
     */
    public static boolean isSessionError(ParseException error) {
        // Codes 209 and 119 always count as session errors. Other codes count only when the
        // message contains one of the listed phrases, matched case-sensitively: "Invalid session
        // token" matches, while code 100 with a plain connection message does not.
        if (error == null) return false;
        if (error.getCode() == 209) return true; // INVALID_SESSION_TOKEN
        if (error.getCode() == 119) return true; // OPERATION_FORBIDDEN（权限/权限更新导致的会话相关错误）
        // 仅当错误消息明确包含会话相关关键词时才判定为Session错误
        String errorMessage = error.getMessage();
        return errorMessage != null && (
                errorMessage.contains("Session token") ||
                errorMessage.contains("Invalid session") ||
                errorMessage.contains("不是该团队的成员") ||
                errorMessage.contains("不属于该团队")
        );
    }
    
    /**
     * 获取用户友好的错误消息（兼容旧接口，无 Context）
     * @deprecated 建议使用 {@link #getUserFriendlyError(Exception, Context)}
     */
    @Deprecated
    public static String getUserFriendlyError(Exception error) {
        // Same code mapping as the Context overload, but with fixed Chinese text, so the result
        // does not follow the device locale.
        if (error instanceof ParseException) {
            ParseException parseError = (ParseException) error;
            switch (parseError.getCode()) {
                case 209:
                    return "登录已过期，正在自动恢复...";
                case 119:
                    return "操作被拒绝，请检查权限";
                case 101:
                    return "数据不存在或已被删除";
                case 100:
                    return "网络连接失败，请检查网络";
                case 115:
                    return "参数错误";
                default:
                    String msg = parseError.getMessage();
                    return msg != null ? msg : "操作失败";
            }
        } else {
            String msg = error.getMessage();
            return msg != null ? msg : "操作失败";
        }
    }

    /**
     * 判断是否为 Session 过期错误
     * @deprecated 建议使用 {@link #isSessionError(ParseException)}
     */
    @Deprecated
    public static boolean isSessionExpiredError(Exception error) {
        // Any exception that is not a ParseException gives false.
        if (error instanceof ParseException) {
            return isSessionError((ParseException) error);
        }
        return false;
    }
    
    /**
     * 判断是否为 Session 过期错误（根据错误消息）
     * @deprecated 建议使用 {@link #isSessionError(ParseException)}
     */
    @Deprecated
    public static boolean isSessionExpiredError(String errorMessage) {
        if (errorMessage == null) return false;
        // A plain substring test, so a message containing the digits 209 anywhere counts, not only
        // as an error code.
        return errorMessage.contains("209") ||
                errorMessage.contains("Invalid session token") ||
                errorMessage.contains("session token");
    }

    /**
     * 确保会话有效（支持缓存、并发控制、错误处理）
     */
    public boolean ensureSession(String teamId, String userId) {
        // Null or blank ids are rejected before any network call or map access.
        if (teamId == null || teamId.trim().isEmpty() || userId == null || userId.trim().isEmpty()) {
            return false;
        }

        long now = System.currentTimeMillis();

        // 1. 检查缓存会话是否有效
        if (sessionToken != null &&
                teamId.equals(sessionTeamId) &&
                userId.equals(sessionUserId) &&
                (now - sessionTimeMillis) < 25 * 1000) {
            try {
                // become is a blocking Parse call that re-checks the cached token with the server,
                // so ensureSession must run off the main thread.
                ParseUser.become(sessionToken);
                // Each successful reuse restarts the 25 second window; callers arriving every 20
                // seconds keep reusing the same token.
                sessionTimeMillis = now; // 续期
                return true;
            } catch (Exception e) {
                Log.w("SessionManager", "缓存会话失效，重新创建", e);
                // Only the token is cleared; control falls through to the wait-or-create steps
                // below.
                sessionToken = null;
            }
        }

        // 2. 并发控制：检查是否有正在进行的创建会话请求
        String requestKey = teamId + ":" + userId;
        PendingSessionRequest newPending = new PendingSessionRequest();
        PendingSessionRequest pending = pendingRequests.putIfAbsent(requestKey, newPending);

        if (pending != null) {
            // 已有请求在处理中，等待它完成
            try {
                // Waits at most 15 seconds. A timeout, a failed request, a null token or a failing
                // become all fall through to creating a session on this thread.
                if (pending.latch.await(15, TimeUnit.SECONDS)) {
                    // 等待成功，如果请求成功了，使用它返回的token
                    if (pending.succeeded.get()) {
                        String returnedToken = pending.token.get();
                        if (returnedToken != null) {
                            // 使用返回的token
                            try {
                                ParseUser.become(returnedToken);
                                sessionToken = returnedToken;
                                sessionTeamId = teamId;
                                sessionUserId = userId;
                                sessionTimeMillis = System.currentTimeMillis();
                                return true;
                            } catch (Exception e) {
                                Log.w("SessionManager", "等待到的会话 token 无效", e);
                            }
                        }
                    }
                }
                // 超时或未成功，继续尝试创建会话
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller and gives up without creating a
                // session.
                Thread.currentThread().interrupt();
                return false;
            }
        }

        // 3. 创建新的请求标记
        CountDownLatch latch = newPending.latch;
        // When this thread waited on an earlier request, put replaces any entry that is still
        // present, for example one this thread timed out on, so later callers wait on this request
        // instead; createSession finds this entry by the same key to publish its token.
        if (pending != null) {
            pendingRequests.put(requestKey, newPending);
        }

        try {
            return createSession(teamId, userId);
        } finally {
            // countDown runs before removal so that waiters are released even when createSession
            // throws. remove(key, value) deletes only this thread's own entry, never a newer one
            // put by another caller.
            latch.countDown();
            pendingRequests.remove(requestKey, newPending);
        }
    }
    
    /**
     * 执行实际的会话创建操作
     */
    public final boolean createSession(String teamId, String userId) {
        // Every failure below ends as a logged false; the outer catch also takes exceptions thrown
        // by the retry paths.
        try {
            // 所有团队的会话创建都统一通过后端功能处理
            Map<String, Object> params = new HashMap<>();
            params.put("teamId", teamId);
            params.put("userId", userId);
            params.put("deviceId", deviceId); // 添加设备ID，防止多设备共享
            
            // 统一添加签名验证
            Context ctx = context;
            // Signed only after all three ids are in params; the same map is signed again by a
            // second attachSignature call before the retry.
            RequestSigner.attachSignature(ctx, params);

            Map<String, Object> result;
            try {
                @SuppressWarnings("unchecked")
                Map<String, Object> r = (Map<String, Object>) ParseCloud.callFunction("createTempUserSession", params);
                result = r;
            } catch (ParseException createEx) {
                // 如果是 Session 相关错误，尝试登出并重试一次
                if (isSessionError(createEx)) {
                    try {
                        ParseUser.logOut();
                    } catch (Exception ignored) {
                    }
                    RequestSigner.attachSignature(ctx, params);
                    @SuppressWarnings("unchecked")
                    Map<String, Object> r = (Map<String, Object>) ParseCloud.callFunction("createTempUserSession", params);
                    result = r;
                } else {
                    Log.e("SessionManager", "createTempUserSession 失败", createEx);
                    return false;
                }
            }

            // Success requires a map whose "sessionToken" entry is a non-blank String; any other
            // result shape returns false.
            if (result != null) {
                Object tokenObj = result.get("sessionToken");
                if (tokenObj instanceof String) {
                    String token = (String) tokenObj;
                    if (!token.trim().isEmpty()) {
                        try {
                            ParseUser.become(token);
                            sessionToken = token;
                            sessionTeamId = teamId;
                            sessionUserId = userId;
                            sessionTimeMillis = System.currentTimeMillis();
                            
                            // 通知等待的请求
                            String requestKey = teamId + ":" + userId;
                            // The entry exists when ensureSession registered it; when
                            // createSession is called directly there is none and nothing is
                            // published.
                            PendingSessionRequest pending = pendingRequests.get(requestKey);
                            if (pending != null) {
                                pending.succeeded.set(true);
                                pending.token.set(token);
                            }
                            
                            return true;
                        } catch (ParseException becomeEx) {
                            if (isSessionError(becomeEx)) {
                                try {
                                    ParseUser.logOut();
                                } catch (Exception ignored) {
                                }
                                // A second failure here propagates to the outer catch and returns
                                // false.
                                ParseUser.become(token);
                                sessionToken = token;
                                sessionTeamId = teamId;
                                sessionUserId = userId;
                                sessionTimeMillis = System.currentTimeMillis();
                                return true;
                            } else {
                                Log.e("SessionManager", "ParseUser.become 失败", becomeEx);
                                return false;
                            }
                        }
                    }
                }
            }
            return false;
        } catch (Exception e) {
            Log.e("SessionManager", "doCreateSession 异常", e);
            return false;
        }
    }

    /**
     * 调用 ParseCloud.callFunction，会话错误时重建会话并重试一次
     */
    @SuppressWarnings("unchecked")
    public <T> T callWithSessionRetry(String functionName, Map<String, Object> params, String teamId, String userId) throws ParseException {
        Context ctx = context;
        // Signs the caller's params map in place before the first call.
        RequestSigner.attachSignature(ctx, params);

        try {
            // A failed ensureSession is turned into an INVALID_SESSION_TOKEN (209) ParseException,
            // which the catch below treats as a session error, so session setup is tried a second
            // time before giving up.
            if (!ensureSession(teamId, userId)) {
                // 避免在空会话下调用函数，直接抛出可读异常
                throw new ParseException(
                        ParseException.INVALID_SESSION_TOKEN,
                        "无法建立有效的用户会话，请重新登录"
                );
            }
            // Unchecked cast: a result of a different type than T only fails later, where the
            // caller uses it.
            return (T) ParseCloud.callFunction(functionName, params);
        } catch (ParseException e) {
            // 检查是否是会话相关错误
            if (isSessionError(e)) {
                // Clears the cache so ensureSession cannot reuse the rejected token. Trace: the
                // first call fails with 209, a new session is created, params are re-signed and
                // the function is called once more; any error from that second call propagates
                // with no further retry.
                invalidateSession();
                // 重试一次
                if (ensureSession(teamId, userId)) {
                    RequestSigner.attachSignature(ctx, params);
                    return (T) ParseCloud.callFunction(functionName, params);
                }
            }
            throw e;
        }
    }

    public void clearAll() {
        // 清除所有数据：凭据、会话缓存、待处理请求和本地 Token
        clearCredentials();
        invalidateSession();
        // New callers stop waiting on old entries; threads already holding one of their latches
        // are still released by their own finally blocks.
        pendingRequests.clear(); // 清理待处理的请求

        securePrefs.edit()
                .remove("refresh_token")
                .remove("access_token")
                .remove("session_token")
                .apply();

        cachePrefs.edit()
                .remove("current_team_id")
                .remove("current_user_id")
                .apply();
    }

    /**
     * The flag is set to false rather than removed, and removing the login time makes needReLogin
     * return true.
     */
    public void clearCredentials() {
        securePrefs.edit()
                .remove("session_team_name")
                .remove("session_team_password")
                .remove("session_admin_name")
                .remove("session_admin_password")
                .putBoolean("session_has_credentials", false)
                .remove("session_last_login_time")
                .apply();
    }
}
