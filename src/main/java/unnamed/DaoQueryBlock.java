/*
 * A read run through a database transaction; kind 8 lists the stored authenticator accounts
 * (totp_accounts) in their sort order.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * Only one query is coded here, so every kind reads from totp_accounts.
 */
public final class DaoQueryBlock implements ConfigAction {
    public final byte kind;

    public DaoQueryBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // Rows come sorted by sortOrder, and rows with equal sortOrder by id, so the list order is
        // repeatable. An empty table gives an empty list.
        SQLiteStatement st = ((SQLiteConnection) connection).prepare("SELECT id, teamId, issuer, accountName, secret, digits, period, algorithm, createdAt, sortOrder FROM totp_accounts ORDER BY sortOrder ASC, id ASC");
        try {
            ArrayList<DigestParams> out = new ArrayList<DigestParams>();
            while (st.step()) {
                DigestParams p = new DigestParams();
                p.counter = st.getLong(0);
                // Null text columns get fallbacks. teamId (stored in salt) and secret (stored in
                // issuer) become an empty string, issuer and accountName stay null, and algorithm
                // defaults to SHA1.
                p.salt = st.isNull(1) ? "" : st.getText(1);
                p.account = st.isNull(2) ? null : st.getText(2);
                p.token = st.isNull(3) ? null : st.getText(3);
                p.issuer = st.isNull(4) ? "" : st.getText(4);
                // digits, period and sortOrder are read as longs and narrowed to int, and they
                // land in digits, keyLength and iterations respectively.
                p.digits = (int) st.getLong(5);
                p.keyLength = (int) st.getLong(6);
                p.algorithm = st.isNull(7) ? "SHA1" : st.getText(7);
                p.expiresAt = st.getLong(8);
                p.iterations = (int) st.getLong(9);
                out.add(p);
            }
            return out;
        } finally {
            st.close();
        }
    }
}
