/*
 * Runs an in-app self-update, from reading a cloud function's result through download, checksum
 * check and handing the APK to the system installer. Instance fields carry the version code,
 * checksum, algorithm, expected size and request headers between steps and across the worker
 * threads started here, so they must be filled before prepareResume and startDownload run.
 * startUpdate either re-verifies a cached APK or passes the primary URL to downloadFrom, and
 * onSourceFailed falls back once to the backup URL. Partial downloads persist as a .part file plus
 * a .meta properties file sharing one base name, and prompt throttling lives in private
 * SharedPreferences.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseManager;
import com.parse.ParseException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用更新管理器
 */
public final class AppUpdateManager {

    private static final String TAG = "AppUpdateManager";

    /**
     * Connect timeout for download connections made by openConnection; callParseFunction uses its
     * own shorter 5 s / 10 s limits.
     */
    private static final int CONNECT_TIMEOUT_MS = 15000;

    private static final int READ_TIMEOUT_MS = 15000;

    /**
     * 100 * 1024 = 102,400 bytes; installApk treats anything smaller as a likely error page rather
     * than an APK.
     */
    private static final int MIN_APK_SIZE = 100 * 1024;

    /**
     * 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms; the constructor deletes cached files whose
     * last-modified age exceeds this.
     */
    private static final long CACHE_EXPIRE_TIME = 3L * 24 * 60 * 60 * 1000;

    /**
     * 86,400,000 ms; shouldPromptUpdate prompts again for a version it already prompted for only
     * once this much time has passed.
     */
    private static final long PROMPT_INTERVAL_MS = 24L * 60 * 60 * 1000;

    /**
     * 600,000 ms cap passed to acquire, so the partial wake lock lapses on its own even if it is
     * never released.
     */
    private static final long WAKE_LOCK_TIMEOUT_MS = 10 * 60 * 1000;

    private static final String SP_NAME = "app_update_prefs";

    /**
     * Any version code at or below this stored value is never prompted; 0 means nothing has been
     * skipped.
     */
    private static final String KEY_SKIPPED_VERSION = "skipped_version_code";

    /**
     * Written together with the time key by recordPromptTime and read back as a pair by
     * shouldPromptUpdate.
     */
    private static final String KEY_LAST_PROMPT_VERSION = "last_prompted_version_code";

    private static final String KEY_LAST_PROMPT_TIME = "last_prompted_at";

    /**
     * Static, so a single value is shared by every instance of the manager.
     */
    public static volatile boolean checkInProgress;

    /**
     * Exact hosts accepted by isAllowedHost; the host is lowercased before comparison, so entries
     * must stay lowercase.
     */
    public static final String[] ALLOWED_HOSTS = {
            "app-host.example",
            "www.app-host.example",
            "v.app-host.example",
            "dl.app-host.example"
    };

    /**
     * Lowercased host of the share page most recently opened by openSharePage, shared by all
     * instances; empty means no extra host is allowed.
     */
    public static volatile String currentHost = "";

    /**
     * Volatile because these flags are read and written both on the calling thread and on worker
     * threads started from this class; downloading blocks a second startDownload.
     */
    public volatile boolean downloading = false;
    /**
     * Reset to false at the start of every update and every download attempt.
     */
    public volatile boolean cancelRequested = false;
    /**
     * Guards installApk against launching the installer twice; every early exit from installApk
     * puts it back to false.
     */
    public volatile boolean installing = false;

    /**
     * When true, installApk ends this process right after starting the installer activity.
     */
    public boolean restartAfterInstall = false;

    /**
     * True only after a cached file passed isApkValid, in prepareResume or startDownload;
     * startUpdate then skips the network entirely.
     */
    public boolean cachedApkValid = false;

    public WebView webView;
    public PowerManager.WakeLock wakeLock;
    public InviteDialog alertDialog;
    public final Context context;
    public final Activity activity;
    public InviteDialog dialog;
    public ProgressBar progressBar;
    public TextView statusText;
    public TextView detailText;
    public TextView percentText;
    public long startTime = 0L;
    public long lastProgressTime = 0L;
    /**
     * 0 means the size is unknown; every size comparison in this class is skipped unless this is
     * positive.
     */
    public long expectedFileSize = 0L;
    public File cachedApk;
    public String pageUrl = "";
    /**
     * userAgent, cookie and referer are sent by openConnection only when non-blank, and are
     * cleared before each new download source.
     */
    public String userAgent = "";
    public String cookie = "";
    public String referer = "";
    public String pendingMessage;
    public String downloadUrl;
    public String backupUrl;
    public String updateUrl;
    /**
     * Without a checksum isApkValid always fails and startVerification refuses to start, so no
     * unverified file is ever reused or passed on.
     */
    public String expectedChecksum = "";
    /**
     * Saved into the .meta file and compared again on resume, so changing it invalidates an
     * existing partial download.
     */
    public String checksumAlgorithm = "sha256";
    public int versionCode;
    /**
     * resumeOffset and resumable are set only by prepareResume; startDownload reads resumable to
     * decide whether the .part file can be continued.
     */
    public long resumeOffset = 0L;
    public boolean resumable = false;

    /**
     * Keeps the application context for preferences, cache directories and strings, and the
     * activity for UI-thread posting and starting intents. It then sweeps expired cache files; any
     * failure in the sweep is only logged, so construction still succeeds.
     */
    public AppUpdateManager(Activity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();

        try {
            for (File file : listCachedFiles()) {
                // Example: a file last modified four days ago has an age of about 345,600,000 ms,
                // above the three-day limit, so it is deleted.
                if (System.currentTimeMillis() - file.lastModified() > CACHE_EXPIRE_TIME) {
                    file.delete();
                    file.getName();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "清理旧更新缓存失败", e);
        }
    }

    /**
     * Returns "" for a null stream, which covers getErrorStream returning null on an error
     * response with no body. Otherwise it reads everything in 4 KB chunks and decodes it as UTF-8.
     */
    public static String readStreamToString(InputStream stream) throws IOException {
        if (stream == null) {
            return "";
        }

        try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            byte[] data = new byte[4096];

            int len;
            while ((len = stream.read(data)) != -1) {
                output.write(data, 0, len);
            }

            return output.toString(StandardCharsets.UTF_8.name());
        } finally {
            // try-with-resources closes only the byte buffer, so the input stream is closed
            // explicitly here, even when reading throws.
            stream.close();
        }
    }

