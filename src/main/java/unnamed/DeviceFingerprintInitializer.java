/*
 * Builds a device identifier by joining build, app, locale and telephony details into one string
 * and hashing it with SHA-256 into lowercase hex. Each lookup that needs the context sits in its
 * own try block, so a failure there only swaps in that section's placeholder while the other
 * sections still count. load separately starts a one-thread background executor and hands it, the
 * callback and this object to a task.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.example.hxhapp.HXHApplication;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads on a background thread and builds a hashed device fingerprint.
 */
public final class DeviceFingerprintInitializer implements RepoLoader {
    /**
     * Set by getInstance, with the application as its context.
     */
    public static DeviceFingerprintInitializer instance;
    public static final Object LOCK = new Object();

    public Context context;

    public DeviceFingerprintInitializer(Context ctx, byte mode) {
        // Mode 2 keeps the given context as passed; every other mode stores its application
        // context.
        switch (mode) {
            case 2:
                context = ctx;
                return;
            case 3:
                context = ctx.getApplicationContext();
                return;
            default:
                context = ctx.getApplicationContext();
                return;
        }
    }

    /**
     * Returns the shared instance, creating it on first use under the class lock.
     */
    public static DeviceFingerprintInitializer getInstance() {
        if (instance == null) {
            synchronized (DeviceFingerprintInitializer.class) {
                if (instance == null) {
                    instance = new DeviceFingerprintInitializer(HXHApplication.instance, (byte) 2);
                }
            }
        }
        return instance;
    }

    /**
     * Returns a new mutable ArrayList holding just item, so callers may add to it later.
     */
    public static ArrayList singletonList(String item) {
        ArrayList list = new ArrayList<>();
        list.add(item);
        return list;
    }

    @Override
    public void load(final LoadCallback callback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        // With no core threads, an unbounded queue and at most one thread, tasks run one at a time
        // on a single worker that ends after 15 idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new SyncTask2(this, callback, threadPoolExecutor, (byte) 12));
    }

    /**
     * Generate a unique hardware fingerprint string
     *
     * @return Device fingerprint string
     */
    public String getDeviceFingerprint() {
        // Hardware information
        StringBuilder fingerprint = new StringBuilder(Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.DEVICE + "|"
                + Build.HARDWARE + "|" + Build.BOARD + "|" + Build.BRAND);
        // Sections are appended with no separator between them: a brand B followed by SDK 34 gives
        // ...|B34|... in the raw string.
        int sdkInt = Build.VERSION.SDK_INT;
        fingerprint.append(sdkInt + "|" + Build.VERSION.RELEASE + "|" + Build.VERSION.INCREMENTAL + "|"
                + Build.FINGERPRINT + "|" + System.getProperty("os.arch", "unknown"));

        // App information
        String appInfo = "unknown_app_info";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // On API 28 and up the long version code is taken through VersionCodeCompat, otherwise
            // the int versionCode field.
            appInfo = new StringBuilder().append(sdkInt >= Build.VERSION_CODES.P ?
                            VersionCodeCompat.getLongVersionCode(packageInfo) : packageInfo.versionCode).append("|")
                    .append(packageInfo.versionName).append("|")
                    .append(packageInfo.packageName).toString();
        } catch (Exception e) {
            // keep the default value
        }
        fingerprint.append(appInfo);

        // Locale information
        String settingsInfo = "unknown_settings";
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            String country = locale.getCountry();
            // A null ANDROID_ID becomes no_android_id; language and country come from the default
            // Locale, so changing it changes the fingerprint.
            settingsInfo = new StringBuilder().append(androidId != null ? androidId : "no_android_id").append("|")
                    .append(language).append("|")
                    .append(country).toString();
        } catch (Exception e) {
            // keep the default value
        }
        fingerprint.append(settingsInfo);

        // Network information
        String networkInfo;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony service and any exception both give the same placeholder, while
            // null operator names get their own placeholders.
            if (telephonyManager != null) {
                String networkOperatorName = telephonyManager.getNetworkOperatorName();
                String simOperatorName = telephonyManager.getSimOperatorName();
                networkInfo = new StringBuilder().append(networkOperatorName != null ? networkOperatorName : "unknown_network").append("|")
                        .append(simOperatorName != null ? simOperatorName : "unknown_sim").toString();
            } else {
                networkInfo = "unknown_network_info";
            }
        } catch (Exception e) {
            networkInfo = "unknown_network_info";
        }

        String rawFingerprint = fingerprint.append(networkInfo).toString();

        // Hash the collected values with SHA-256
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(rawFingerprint.getBytes(StandardCharsets.UTF_8));

            // Convert byte array to hex string
            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff turns a negative byte such as -1 into 255, giving ff; a
                // one-digit result such as a for 10 is padded to 0a, so the 32-byte digest always
                // yields 64 hex characters.
                String hex = Integer.toHexString(0xff & b);
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            // Fall back to the hash code of the raw fingerprint if SHA-256 is unavailable
            return String.valueOf(rawFingerprint.hashCode());
        }
    }

    public DeviceFingerprintInitializer() {
    }
}
