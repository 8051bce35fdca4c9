/*
 * Runs one of four jobs for the authenticator screen, picked by the action byte. Action 0 reads
 * the stored records in a database transaction, pairs each with its decoded secret and hands the
 * list to the main thread. If the query throws, it instead schedules this class with action 1 on
 * the main thread, which shows a load-failure toast. Action 2 shows a success toast, and every
 * other value shows a save-failure toast.
 */
package unnamed;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.R;
import com.example.hxhapp.ui.authenticator.AuthenticatorActivity;

import java.util.ArrayList;
import java.util.List;

public final class TotpLoadTask implements Runnable {
    public final byte action;
    public final AuthenticatorActivity activity;

    public TotpLoadTask(AuthenticatorActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        byte action = this.action;
        AuthenticatorActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    int mode = AuthenticatorActivity.NONE;
                    List<DigestParams> records;
                    try {
                        AppDatabase db = AppDatabase.getInstance(activity);
                        PersistedState dao = db.getRoundRecordDao();
                        records = (List<DigestParams>) DatabaseTransaction.perform(dao.database, true, false, new DaoQueryBlock((byte) 8));
                    } catch (Exception e) {
                        // Any failure while opening the database or running the query ends the
                        // load here, so a partial list is never delivered.
                        TaskExecutor2.getInstance().runOnMain(new TotpLoadTask(activity, (byte) 1));
                        return;
                    }
                    ArrayList<TotpEntry> entries = new ArrayList<>();
                    for (DigestParams rec : records) {
                        byte[] key = null;
                        try {
                            // The secret text goes through DateParser.parse and then
                            // OtpUriParser.decode; a throw at either step leaves key null, and the
                            // record is still listed.
                            key = OtpUriParser.decode(DateParser.parse(rec.issuer));
                        } catch (Exception e) {
                            // An undecodable secret leaves the entry without a key
                        }
                        entries.add(new TotpEntry(rec, key));
                    }
                    // Entries keep the query's record order, and an empty result still delivers an
                    // empty list.
                    TaskExecutor2.getInstance().runOnMain(new TaskRunnable3(activity, entries, (byte) 5));
                    return;
                }
            case 1:
                {
                    int mode = AuthenticatorActivity.NONE;
                    ToastHelper.getInstance().showError(activity, activity.getString(R.string.ui_totp_load_failed));
                    return;
                }
            case 2:
                {
                    int mode = AuthenticatorActivity.NONE;
                    ToastHelper.getInstance().showSuccess(activity, activity.getString(R.string.ui_totp_added));
                    return;
                }
            default:
                {
                    int mode = AuthenticatorActivity.NONE;
                    ToastHelper.getInstance().showError(activity, activity.getString(R.string.ui_save_failed_retry));
                    return;
                }
        }
    }
}
