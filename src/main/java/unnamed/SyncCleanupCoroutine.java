/*
 * One coroutine body doing one of four team-scoped jobs chosen by the mode byte: count team
 * members with an empty role, fetch the team name, find the team's invite session, or clear the
 * team's local data. create copies teamId, context and mode into a fresh instance bound to the
 * given continuation, and invoke builds that instance and runs invokeSuspend on it at once with
 * at7.a. In the cleanup job every step after clearing the session catches its own exceptions, so
 * one failing step does not stop the later ones.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.parse.OfflineOperationQueue;
import com.example.hxhapp.parse.ParseManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import kotlin.coroutines.Continuation;

public final class SyncCleanupCoroutine extends s27 implements BinaryCallback {
    public final byte mode;
    public final String teamId;
    public final Context context;

    /**
     * Builds the member-count job, mode 0; the other constructor takes context before teamId and
     * an explicit mode.
     */
    public SyncCleanupCoroutine(String teamId, Context context, Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.teamId = teamId;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each branch copies this job into a new instance with the same teamId and context; the
        // value argument is not used.
        switch (mode) {
            case 0:
                return new SyncCleanupCoroutine(teamId, context, continuation);
            case 1:
                return new SyncCleanupCoroutine(context, teamId, continuation, (byte) 1);
            case 2:
                return new SyncCleanupCoroutine(context, teamId, continuation, (byte) 2);
            default:
                return new SyncCleanupCoroutine(context, teamId, continuation, (byte) 3);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (mode) {
            case 0:
                return ((SyncCleanupCoroutine) create((j22) scope, (Continuation) continuation)).invokeSuspend(at7.a);
            case 1:
                return ((SyncCleanupCoroutine) create((j22) scope, (Continuation) continuation)).invokeSuspend(at7.a);
            case 2:
                return ((SyncCleanupCoroutine) create((j22) scope, (Continuation) continuation)).invokeSuspend(at7.a);
            default:
                return ((SyncCleanupCoroutine) create((j22) scope, (Continuation) continuation)).invokeSuspend(at7.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0:
                tz9.e(result);
                // A null team id becomes the empty string so both lookups below get a non-null
                // key.
                String safeId = teamId != null ? teamId : "";

                // -1 means no source produced a count, and it is returned as is when both the
                // remote and the local lookup fail.
                int restoredCount = -1;
                try {
                    ParseManager pm = ParseManager.getInstance();
                    if (!pm.initialized) {
                        pm.initialize(context, false);
                    }
                    ArrayList<TeamMember> members = pm.getTeamMembers(safeId);
                    int c = 0;
                    if (!members.isEmpty()) {
                        Iterator<TeamMember> it = members.iterator();
                        while (it.hasNext()) {
                            if (Objects2.areEqual(it.next().getRole(), "")) {
                                // This overflow check fires only after Integer.MAX_VALUE matches,
                                // when the increment wraps negative.
                                if (++c < 0) { CollectionUtils2.throwCountOverflow(); throw null; }
                            }
                        }
                    }
                    restoredCount = c;
                } catch (Exception e) {
                    // Ignore
                }
                // The local snapshot is read only when the remote count was not obtained, so a
                // successful remote count of 0 is kept and not rechecked.
                if (restoredCount < 0) {
                    try {
                        AppDatabase db = AppDatabase.getInstance(context);
                        List<TeamMember> members = db.getRoundSnapshotDao().getByTeam(safeId);
                        // A null list leaves the count at -1, while an empty list yields 0.
                        if (members != null) {
                            int c = 0;
                            Iterable<TeamMember> iterable = members;
                            if (!(iterable instanceof Collection) || !((Collection<?>) iterable).isEmpty()) {
                                Iterator<TeamMember> it = iterable.iterator();
                                while (it.hasNext()) {
                                    if (Objects2.areEqual(it.next().getRole(), "")) {
                                        if (++c < 0) { CollectionUtils2.throwCountOverflow(); throw null; }
                                    }
                                }
                            }
                            restoredCount = c;
                        }
                    } catch (Exception e) {
                        // Ignore
                    }
                }
                return new Integer(restoredCount);
            case 1:
                tz9.e(result);
                // Mode 1 returns the team name directly, and an exception from the helper is not
                // caught here.
                return TeamSessionHelper.getTeamName(context, teamId);
            case 2:
                tz9.e(result);
                // Mode 2 returns null both when no session exists and when the lookup throws, so
                // callers cannot tell the two apart.
                InviteSession session = null;
                try {
                    AppDatabase db = AppDatabase.getInstance(context);
                    session = db.getTeamMemberDao().findByTeam(teamId);
                } catch (Exception e) {
                    // Ignore
                }
                return session;
            default:
                Object outcome = at7.a;
                tz9.e(result);
                // Clearing the stored session runs first and outside any try, so an exception here
                // aborts the whole cleanup.
                TeamSessionHelper.clearSession(context, teamId);
                try {
                    OfflineOperationQueue queue = OfflineOperationQueue.getInstance(context);
                    queue.clearTeam(teamId);
                } catch (Exception e) {
                    // Ignore
                }
                try {
                    OfflineOperationManager manager = OfflineOperationManager.getInstance(context);
                    // The QueueRunnable with mode 3 is handed to the manager's executor, so it
                    // runs there rather than inside this call.
                    manager.executor.execute(new QueueRunnable(manager, (byte) 3));
                } catch (Exception e) {
                    // Ignore
                }
                try {
                    context.getApplicationContext();
                    // Removes this team's sync-version entry from that preferences file, e.g. team
                    // T1 clears last_sync_version_T1, and apply writes it out asynchronously.
                    SharedPreferences prefs = context.getSharedPreferences("kafka_sync_state", 0);
                    AppDatabase.getInstance(context).getProductBatchDao();
                    Executors.newSingleThreadExecutor();
                    prefs.edit().remove("last_sync_version_" + teamId).apply();
                } catch (Exception e) {
                    // Ignore
                }
                try {
                    AppDatabase db = AppDatabase.getInstance(context);
                    AppDatabaseHolder productDao = db.getProductDao();
                    // The team's archived products are collected as string ids, then the products
                    // and their related rows are deleted by that id list. Nothing is deleted for a
                    // null or empty lookup, and if the first delete throws the second is skipped.
                    List<ArchiveRecord> archived = productDao.findByOwner("TEAM", teamId);
                    if (archived != null && !archived.isEmpty()) {
                        Iterable<ArchiveRecord> iterable = archived;
                        ArrayList<String> productIds = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
                        Iterator<ArchiveRecord> iter = iterable.iterator();
                        while (iter.hasNext()) {
                            productIds.add(String.valueOf(iter.next().productId));
                        }
                        productDao.deleteByIds(productIds);
                        productDao.deleteRelatedByIds(productIds);
                    }
                } catch (Exception e) {
                    // Ignore
                }
                try {
                    AppDatabase db = AppDatabase.getInstance(context);
                    // Round snapshots are deleted before the session lookup, and if either call
                    // throws, the job's result keeps its default at7.a.
                    db.getRoundSnapshotDao().deleteByTeam(teamId);
                    InviteSession finalSession = db.getTeamMemberDao().findByTeam(teamId);
                    // Null when no session was found to delete.
                    Object deleted = null;
                    if (finalSession != null) {
                        db.getTeamMemberDao().delete(finalSession);
                        deleted = at7.a;
                    }
                    outcome = deleted;
                } catch (Exception e) {
                    // Ignore
                }
                return outcome;
        }
    }

    /**
     * Used by create for modes 1 to 3, taking context before teamId, unlike the mode-0
     * constructor.
     */
    public SyncCleanupCoroutine(Context context, String teamId, Continuation continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.context = context;
        this.teamId = teamId;
    }
}
