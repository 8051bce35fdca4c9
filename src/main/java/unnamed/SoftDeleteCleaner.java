/*
 * Removes soft-deleted batch records more than 15 days old. Local rows are paged through the
 * database, and one record per group is deleted in the cloud. Only when that succeeds is the local
 * row deleted through the DAO. Each cloud deletion runs on ParseSyncManager's executor while the
 * calling thread blocks for up to three seconds per record, so cleanupExpired must not run on a
 * thread that has to stay responsive.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.AppDatabase_Impl;
import com.example.hxhapp.parse.ParseSyncManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SoftDeleteCleaner {
    private static final String TAG = "SoftDeleteCleanup";
    public final Context appContext;
    public final ExecutorService executor;
    public final SharedPreferences prefs;

    public SoftDeleteCleaner(Context context) {
        // All database and preference lookups in this class go through this application context.
        this.appContext = context.getApplicationContext();
        this.prefs = PreferencesHelper.getPreferences(this.appContext);
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Returns how many records were deleted in the cloud and deleted locally. A single record's
     * exception is logged and skipped, but an error outside the per-record loop is rethrown as a
     * RuntimeException.
     */
    public final int cleanupExpired() {
        int deleted = 0;

        try {
            ZipFileRepository dao = AppDatabase.getInstance(this.appContext).getProductBatchDao();
            Calendar cal = Calendar.getInstance();
            // Example: run on day 20 of the year, the cutoff is day 5 at the same time of day.
            cal.add(Calendar.DAY_OF_YEAR, -15);
            Date cutoff = cal.getTime();

            // Groups seen on earlier pages stay in this set. Rows that stay in the table (failed
            // retries, further rows of a handled group) are skipped by the next page's offset, so
            // the loop neither refetches them nor stops before the later records.
            HashSet<String> seenGroups = new HashSet<>();
            int keptForRetry = 0;
            int fetched = 0;
            boolean hasMore = true;
            // A page with fewer than 50 rows is treated as the last one once it has been
            // processed.
            byte pageSize = 50;

            while (hasMore) {
                // Next page of soft-deleted records older than the cutoff, past the rows left in place
                int offset = fetched - deleted;
                List<BatchRecord> page = (List<BatchRecord>) DatabaseTransaction.run((AppDatabase_Impl) dao.database, true, false, (ConfigAction) c -> {
                    SQLiteStatement st = ((SQLiteConnection) c).prepare(
                            "SELECT * FROM product_batches WHERE is_deleted = 1 AND deleted_at < ? ORDER BY deleted_at ASC, id ASC LIMIT ? OFFSET ?");
                    try {
                        st.bindLong(1, cutoff.getTime());
                        st.bindLong(2, pageSize);
                        st.bindLong(3, offset);
                        return LongArgQuery.readBatches(st);
                    } finally {
                        st.close();
                    }
                });

                if (page == null || page.isEmpty()) {
                    break;
                }
                fetched += page.size();

                // Only the first record of each group is processed
                ArrayList<BatchRecord> distinct = new ArrayList<>();

                for (BatchRecord item : page) {
                    String group = item.getGroupId();
                    if (seenGroups.add(group)) {
                        distinct.add(item);
                    }
                }

                for (BatchRecord item : distinct) {
                    try {
                        // A false result leaves the local record untouched, so a later run can
                        // retry it.
                        if (this.deleteCloudRecord(item)) {
                            dao.delete(item);
                            deleted++;
                        } else {
                            keptForRetry++;
                            Log.w(TAG, "云端删除未成功，保留本地墓碑待下轮重试: " + item.getLabel());
                        }
                    }
                    catch (Exception e) {
                        Log.e(TAG, "删除商品失败: " + item.getLabel(), e);
                    }
                }

                if (page.size() < pageSize) {
                    hasMore = false;
                }

                // Pauses 50 ms between pages. An interrupt restores the flag and stops paging, and
                // the count so far is still returned.
                try {
                    Thread.sleep(50L);
                }
                catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }

            if (keptForRetry > 0) {
                Log.w(TAG, keptForRetry + " 条软删除记录因云端删除未成功而保留在本地，待下轮清理重试");
            }

            return deleted;
        }
        catch (Exception e) {
            Log.e(TAG, "执行清理操作时出错", e);
            throw new RuntimeException("清理失败: " + e.getMessage(), e);
        }
    }

    /**
     * Returns false without contacting the cloud when the object id is blank, no user_id is
     * stored, no team member matches, or the team lookup fails.
     */
    public final boolean deleteCloudRecord(BatchRecord item) {
        try {
            String objectId = item.getObjectId();
            if (objectId == null || objectId.trim().isEmpty()) {
                return false;
            }

            String teamId = null;
            try {
                String userId = this.prefs.getString("user_id", null);
                if (userId != null) {
                    TeamMember member = AppDatabase.getInstance(this.appContext).getRoundSnapshotDao().findByUserId(userId);
                    if (member != null) {
                        teamId = member.getTeamId();
                    }
                }
            }
            catch (Exception e) {
                Log.e(TAG, "获取团队ID失败", e);
            }

            if (teamId == null) {
                return false;
            }

            // The lock and the one-element flag are shared with DeleteResultCallback. The result
            // is whatever the flag holds when the wait ends, which is false unless the callback
            // has set it.
            final boolean[] success = {false};
            final Object lock = new Object();
            ParseSyncManager syncManager = ParseSyncManager.getInstance(this.appContext);
            DeleteResultCallback callback = new DeleteResultCallback(lock, success);

            syncManager.executor.execute(new BackgroundTask(syncManager, objectId, teamId, callback, (byte) 11));

            // Wait up to three seconds for the cloud deletion to report back
            synchronized (lock) {
                try {
                    // Returns when notified or after 3000 ms. An interrupt restores the flag and
                    // falls through to read the current result.
                    lock.wait(3000L);
                }
                catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }

            return success[0];
        }
        catch (Exception e) {
            Log.e(TAG, "云端同步出错", e);
            return false;
        }
    }
}