    /**
     * 分享页、HTML 响应，或被拒绝且地址不像 APK 的请求，需要改走网页解析。
     */
    public static boolean isRetryableError(int responseCode, String urlString, String contentType) {

        // A URL containing the share-page host string always needs page resolution, whatever the
        // response code.
        boolean sharePage = urlString != null
                && !urlString.trim().isEmpty()
                && urlString.toLowerCase(Locale.US).contains("share.feijipan.com/");

        // An HTML content type means the server returned a page in place of the file.
        if (sharePage || isHtmlContentType(contentType)) {
            return true;
        }

        // 403 or 405 is retried through the page only when the URL does not look like an APK:
        // ".../download?id=1" returns true, while ".../app.apk" falls through to false. Other
        // codes return false.
        if (responseCode == 403
                || responseCode == 405) {

            if (urlString == null || urlString.trim().isEmpty()) {
                return true;
            }

            String lower = urlString.toLowerCase(Locale.US);

            if (!lower.contains(".apk")
                    && !lower.contains("application/vnd.android.package-archive")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Uses 1024-based units with two decimals: 500 gives "500 B", 1536 gives "1.50 KB", 5,242,880
     * gives "5.00 MB". The default locale may print a comma as the decimal separator.
     */
    public static String formatFileSize(long bytes) {

        if (bytes < 1024) {
            return bytes + " B";
        }

        if (bytes < 1024 * 1024) {
            return String.format(
                    Locale.getDefault(),
                    "%.2f KB",
                    bytes / 1024.0
            );
        }

        return String.format(
                Locale.getDefault(),
                "%.2f MB",
                bytes / (1024.0 * 1024.0)
        );
    }

    /**
     * Never throws: a null or missing file is a no-op and a failed delete is only logged, so
     * callers cannot tell whether deletion worked.
     */
    public static void deleteFileQuietly(File file) {

        if (file == null || !file.exists()) {
            return;
        }

        try {
            if (!file.delete()) {
                Log.w(
                        TAG,
                        "删除文件失败: " + file.getAbsolutePath()
                );
            }
        } catch (Exception e) {
            Log.e(TAG, "删除文件失败", e);
        }
    }

    /**
     * 把 source 移动为 target（重命名失败时改为复制），成功后删除 leftover。
     */
    public static File moveToTarget(
            File source,
            File target,
            File leftover
    ) {
        // A missing source returns null and leaves the target untouched.
        if (!source.exists()) {
            return null;
        }

        // The target is cleared first so that both the rename and the copy fallback start from an
        // empty destination.
        deleteFileQuietly(target);

        if (!source.renameTo(target)) {

            // The rename may have failed because the source disappeared; in that case there is
            // nothing to copy.
            if (!source.exists()) {
                deleteFileQuietly(target);
                return null;
            }

            // Copy fallback for when renameTo fails, for example across file systems; the target
            // is opened in overwrite mode.
            FileInputStream input = null;
            FileOutputStream output = null;
            boolean copied = false;

            try {
                input = new FileInputStream(source);
                output = new FileOutputStream(target, false);

                byte[] buffer =
                        new byte[8 * 1024];

                int len;

                while ((len = input.read(buffer)) != -1) {
                    output.write(buffer, 0, len);
                }

                output.flush();
                copied = true;

            } catch (Exception e) {

                Log.e(
                        TAG,
                        "复制缓存文件失败",
                        e
                );

            } finally {
                if (output != null) {
                    try {
                        output.close();
                    } catch (Exception ignored) {
                    }
                }

                if (input != null) {
                    try {
                        input.close();
                    } catch (Exception ignored) {
                    }
                }
            }

            // A failed copy removes the partial target so that no truncated file is left under the
            // final name.
            if (!copied) {
                deleteFileQuietly(target);
                return null;
            }

            // The source is removed only after a complete copy, so at most one full copy survives.
            deleteFileQuietly(source);
        }

        // leftover, such as a metadata file, is removed only after a successful move; failed paths
        // returned earlier and keep it.
        deleteFileQuietly(leftover);

        // Checked again because deleteFileQuietly and renameTo do not report failure through
        // exceptions.
        return target.exists() ? target : null;
    }

    /**
     * Takes a raw HashMap, such as one from jsonToMap. A missing key or a stored null (JSON null)
     * gives the default; anything else goes through toString, so an Integer 5 becomes "5".
     */
    public static String getStringOrDefault(String key, String defaultValue, HashMap map) {

        Object value = map.get(key);
        if (value == null) {
            return defaultValue;
        }

        return value.toString();
    }

    /**
     * Accepts a Number (Double 12.0 gives 12) or numeric text ("12" gives 12). A missing key or
     * text like "v12" gives 0, which shouldPromptUpdate treats as no update.
     */
    public static int getVersionCode(HashMap map) {
        Object value = map.get("versionCode");

        if (value == null) {
            return 0;
        }

        if (value instanceof Number) {
            return ((Number) value).intValue();
        }

        try {
            return Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Same lookup as getVersionCode, using longs; 0 means the size is unknown, matching how
     * expectedFileSize is read elsewhere.
     */
    public static long getFileSize(HashMap map) {

        Object value = map.get("fileSize");

        if (value == null) {
            return 0L;
        }

        if (value instanceof Number) {
            return ((Number) value).longValue();
        }

        try {
            return Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Calls a Parse Cloud Code function over plain REST: POST serverUrl/functions/functionName
     * with the app id header and an optional client key. It returns null after a warning when
     * Parse is not configured, throws ParseException for non-2xx replies, and otherwise returns
     * the "result" object.
     */
    public static JSONObject callParseFunction(
            String functionName,
            JSONObject params
    ) throws ParseException, IOException, JSONException {

        ParseManager parse = ParseManager.getInstance();

        if (parse == null || !parse.initialized) {
            Checks.warn("更新服务尚未初始化");
            return null;
        }

        String serverUrl = parse.serverUrl;
        String appId = parse.applicationId;
        String clientKey = parse.clientKey;

        if (serverUrl == null || serverUrl.trim().isEmpty()) {
            Checks.warn("Parse服务器地址为空");
            return null;
        }

        if (appId == null || appId.trim().isEmpty()) {
            Checks.warn("Parse App ID为空");
            return null;
        }

        serverUrl = serverUrl.trim();

        // The loop exits only once serverUrl no longer ends with a slash, so joining "/functions/"
        // below cannot produce a double slash.
        while (serverUrl.endsWith("/")) {
            serverUrl = HttpStatusMapper.dropLast(
                    1,
                    0,
                    serverUrl
            );
        }

        HttpURLConnection connection = null;

        try {
            URL url = new URL(
                    serverUrl
                            + "/functions/"
                            + functionName
            );

            connection = (HttpURLConnection) url.openConnection();

            // Short limits here: 5 s to connect and 10 s to read, much less than the download
            // timeouts.
            connection.setConnectTimeout(5 * 1000);

            connection.setReadTimeout(10 * 1000);

            connection.setRequestMethod("POST");
            connection.setDoOutput(true);

            connection.setRequestProperty(
                    "Content-Type",
                    "application/json; charset=utf-8"
            );

            connection.setRequestProperty(
                    "Accept",
                    "application/json"
            );

            connection.setRequestProperty(
                    "X-Parse-Application-Id",
                    appId
            );

            // The client key header is optional and sent trimmed; the application id is mandatory
            // and was checked above.
            if (clientKey != null && !clientKey.trim().isEmpty()) {
                connection.setRequestProperty(
                        "X-Parse-Client-Key",
                        clientKey.trim()
                );
            }

            // The body is encoded first so that the fixed length equals the UTF-8 byte count, not
            // the character count; a Chinese character is 3 bytes.
            byte[] body = params
                    .toString()
                    .getBytes(StandardCharsets.UTF_8);

            connection.setFixedLengthStreamingMode(body.length);

            try (OutputStream output =
                         connection.getOutputStream()) {
                output.write(body);
            }

            int statusCode =
                    connection.getResponseCode();

            InputStream responseStream;

            // Non-2xx replies carry their body on the error stream, which may be null;
            // readStreamToString turns that into "".
            if (statusCode >= 200 && statusCode < 300) {
                responseStream =
                        connection.getInputStream();
            } else {
                responseStream =
                        connection.getErrorStream();
            }

            String responseText =
                    readStreamToString(responseStream);

            JSONObject responseJson;

            // An empty body becomes {}, so a successful reply with no content returns an empty
            // object. A non-JSON body throws JSONException from the constructor.
            if (responseText == null
                    || responseText.trim().isEmpty()) {
                responseJson = new JSONObject();
            } else {
                responseJson = new JSONObject(
                        responseText
                );
            }

            // Example: HTTP 400 with {"code":141,"error":"bad"} throws ParseException(141, "bad");
            // an empty 500 reply throws ParseException(500, "").
            if (statusCode < 200 || statusCode >= 300) {
                String errorMessage = responseJson.optString(
                        "error",
                        responseText
                );

                throw new ParseException(
                        responseJson.optInt(
                                "code",
                                statusCode
                        ),
                        errorMessage
                );
            }

            // When "result" is missing or not an object (a string, say), the whole response object
            // is returned.
            JSONObject result =
                    responseJson.optJSONObject(
                            "result"
                    );

            return result == null
                    ? responseJson
                    : result;

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Trims and lowercases: "SHA-256 " gives "sha256" and "MD5" gives "md5". Anything else,
     * including null or "sha1", falls back to "sha256".
     */
    public static String normalizeChecksumAlgorithm(String algorithm) {

        if (algorithm != null) {
            String normalized =
                    algorithm.trim().toLowerCase(Locale.US);

            if ("sha-256".equals(normalized)
                    || "sha256".equals(normalized)) {
                return "sha256";
            }

            if ("md5".equals(normalized)) {
                return "md5";
            }
        }

        return "sha256";
    }

    /**
     * Maps the short names to MessageDigest algorithm names, case-insensitively; unknown names
     * become "SHA-256".
     */
    public static String toDigestAlgorithm(String algorithm) {

        if ("sha256".equalsIgnoreCase(algorithm)
                || "sha-256".equalsIgnoreCase(algorithm)) {
            return "SHA-256";
        }

        if ("md5".equalsIgnoreCase(algorithm)) {
            return "MD5";
        }

        return "SHA-256";
    }

    /**
     * Streams the file through the digest in 8 KB blocks and returns lowercase hex: 64 characters
     * for SHA-256, 32 for MD5. It returns null for a missing file or any read or digest error.
     */
    public static String computeFileChecksum(
            File file,
            String algorithm
    ) {

        if (file == null || !file.exists()) {
            return null;
        }

        FileInputStream input = null;

        try {
            MessageDigest digest =
                    MessageDigest.getInstance(
                            toDigestAlgorithm(
                                    algorithm
                            )
                    );

            input = new FileInputStream(file);

            byte[] buffer =
                    new byte[8 * 1024];

            int len;

            while ((len = input.read(buffer)) != -1) {

                digest.update(
                        buffer,
                        0,
                        len
                );
            }

            byte[] result =
                    digest.digest();

            StringBuilder builder =
                    new StringBuilder();

            // Each byte becomes two hex digits; Formatter treats a negative byte as unsigned, so
            // byte -85 gives "ab".
            for (byte item : result) {

                builder.append(
                        String.format(
                                Locale.US,
                                "%02x",
                                item
                        )
                );
            }

            return builder.toString();

        } catch (Exception e) {

            Log.e(
                    TAG,
                    "计算文件校验值失败",
                    e
            );

            return null;

        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (Exception e) {
                Log.e(
                        TAG,
                        "关闭文件流失败",
                        e
                );
            }
        }
    }

    /**
     * Compares the lowercased host against the fixed list, then the share-page host in
     * currentHost, then the subdomain suffix. A URL without a host, or one URI cannot parse, is
     * rejected.
     */
    public static boolean isAllowedHost(
            String urlString
    ) {

        if (urlString == null
                || urlString.isEmpty()) {
            return false;
        }

        try {
            URI uri = new URI(urlString);

            String host = uri.getHost();

            if (host == null
                    || host.isEmpty()) {
                return false;
            }

            host = host.toLowerCase(
                    Locale.US
            );

            for (String allowed
                    : ALLOWED_HOSTS) {

                if (host.equals(allowed)) {
                    return true;
                }
            }

            if (!currentHost.isEmpty()
                    && host.equals(currentHost)) {
                return true;
            }

            // The leading dot in the suffix means "dl.app-host.example" matches but
            // "xapp-host.example" does not.
            return host.endsWith(
                    ".app-host.example"
            );

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Case-insensitive substring test. Plain text with exactly the UTF-8 charset parameter counts
     * as a page too; a null header is never HTML.
     */
    public static boolean isHtmlContentType(
            String contentType
    ) {

        if (contentType != null) {

            String lower =
                    contentType.toLowerCase(
                            Locale.US
                    );

            return lower.contains("text/html")
                    || lower.contains("application/xhtml")
                    || lower.contains("text/plain; charset=utf-8");
        }

        return false;
    }

    /**
     * Converts nested objects recursively into HashMaps and JSONObject.NULL into a real null, so
     * getStringOrDefault returns its default for it. JSON arrays are stored unchanged as JSONArray
     * values.
     */
    public static HashMap jsonToMap(
            JSONObject json
    ) throws JSONException {

        HashMap map =
                new HashMap();

        Iterator<String> keys =
                json.keys();

        while (keys.hasNext()) {

            String key =
                    keys.next();

            Object value =
                    json.get(key);

            if (value
                    == JSONObject.NULL) {

                map.put(
                        key,
                        null
                );

            } else if (value
                    instanceof JSONObject) {

                map.put(
                        key,
                        jsonToMap(
                                (JSONObject) value
                        )
                );

            } else {

                map.put(
                        key,
                        value
                );
            }
        }

        return map;
    }

    public static void checkUrl(
            String url
    ) {

        if (url == null
                || url.isEmpty()) {
            return;
        }

        try {

            URI uri =
                    new URI(url);

            String host =
                    uri.getHost();

            if (host == null
                    || host.isEmpty()) {
                return;
            }

            if (uri.getScheme() == null) {
                return;
            }

            uri.getScheme();

        } catch (Exception ignored) {
        }
    }

    /**
     * apply() writes asynchronously. The stored version/time pair is what shouldPromptUpdate reads
     * to throttle repeat prompts.
     */
    public final void recordPromptTime(int versionCode) {
        SharedPreferences prefs =
                context.getSharedPreferences(
                        SP_NAME,
                        Context.MODE_PRIVATE
                );

        prefs.edit()
                .putInt(
                        KEY_LAST_PROMPT_VERSION,
                        versionCode
                )
                .putLong(
                        KEY_LAST_PROMPT_TIME,
                        System.currentTimeMillis()
                )
                .apply();
    }

    /**
     * Both cancel and install flags are reset so that an earlier aborted attempt cannot block this
     * one.
     */
    public final void startUpdate() {
        installing = false;
        cancelRequested = false;

        // A cached file already known to be valid is re-verified on a worker thread rather than
        // downloaded again.
        if (cachedApkValid && cachedApk != null) {
            verifyCachedFile(cachedApk);
            return;
        }

        if (updateUrl == null || updateUrl.isEmpty()) {
            showError(
                    context.getString(
                            R.string.util_update_url_invalid
                    )
            );
            return;
        }

        // Headers collected while resolving an earlier source are dropped so they are not sent to
        // this one.
        userAgent = "";
        cookie = "";
        referer = "";

        downloadFrom(updateUrl, false);
    }

    public final void downloadFrom(
            String url,
            boolean isBackup
    ) {
        if (url == null
                || url.trim().isEmpty()) {
            onSourceFailed(
                    context.getString(
                            R.string.util_update_url_empty
                    ),
                    isBackup
            );
            return;
        }

        // Share-page links cannot be downloaded directly; they are routed to openSharePage, and a
        // failure there keeps the same isBackup flag.
        if (!url.trim().isEmpty()
                && url.toLowerCase(Locale.US).contains("share.feijipan.com/")) {
            openSharePage(
                    url,
                    context.getString(
                            R.string.util_update_resolver_sharepage
                    ),
                    isBackup
            );
            return;
        }

        // Everything else runs on a new background thread; UpdateTask receives this manager, the
        // URL and whether it is the backup source.
        new Thread(
                new UpdateTask(
                        (byte) 0,
                        this,
                        url,
                        isBackup
                )
        ).start();
    }

    /**
     * Falls back at most once: a primary failure with a backup URL retries on the backup with
     * wasBackup = true, and a backup failure, or no backup, ends with an error message carrying
     * the reason. This keeps the two sources from looping.
     */
    public final void onSourceFailed(
            String reason,
            boolean wasBackup
    ) {
        if (!wasBackup
                && backupUrl != null
                && !backupUrl.isEmpty()) {

            Log.w(
                    TAG,
                    "主URL失败: "
                            + reason
                            + ", 尝试备用URL"
            );

            userAgent = "";
            cookie = "";
            referer = "";

            downloadFrom(
                    backupUrl,
                    true
            );

        } else {

            Log.e(
                    TAG,
                    "所有下载源均失败: "
                            + reason
            );

            showError(
                    context.getString(
                            R.string.util_update_failed_retry_fmt,
                            reason
                    )
            );
        }
    }

    /**
     * With no expected checksum this throws SecurityException on the caller's thread before any
     * worker thread starts, so callers must be ready for it.
     */
    public final void startVerification(
            String filePath
    ) {
        if (expectedChecksum == null
                || expectedChecksum.isEmpty()) {
            throw new SecurityException(
                    "缺少校验值，拒绝安装"
            );
        }

        new Thread(
                new TaskRunnable3(
                        this,
                        filePath,
                        (byte) 3
                )
        ).start();
    }

    /**
     * Safe to call repeatedly: the lock is not reference counted and is released only while held;
     * release errors are only logged.
     */
    public final void releaseWakeLock() {
        try {
            if (wakeLock != null
                    && wakeLock.isHeld()) {

                wakeLock.release();
            }
        } catch (Exception e) {

            Log.e(
                    TAG,
                    "释放 WakeLock 失败",
                    e
            );
        }
    }

    /**
     * Takes the total from Content-Range first, then from Content-Length, then from
     * expectedFileSize, which may be 0. Example: "bytes 1000-1999/5000" gives 5000.
     */
    public final long parseTotalLength(
            HttpURLConnection connection,
            long offset,
            boolean isPartial
    ) {
        long total = 0;

        String contentRange =
                connection.getHeaderField(
                        "Content-Range"
                );

        if (contentRange != null
                && !contentRange.trim().isEmpty()) {

            int slashIndex =
                    contentRange.lastIndexOf(
                            '/'
                    );

            // The slash must exist and must not be the last character, so "bytes 0-99/" is ignored
            // rather than parsed as empty.
            if (slashIndex >= 0
                    && slashIndex < contentRange.length() - 1) {

                try {
                    String totalText =
                            contentRange.substring(
                                    slashIndex + 1
                            ).trim();

                    // "*" marks an unknown total, so total stays 0 and Content-Length is used
                    // instead.
                    if (!"*".equals(
                            totalText
                    )) {

                        total = Long.parseLong(
                                totalText
                        );
                    }

                } catch (NumberFormatException e) {

                    Log.w(
                            TAG,
                            "解析Content-Range失败: "
                                    + contentRange,
                            e
                    );
                }
            }
        }

        if (total > 0) {
            return total;
        }

        long contentLength =
                connection.getContentLengthLong();

        // With no usable Content-Length, the size from the update metadata is returned, which may
        // be 0 (unknown).
        if (contentLength <= 0) {
            return expectedFileSize;
        }

        // In a partial response Content-Length counts only the remaining bytes: offset 1000 with
        // 4000 remaining gives 5000.
        if (isPartial) {
            return offset + contentLength;
        }

        return contentLength;
    }

    /**
     * Records the page's lowercased host in currentHost before posting the resolver, so
     * isAllowedHost already accepts that host when the resolver runs. An unparsable URL clears
     * currentHost.
     */
    public final void openSharePage(
            String urlString,
            String reason,
            boolean wasBackup
    ) {
        try {
            URI uri = new URI(urlString);

            currentHost =
                    uri.getHost() == null
                            ? ""
                            : uri.getHost()
                            .toLowerCase(
                                    Locale.US
                            );

        } catch (Exception e) {
            currentHost = "";
        }

        activity.runOnUiThread(
                new SharePageResolver(
                        this,
                        reason,
                        urlString,
                        wasBackup
                )
        );
    }

    /**
     * Runs on the caller's thread: it picks the cache files, may short-circuit to verification,
     * and then hands the transfer to a worker thread.
     */
    public final void startDownload() {
        if (downloading) {
            Log.w(
                    TAG,
                    "已有下载任务在进行中"
            );
            return;
        }

        // The same external-then-internal choice is made in listCachedFiles and prepareResume, so
        // all of them look in one directory.
        File directory = context.getExternalCacheDir();

        if (directory == null) {
            directory =
                    context.getCacheDir();
        }

        File targetFile = null;

        if (directory != null) {
            // The .apk, .part and .meta files share getCacheBaseName, so a change in version or
            // checksum points at different files.
            targetFile =
                    new File(
                            directory,
                            getCacheBaseName()
                                    + ".apk"
                    );
        }

        File tempFile = null;

        if (directory != null) {
            tempFile =
                    new File(
                            directory,
                            getCacheBaseName()
                                    + ".part"
                    );
        }

        File metadataFile = null;

        if (directory != null) {
            metadataFile =
                    new File(
                            directory,
                            getCacheBaseName()
                                    + ".meta"
                    );
        }

        // All three files stay null together when neither cache directory is available.
        if (targetFile == null
                || tempFile == null
                || metadataFile == null) {

            showError(
                    context.getString(
                            R.string.util_update_cache_dir_failed
                    )
            );
            return;
        }

        // A file already present with matching size and checksum is reused and only re-verified.
        if (isApkValid(targetFile)) {
            cachedApk = targetFile;
            cachedApkValid = true;
            verifyCachedFile(
                    targetFile
            );
            return;
        }

        // Resuming needs prepareResume to have accepted the metadata beforehand and the .part file
        // to still hold data now.
        boolean canResume =
                resumable
                        && tempFile.exists()
                        && tempFile.length() > 0;

        // Set before posting UI work and starting the thread so that a second call returns at the
        // guard above.
        downloading = true;
        cancelRequested = false;

        activity.runOnUiThread(
                new AdminStateRunnable(
                        (byte) 0,
                        this,
                        canResume
                )
        );

        try {
            // The wake lock is created once per manager and not reference counted, so one release
            // always frees it however often it was acquired.
            if (wakeLock == null) {

                PowerManager powerManager =
                        (PowerManager) context.getSystemService(
                                Context.POWER_SERVICE
                        );

                if (powerManager != null) {

                    wakeLock =
                            powerManager.newWakeLock(
                                    PowerManager.PARTIAL_WAKE_LOCK,
                                    "HXHApp:UpdateDownload"
                            );

                    wakeLock.setReferenceCounted(false);
                }
            }

            // A failure here is logged but does not stop the download; the lock just may not be
            // held.
            if (wakeLock != null
                    && !wakeLock.isHeld()) {

                wakeLock.acquire(
                        WAKE_LOCK_TIMEOUT_MS
                );
            }

        } catch (Exception e) {

            Log.e(
                    TAG,
                    "获取 WakeLock 失败",
                    e
            );
        }

        new Thread(
                new BackgroundTask(
                        this,
                        tempFile,
                        metadataFile,
                        targetFile,
                        (byte) 0
                )
        ).start();
    }

    /**
     * Writes the identity of a partial download as a properties file: version code, lowercased
     * checksum, algorithm and, when known, size. isResumeMetadataValid reads these same keys. A
     * write failure is only logged, and the missing file then fails validation on the next run.
     */
    public final void saveResumeMetadata(
            File path
    ) {
        File parent =
                path.getParentFile();

        if (parent != null
                && !parent.exists()
                && !parent.mkdirs()) {

            Log.w(
                    TAG,
                    "创建更新缓存目录失败: "
                            + parent.getAbsolutePath()
            );
        }

        Properties properties =
                new Properties();

        properties.setProperty(
                "versionCode",
                String.valueOf(
                        versionCode
                )
        );

        properties.setProperty(
                "checksum",
                expectedChecksum == null
                        ? ""
                        : expectedChecksum
                        .toLowerCase(
                                Locale.US
                        )
        );

        properties.setProperty(
                "checksumAlgorithm",
                checksumAlgorithm
        );

        if (expectedFileSize > 0) {
            properties.setProperty(
                    "fileSize",
                    String.valueOf(
                            expectedFileSize
                    )
            );
        }

        FileOutputStream output = null;

        try {
            output =
                    new FileOutputStream(
                            path,
                            false
                    );

            properties.store(
                    output,
                    "HXH update partial metadata"
            );

        } catch (Exception e) {

            Log.e(
                    TAG,
                    "写入断点下载元数据失败",
                    e
            );

        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Accepts the metadata only if version code, checksum (ignoring case) and algorithm all match
     * the current fields. Any read error gives false, which makes prepareResume discard the
     * partial download.
     */
    public final boolean isResumeMetadataValid(
            File path
    ) {
        if (!path.exists()) {
            return false;
        }

        FileInputStream input = null;

        try {
            Properties properties =
                    new Properties();

            input =
                    new FileInputStream(
                            path
                    );

            properties.load(
                    input
            );

            String savedVersionCode =
                    properties.getProperty(
                            "versionCode",
                            ""
                    );

            String savedChecksum =
                    properties.getProperty(
                            "checksum",
                            ""
                    );

            String savedAlgorithm =
                    normalizeChecksumAlgorithm(
                            properties.getProperty(
                                    "checksumAlgorithm",
                                    "sha256"
                            )
                    );

            // A missing or unparsable size stays 0 and counts as unknown in the size rule below.
            long savedFileSize = 0;

            try {
                savedFileSize =
                        Long.parseLong(
                                properties.getProperty(
                                        "fileSize",
                                        "0"
                                )
                        );

            } catch (NumberFormatException ignored) {
            }

            if (!String.valueOf(
                    versionCode
            ).equals(
                    savedVersionCode
            )) {
                return false;
            }

            if (expectedChecksum == null
                    || !expectedChecksum.equalsIgnoreCase(
                    savedChecksum
            )) {
                return false;
            }

            if (!checksumAlgorithm.equalsIgnoreCase(
                    savedAlgorithm
            )) {
                return false;
            }

            // Sizes conflict only when both are known: expected 10,000,000 with saved 9,999,999
            // fails, while a saved 0 passes.
            return expectedFileSize <= 0
                    || savedFileSize <= 0
                    || savedFileSize == expectedFileSize;

        } catch (Exception e) {

            Log.e(
                    TAG,
                    "读取断点下载元数据失败",
                    e
            );

            return false;

        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Re-checks a cached file on a background VerifyTask after telling the user. If the file has
     * gone, it clears the cache flags and restarts startUpdate, which can then only take the
     * download path, so the call cannot recurse again.
     */
    public final void verifyCachedFile(
            File cachedFile
    ) {
        if (cachedFile == null
                || !cachedFile.exists()) {

            cachedApk = null;
            cachedApkValid = false;

            startUpdate();
            return;
        }

        String verifyingText =
                context.getString(
                        R.string.util_update_verifying_cached
                );

        SnackbarHelper.show(
                activity,
                verifyingText,
                false,
                1
        );

        new Thread(
                new VerifyTask(
                        this,
                        cachedFile,
                        (byte) 0
                )
        ).start();
    }

    /**
     * Returns false for a non-positive version or one at or below the skipped version. Otherwise
     * it prompts when the version differs from the last prompted one or 24 h have passed.
     */
    public final boolean shouldPromptUpdate(
            int versionCode
    ) {
        if (versionCode <= 0) {
            return false;
        }

        SharedPreferences prefs =
                context.getSharedPreferences(
                        SP_NAME,
                        Context.MODE_PRIVATE
                );

        int skippedVersion =
                prefs.getInt(
                        KEY_SKIPPED_VERSION,
                        0
                );

        if (skippedVersion > 0
                && versionCode <= skippedVersion) {
            return false;
        }

        int lastPromptVersion =
                prefs.getInt(
                        KEY_LAST_PROMPT_VERSION,
                        0
                );

        long lastPromptTime =
                prefs.getLong(
                        KEY_LAST_PROMPT_TIME,
                        0
                );

        // Example: last prompted version 12 two hours ago, asked about 12 gives false; asked about
        // 13 gives true; asked about 12 after 25 h gives true.
        return lastPromptVersion != versionCode
                || System.currentTimeMillis()
                - lastPromptTime
                >= PROMPT_INTERVAL_MS;
    }

    /**
     * Builds "hxh_update_<versionCode>_<first 8 hex chars of the checksum>", or "nocheck" when
     * there is no checksum. Version 42 with checksum "ABCDEF1234..." gives
     * "hxh_update_42_abcdef12".
     */
    public final String getCacheBaseName() {
        String suffix =
                "nocheck";

        if (expectedChecksum != null
                && !expectedChecksum.trim().isEmpty()) {
            String normalized = expectedChecksum
                    .trim()
                    .toLowerCase(
                            Locale.US
                    );

            suffix = normalized.substring(
                    0,
                    Math.min(
                            8,
                            normalized.length()
                    )
            );
        }

        return "hxh_update_"
                + versionCode
                + "_"
                + suffix;
    }

    /**
     * Uses the same directory choice as startDownload. listFiles returns null on an I/O error, and
     * that is turned into an empty array so callers can always iterate.
     */
    public final File[] listCachedFiles() {
        File directory =
                context.getExternalCacheDir();

        if (directory == null) {
            directory =
                    context.getCacheDir();
        }

        if (directory == null
                || !directory.exists()) {

            return new File[0];
        }

        File[] files =
                directory.listFiles(
                        new CacheFileFilter(
                                this
                        )
                );

        return files == null
                ? new File[0]
                : files;
    }

    /**
     * Every view field is nulled even when the dialog was not showing, so the dialog and its views
     * are always reset together.
     */
    public final void dismissDialog() {
        if (dialog != null
                && dialog.isShowing()) {

            dialog.dismiss();
        }

        dialog = null;
        progressBar = null;
        statusText = null;
        detailText = null;
        percentText = null;
    }

    /**
     * Always logs; the snackbar is skipped once the activity is finishing or destroyed.
     */
    public final void showError(String msg) {
        Log.e(TAG, "错误: " + msg);

        if (activity == null
                || activity.isFinishing()
                || activity.isDestroyed()) {
            return;
        }

        SnackbarHelper.showLong(activity,msg);
    }

    /**
     * Builds the same runnable type as startVerification but with selector byte 4, carrying the
     * callback and the error text to the UI thread.
     */
    public final void notifyOnUiThread(
            String error,
            UpdateCallback callback
    ) {
        activity.runOnUiThread(
                new TaskRunnable3(
                        callback,
                        error,
                        (byte) 4
                )
        );
    }

    /**
     * Launches the system installer through a FileProvider content URI. Every early exit clears
     * installing again so that a later attempt is not blocked.
     */
    public final void installApk(File filePath) {

        if (filePath == null || !filePath.exists()) {
            installing = false;
            showError(context.getString(R.string.util_update_apk_missing));
            return;
        }

        if (installing) {
            Log.w(
                    TAG,
                    "安装流程已在进行中，忽略重复安装请求"
            );
            return;
        }

        installing = true;

        long fileSize = filePath.length();
        filePath.getAbsolutePath();
        filePath.canRead();

        // Example: a 2 KB response body is far below 102,400 bytes and is reported as an invalid
        // file.
        if (fileSize < MIN_APK_SIZE) {
            Log.e(
                    TAG,
                    "APK文件太小，可能下载的是错误页面"
            );
            installing = false;
            showError(context.getString(R.string.util_update_file_invalid));
            try {
                // Reads at most the first 100 bytes; Math.max guards an empty file, where read
                // returns -1. Markup markers cause the file to be deleted.
                FileInputStream fis = new FileInputStream(filePath);
                byte[] buffer = new byte[100];
                int read = fis.read(buffer);
                fis.close();
                String header = new String(
                        buffer,
                        0,
                        Math.max(read, 0)
                );
                if (header.contains(
                        "<html"
                )
                        || header.contains(
                        "<?xml"
                )
                        || header.contains(
                        "<Error>"
                )) {

                    Log.e(
                            TAG,
                            "下载的是HTML/XML错误页面，不是APK文件"
                    );
                    Log.e(
                            TAG,
                            "文件开头: "
                                    + header
                    );
                    showError(context.getString(R.string.util_update_not_apk));
                    deleteFileQuietly(
                            filePath
                    );

                    return;
                }
            } catch (Exception e) {

                Log.e(
                        TAG,
                        "验证文件失败",
                        e
                );
            }
            return;
        }

        try {

            // 先检查是否有安装未知来源应用的权限

            if (!activity.getPackageManager().canRequestPackageInstalls()) {

                // Opens this package's unknown-sources settings page and stops; the user has to
                // start the install again after granting the permission.
                Intent permissionIntent = new Intent(
                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + activity.getPackageName())
                );

                permissionIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                );

                activity.startActivity(
                        permissionIntent
                );

                installing = false;

                showError(context.getString(R.string.util_update_install_permission));

                return;
            }

            // The authority is the package name plus ".provider", which must match the provider
            // declared for this app.
            Uri apkUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".provider",
                    filePath
            );

            Intent intent =
                    new Intent(
                            Intent.ACTION_INSTALL_PACKAGE
                    );

            intent.setData(
                    apkUri
            );

            intent.putExtra(
                    Intent.EXTRA_RETURN_RESULT,
                    true
            );

            intent.putExtra(
                    Intent.EXTRA_NOT_UNKNOWN_SOURCE,
                    true
            );

            intent.putExtra(
                    Intent.EXTRA_INSTALLER_PACKAGE_NAME,
                    context.getPackageName()
            );

            intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
            );

            intent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
            );

            intent.addFlags(
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            );

            try {

                // Attaching the URI as ClipData makes the grant flags on the intent apply to it as
                // well.
                ClipData clipData =
                        ClipData.newRawUri(
                                "content",
                                apkUri
                        );

                intent.setClipData(
                        clipData
                );

            } catch (Throwable ignored) {
            }

            // Explicit read/write grants to the installer packages listed here, each in its own
            // try, so one failure does not skip the rest.
            try {
                context.grantUriPermission(
                        "com.android.packageinstaller",
                        apkUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                );
            } catch (Throwable ignored) {
            }

            try {
                context.grantUriPermission(
                        "com.google.android.packageinstaller",
                        apkUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                );
            } catch (Throwable ignored) {
            }

            try {
                context.grantUriPermission(
                        "com.miui.packageinstaller",
                        apkUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                );
            } catch (Throwable ignored) {
            }

            try {
                context.grantUriPermission(
                        "com.huawei.appmarket",
                        apkUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                );
            } catch (Throwable ignored) {
            }

            activity.startActivity(
                    intent
            );

            // The process is ended right after the installer activity is started, without waiting
            // for a result.
            if (restartAfterInstall) {

                android.os.Process.killProcess(
                        android.os.Process.myPid()
                );

                System.exit(
                        0
                );
            }

        } catch (Exception e) {

            installing = false;

            Log.e(
                    TAG,
                    "安装APK失败",
                    e
            );

            showError(context.getString(R.string.util_update_install_failed_fmt, e.getMessage()));
        }
    }

    /**
     * The cheap existence and size checks run before hashing. With no expected checksum this
     * always returns false, so a cached file is never trusted without one.
     */
    public final boolean isValidApk(File apk) {
        return isApkValid(apk);
    }

    public static File moveCacheFile(File source, File target, File leftover) {
        return moveToTarget(source, target, leftover);
    }

    public final HttpURLConnection openConnection2(long offset, String url, String method) throws IOException {
        return openConnection(offset, url, method);
    }

    public final boolean isApkValid(File apk) {

        if (apk == null || !apk.exists()) {
            return false;
        }

        if (apk.length() <= 0) {
            return false;
        }

        if (expectedFileSize > 0
                && apk.length() != expectedFileSize) {
            return false;
        }

        if (expectedChecksum == null
                || expectedChecksum.isEmpty()) {
            return false;
        }

        String currentChecksum =
                computeFileChecksum(
                        apk,
                        checksumAlgorithm
                );

        return currentChecksum != null
                && currentChecksum.equalsIgnoreCase(
                expectedChecksum
        );
    }

    /**
     * Sums the lengths of every file listCachedFiles returns; an error stops the sum early and the
     * partial total is returned.
     */
    public final long getCacheSize() {
        long size = 0;

        try {
            for (File file : listCachedFiles()) {
                size += file.length();
            }
        } catch (Exception e) {
            Log.e(
                    TAG,
                    "获取更新缓存大小失败",
                    e
            );
        }

        return size;
    }

    /**
     * Sets cachedApk, cachedApkValid, resumable and resumeOffset from what is in the cache; it
     * must run after version, checksum and size are set, and before startDownload. A valid cached
     * APK makes any partial download pointless, so its files are removed.
     */
    public final void prepareResume() {

        File apk = null;

        if (expectedChecksum != null
                && !expectedChecksum.isEmpty()) {
            // Any cached .apk whose size and checksum match is accepted, whatever its name.
            for (File item : listCachedFiles()) {

                String lower =
                        item.getName()
                                .toLowerCase(
                                        Locale.US
                                );

                if (lower.endsWith(
                        ".apk"
                ) && isApkValid(
                        item
                )) {
                    apk = item;
                    break;
                }
            }
        }

        cachedApk = apk;
        cachedApkValid = apk != null;

        resumable = false;
        resumeOffset = 0;

        File directory =
                context.getExternalCacheDir();

        if (directory == null) {
            directory =
                    context.getCacheDir();
        }

        File partFile = null;

        if (directory != null) {
            partFile =
                    new File(
                            directory,
                            getCacheBaseName()
                                    + ".part"
                    );
        }

        File metadataFile = null;

        if (directory != null) {
            metadataFile =
                    new File(
                            directory,
                            getCacheBaseName()
                                    + ".meta"
                    );
        }

        if (partFile == null
                || metadataFile == null) {

            return;
        }

        if (cachedApkValid) {

            deleteFileQuietly(
                    partFile
            );

            deleteFileQuietly(
                    metadataFile
            );

            return;
        }

        // Metadata without a .part file is orphaned and removed.
        if (!partFile.exists()) {
            deleteFileQuietly(
                    metadataFile
            );
            return;
        }

        // A partial file from a different version, checksum or algorithm cannot be continued, so
        // both files are discarded.
        if (!isResumeMetadataValid(
                metadataFile
        )) {
            deleteFileQuietly(
                    partFile
            );

            deleteFileQuietly(
                    metadataFile
            );

            return;
        }

        long partLength =
                partFile.length();

        if (partLength <= 0) {

            deleteFileQuietly(
                    partFile
            );

            deleteFileQuietly(
                    metadataFile
            );

            return;
        }

        // A partial file longer than the expected size cannot be a prefix of the APK and is
        // discarded.
        if (expectedFileSize > 0
                && partLength > expectedFileSize) {

            deleteFileQuietly(
                    partFile
            );

            deleteFileQuietly(
                    metadataFile
            );

            return;
        }

        // Example: a 3,000,000-byte .part with a 10,000,000-byte expected size resumes from byte
        // 3,000,000.
        resumable = true;
        resumeOffset = partLength;
    }

    /**
     * Returns an already connected connection, so every header has to be set here before
     * connect(); the caller only reads the response.
     */
    public final HttpURLConnection openConnection(long offset, String url,
                                                 String method) throws IOException {

        URL urlWrapper = new URL(url);

        HttpURLConnection connection = (HttpURLConnection) urlWrapper.openConnection();

        connection.setInstanceFollowRedirects(true);
        connection.setRequestMethod(method);
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        connection.setRequestProperty("Accept", "*/*");

        String userAgent = getUserAgent();

        if (userAgent != null && !userAgent.trim().isEmpty()) {
            connection.setRequestProperty("User-Agent", userAgent);
        }

        if (cookie != null && !cookie.trim().isEmpty()) {
            connection.setRequestProperty("Cookie", cookie);
        }

        if (referer != null && !referer.trim().isEmpty()) {
            connection.setRequestProperty("Referer", referer);
        }

        // A Range header is sent only for GET with a positive offset, built from the offset with
        // the "bytes=" and "-" pieces so the server sends the rest of the file.
        if ("GET".equalsIgnoreCase(method) && offset > 0) {
            connection.setRequestProperty("Range", StringConcat.wrap(offset, "bytes=", "-"));
        }

        connection.connect();

        return connection;
    }

    /**
     * Uses, in order, a non-blank userAgent field, then the JVM "http.agent" property, then a
     * fixed mobile-browser string.
     */
    public final String getUserAgent() {

        if (userAgent != null
                && !userAgent.trim()
                .isEmpty()) {

            return userAgent;
        }

        String systemUserAgent =
                System.getProperty(
                        "http.agent"
                );

        if (systemUserAgent != null
                && !systemUserAgent.trim()
                .isEmpty()) {

            return systemUserAgent;
        }

        return
                "Mozilla/5.0 "
                        + "(Linux; Android) "
                        + "AppleWebKit/537.36 "
                        + "(KHTML, "
                        + "like Gecko) "
                        + "Chrome/120 "
                        + "Mobile Safari/537.36";
    }
}
