package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

/* Stand-in for the sign-in library's storage (renamed): a shared-preferences file of accounts
 * and options, read and cleared under one lock. */
public final class PreferenceStore {
    private static PreferenceStore instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;
    public String defaultAccount;

    private PreferenceStore(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context.getApplicationContext());
        }
        return instance;
    }

    public static String buildKey(String prefix, String id) {
        return prefix + ":" + id;
    }

    public String readValue(String key) {
        lock.lock();
        try {
            return preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Keeps only the stored default-account string and does not read or parse the account record
     * it names.
     */
    public void loadDefaultAccount() {
        defaultAccount = readValue("defaultGoogleSignInAccount");
    }
}
