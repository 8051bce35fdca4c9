/*
 * Runs one of four background jobs. The constructor used decides which job, records it in kind,
 * and reuses the Object fields for that job's arguments. Kind 0 shows a confirmation dialog for an
 * incoming LAN sync request. Kind 1 sends a JSON reply and starts the server-side sync over the
 * same streams. Kind 2 applies a local check toggle to a product batch and queues the batch. Any
 * other kind rewrites a work spec and its tags in a WorkDatabase. Each kind reads only the fields
 * its own constructor filled.
 */
package unnamed;

import android.content.Context;
import android.util.Log;


import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.AppDatabase_Impl;
import com.example.hxhapp.LanSyncActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class SyncTask3 implements Runnable {
    public final byte kind;
    public final Object primary;
    public final Object secondary;
    public final Object writerOrData;
    public final Object socketOrData;
    public final Object readerOrData;
    public final Object flagHolder;
    public final boolean enabled;

    /**
     * Kind 0 stores the peer name in secondary; the flag chooses between the paired wording and
     * the legacy wording of the request dialog.
     */
    public SyncTask3(LanSyncActivity lanSyncActivity, boolean z, String str, BufferedWriter bufferedWriter, Socket socket, BufferedReader bufferedReader, AtomicBoolean atomicBoolean) {
        this.kind = (byte)0;
        this.primary = lanSyncActivity;
        this.enabled = z;
        this.secondary = str;
        this.writerOrData = bufferedWriter;
        this.socketOrData = socket;
        this.readerOrData = bufferedReader;
        this.flagHolder = atomicBoolean;
    }

    /**
     * Kind 1 writes the JSON reply to the writer before ServerSyncTask takes over the same socket
     * and streams.
     */
    public SyncTask3(LanSyncActivity lanSyncActivity, BufferedWriter bufferedWriter, JSONObject jSONObject, Socket socket, BufferedReader bufferedReader, boolean z, AtomicBoolean atomicBoolean) {
        this.kind = (byte)1;
        this.primary = lanSyncActivity;
        this.writerOrData = bufferedWriter;
        this.secondary = jSONObject;
        this.socketOrData = socket;
        this.readerOrData = bufferedReader;
        this.enabled = z;
        this.flagHolder = atomicBoolean;
    }

    /**
     * Kind 2 passes the five strings, in order, to findOrCreateProduct; the flag is the new check
     * state.
     */
    public SyncTask3(RealTimeNotificationManager realTimeNotificationManager, String str, String str2, String str3, String str4, String str5, boolean z) {
        this.kind = (byte)2;
        this.primary = realTimeNotificationManager;
        this.secondary = str;
        this.writerOrData = str2;
        this.socketOrData = str3;
        this.readerOrData = str4;
        this.flagHolder = str5;
        this.enabled = z;
    }

    /**
     * In kind 3 the first spec supplies the new run state and the second spec is the one
     * rewritten. The list is merged into the result, and the set is applied for the id. The flag
     * decides whether the start time is reset.
     */
    public SyncTask3(WorkDatabase database, String str, WorkSpec workSpec, WorkSpec workSpec2, List list, Set set, boolean z, WorkRequestInfo workRequestInfo) {
        this.kind = (byte)3;
        this.primary = database;
        this.secondary = str;
        this.writerOrData = workSpec;
        this.socketOrData = workSpec2;
        this.readerOrData = list;
        this.flagHolder = set;
        this.enabled = z;
    }

    @Override
    public final void run() {
        Exception e;
        byte b = this.kind;
        boolean z = this.enabled;
        Object obj = this.flagHolder;
        Object obj2 = this.readerOrData;
        Object obj3 = this.socketOrData;
        Object obj4 = this.writerOrData;
        Object obj5 = this.secondary;
        Object obj6 = this.primary;
        switch (b) {
            case 0:
                LanSyncActivity lanSyncActivity = (LanSyncActivity) obj6;
                String str = (String) obj5;
                BufferedWriter bufferedWriter = (BufferedWriter) obj4;
                Socket socket = (Socket) obj3;
                BufferedReader bufferedReader = (BufferedReader) obj2;
                AtomicBoolean atomicBoolean = (AtomicBoolean) obj;
                SecureRandom secureRandom = LanSyncActivity.secureRandom;
                boolean z2 = this.enabled;
                // With the flag set, the dialog uses the paired, encrypted wording and a plain
                // accept button. With it clear, the title, message and button all use the legacy
                // plaintext wording, and the message starts with a warning sign.
                String strBuildMessage = ErrorFactory.buildMessage(z2 ? "设备 '" : "\u26a0\ufe0f 设备 '", str, z2 ? "' 请求同步数据（已配对加密），是否同意？" : "' 使用旧版协议，数据将【未加密】传输。\n仅当你确认对方设备可信、且当前网络可信时才继续。是否继续？");
                DialogBuilder dialogBuilderWithContext = new DialogBuilder(lanSyncActivity);
                ((DialogParams) dialogBuilderWithContext.params).title = z2 ? "同步请求" : "旧版协议同步（明文）";
                ((DialogParams) dialogBuilderWithContext.params).message = strBuildMessage;
                String str2 = z2 ? "同意" : "继续（明文）";
                Socket socket2 = socket;
                // The accept, reject and cancel handlers all receive the same AtomicBoolean and
                // socket, so every way out of the dialog works on the same connection state.
                dialogBuilderWithContext.setPositiveButton(str2, new SyncAcceptListener(lanSyncActivity, z2, str, bufferedWriter, socket2, bufferedReader, atomicBoolean));
                dialogBuilderWithContext.setNegativeButton("拒绝", new SyncRejectListener(lanSyncActivity, bufferedWriter, str, atomicBoolean, socket2));
                ((DialogParams) dialogBuilderWithContext.params).cancelListener = new SyncCancelListener(atomicBoolean, socket2);
                dialogBuilderWithContext.build();
                dialogBuilderWithContext.show();
                break;
            case 1:
                LanSyncActivity lanSyncActivity2 = (LanSyncActivity) obj6;
                BufferedWriter bufferedWriter2 = (BufferedWriter) obj4;
                JSONObject jSONObject = (JSONObject) obj5;
                Socket socket3 = (Socket) obj3;
                BufferedReader bufferedReader2 = (BufferedReader) obj2;
                boolean z3 = this.enabled;
                AtomicBoolean atomicBoolean2 = (AtomicBoolean) obj;
                SecureRandom secureRandom2 = LanSyncActivity.secureRandom;
                try {
                    // The reply is sent as one line; newLine and flush deliver it before the pause
                    // and the handoff.
                    bufferedWriter2.write(jSONObject.toString());
                    bufferedWriter2.newLine();
                    bufferedWriter2.flush();
                    try {
                        // This pause of 500 ms comes before ServerSyncTask starts using the same
                        // reader and writer; an interruption just ends the pause.
                        Thread.sleep(500L);
                    } catch (InterruptedException unused) {
                    }
                    new ServerSyncTask(lanSyncActivity2, socket3, z3, bufferedWriter2, bufferedReader2).execute(new Void[0]);
                    // The flag is set to true on both the success and the failure path, so it ends
                    // up true whichever path runs.
                    atomicBoolean2.set(true);
                    return;
                } catch (Exception e2) {
                    e = e2;
                    Log.w("LanSyncActivity", "服务端同步失败", e);
                    // On failure the error is passed to the UI thread and the socket is closed if
                    // it is still open. An error while closing is only logged.
                    lanSyncActivity2.runOnUiThread(new TaskRunnable2(lanSyncActivity2, e, (byte) 7));
                    atomicBoolean2.set(true);
                    if (socket3 != null) {
                        try {
                            if (!socket3.isClosed()) {
                                socket3.close();
                            }
                            return;
                        } catch (IOException e3) {
                            Log.w("LanSyncActivity", "关闭socket失败", e3);
                            return;
                        }
                    }
                    return;
                }
            case 2:
                RealTimeNotificationManager realTimeNotificationManager = (RealTimeNotificationManager) obj6;
                String str3 = (String) obj5;
                String str4 = (String) obj4;
                String str5 = (String) obj3;
                String str6 = (String) obj2;
                String str7 = (String) obj;
                Context context = (Context) realTimeNotificationManager.context;
                try {
                    ProductBatchDao productBatchDaoProductBatchDao = AppDatabase.getInstance(context).getProductBatchDao();
                    // When findOrCreateProduct returns null, the toggle is dropped without an
                    // error.
                    BatchRecord batchRecordFindOrCreateProduct = RealTimeNotificationManager.findOrCreateProduct(productBatchDaoProductBatchDao, str3, str4, str5, str6, str7);
                    if (batchRecordFindOrCreateProduct != null) {
                        int id = (int) batchRecordFindOrCreateProduct.getId();
                        // The database row is updated first, then the in-memory record gets the
                        // same flag, so the record queued next carries the new state.
                        DatabaseTransaction.run((AppDatabase_Impl) productBatchDaoProductBatchDao.db, false, true, new BatchCheckedUpdater(z, id));
                        batchRecordFindOrCreateProduct.setEnabled(z);
                        // The record is queued and flushed straight away through the context's
                        // CallbackRegistry.
                        CallbackRegistry.getInstance(context).enqueue(batchRecordFindOrCreateProduct, 2);
                        CallbackRegistry.getInstance(context).flush();
                    }
                } catch (Exception e4) {
                    // Any exception in this job is logged and swallowed; nothing retries it.
                    e = e4;
                    Log.w("RealTimeNotificationManager", "applyLocalCheckToggle failed", e);
                    break;
                }
                break;
            default:
                WorkDatabase workDatabase = (WorkDatabase) obj6;
                String str8 = (String) obj5;
                WorkSpec workSpec = (WorkSpec) obj4;
                WorkSpec workSpec2 = (WorkSpec) obj3;
                List list = (List) obj2;
                Set set = (Set) obj;
                WorkSpecDao workSpecDao = workDatabase.workSpecDao();
                BulkRunner bulkRunner = workDatabase.workTagDao();
                WorkState state = workSpec.state;
                int i = workSpec.generation;
                long j = workSpec.timestamp;
                int i2 = 1 + workSpec.attempt;
                // The copy takes its state, generation, timestamp, schedule count, flags and
                // retries from the first spec, and its attempt is the first spec's plus one.
                // Example: an attempt of 2 gives 3.
                WorkSpec workSpecCopy = WorkSpec.copy(workSpec2, null, state, null, i, j, workSpec.scheduleCount, i2, workSpec.flags, workSpec.retries, 29613053);
                // When the second spec's retries is 1, the copy keeps the second spec's flags and
                // raises its own retries by one.
                if (workSpec2.retries == 1) {
                    workSpecCopy.flags = workSpec2.flags;
                    workSpecCopy.retries++;
                }
                // The copy is merged with the list, and the result is written through the DAO in
                // one run.
                WorkSpec specWriteTask = WorkSpecMerger.merge(list, workSpecCopy);
                DatabaseTransaction.run(workSpecDao.db, false, true, new WorkSpecUpdate(workSpecDao, specWriteTask, (byte) 1));
                // The name statement runs before runAll applies the set for the same id.
                DatabaseTransaction.run(bulkRunner.db, false, true, new NameStatement(str8, (byte) 11));
                bulkRunner.runAll(str8, set);
                // Only when the flag is false is the start time reset to -1 and the progress
                // statement run.
                if (!z) {
                    workSpecDao.updateStartTime(-1L, str8);
                    WorkProgressDao workProgressDao = workDatabase.workProgressDao();
                    DatabaseTransaction.run(workProgressDao.db, false, true, new KeyedStatement(str8, (byte) 28));
                }
                return;
        }
    }
}
