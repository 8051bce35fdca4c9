/*
 * R8-merged class. As a DAO of the check app's database it lists the stocktake records
 * (product_batches); AppDatabase_Impl wires its database and statement adapters. It also derives
 * the AES key of a LAN sync session from the shared secret, and as the LAN screen's hotspot
 * manager holds the context, its listener and the WifiManager. Built with a kind byte it only
 * marks a default policy object of the HTTP client builder.
 */
package unnamed;

import android.content.Context;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class BatchDao {
    public Object database;
    public Object insertAdapter;
    public Object deleteAdapter;
    public Object updateAdapter;
    public Object context;
    public Object listener;
    public Object manager;
    public final byte kind;

    public BatchDao() {
        this.kind = 0;
    }

    public BatchDao(byte kind) {
        this.kind = kind;
    }

    public BatchDao(Context context, Object listener) {
        this.kind = 1;
        this.context = context;
        this.listener = listener;
        this.manager = context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /* The 256-bit AES key of a LAN sync session: PBKDF2 (HMAC-SHA256) of the shared secret, as the pairing proof derives its code. */
    public static byte[] deriveKey(String secret) {
        try {
            PBEKeySpec spec = new PBEKeySpec(secret.toCharArray(), "lan-sync-key".getBytes(StandardCharsets.UTF_8), 120000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /* Every stocktake record, newest first. */
    public List<StocktakeRecord> getAllRecords() {
        return (List<StocktakeRecord>) RoomRunner.run(database, true, false, (ConfigAction) c -> {
            SQLiteStatement st = ((SQLiteConnection) c).prepare("SELECT * FROM product_batches ORDER BY id DESC");
            try {
                List<StocktakeRecord> out = new ArrayList<>();
                while (st.step()) {
                    out.add(ExportState.readStocktake(st));
                }
                return out;
            } finally {
                st.close();
            }
        });
    }
}
