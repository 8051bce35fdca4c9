/*
 * Persistent queue of cloud syncs that could not run offline (product batches, team, personal
 * products), kept in the offline_operations table. enqueue stores a PENDING row; processQueue,
 * run when the network returns, loads the retryable rows and hands them one at a time to the
 * OfflineOperationProcessor, each under a timeout. A failed operation keeps its row for a later
 * run until it has failed five times; progress and the end of a run go to the ProcessCallback.
 * All queue work runs in order on one background thread.
 */
package com.example.hxhapp.parse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.hxhapp.AppDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BackgroundTask;
import unnamed.PendingLoadTask;
import unnamed.SyncTask2;

public class OfflineOperationQueue {
    public static final int MAX_RETRIES = 5;
    public static final long TIMEOUT_MS = 60000L;

    public static OfflineOperationQueue instance;
    /** Names of the operation types this queue stores, for the DAO's type filters. */
    public static final List<String> operationTypeNames = new ArrayList<>();

    public enum OperationType {
        SYNC_PRODUCT_BATCHES,
        SYNC_TEAM,
        SYNC_PERSONAL_PRODUCTS
    }

    static {
        for (OperationType type : OperationType.values()) operationTypeNames.add(type.name());
    }

    /** Told how far a run has got and how it ended. */
    public interface ProcessCallback {
        void onProgress(int progress, int total, String message);

        void onComplete(boolean success, String message);
    }

    /** One queued operation: its row id, type, team, payload and failures so far. */
    public static class Operation {
        public long id;
        public final OperationType type;
        public final String teamId;
        public String data;
        public int retryCount;

        public Operation(OperationType type, String teamId, int retryCount) {
            this.type = type;
            this.teamId = teamId;
            this.retryCount = retryCount;
        }

        public OfflineOperationEntity toEntity(String payload) {
            OfflineOperationEntity entity = new OfflineOperationEntity();
            entity.operationType = type.name();
            entity.teamId = teamId;
            entity.jsonData = payload;
            entity.retryCount = retryCount;
            return entity;
        }

        public static Operation fromEntity(OfflineOperationEntity entity) {
            Operation op = new Operation(OperationType.valueOf(entity.operationType), entity.teamId, entity.retryCount);
            op.id = entity.operationId;
            op.data = entity.jsonData;
            return op;
        }
    }

    public final Context context;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    public final AtomicBoolean processing = new AtomicBoolean(false);
    /** Operations already tried in the current run; a failed one waits for the next run. */
    public final Set<Long> tried = new HashSet<>();
    public OfflineOperationProcessor processor;

    public OfflineOperationQueue(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized OfflineOperationQueue getInstance(Context context) {
        if (instance == null) instance = new OfflineOperationQueue(context);
        return instance;
    }

    public static OfflineOperationQueue timeoutExecutor(Context context) {
        return getInstance(context);
    }

    public final OfflineOperationDao dao() {
        return AppDatabase.getInstance(context).getOfflineOperationDao();
    }

    public final void enqueue(OperationType type, String payload, String teamId) {
        executor.execute(new BackgroundTask(this, type, teamId, payload, (byte) 8));
    }

    /** Drops every queued operation of this queue's types for the team. */
    public final void clearTeam(final String teamId) {
        executor.execute(() -> dao().deleteByTeamIdAndTypes(teamId, operationTypeNames));
    }

    public final void cleanup() {
        executor.execute(new PendingLoadTask(this, (byte) 11));
    }

    /** Runs the retryable operations, unless a run is already going on. */
    public final void processQueue(final ProcessCallback callback) {
        if (!processing.compareAndSet(false, true)) return;
        executor.execute(() -> {
            ArrayList<Operation> ops = new ArrayList<>();
            try {
                for (OfflineOperationEntity e : dao().getRetryableOperationsByTypes(operationTypeNames, MAX_RETRIES, 100)) {
                    ops.add(Operation.fromEntity(e));
                }
            } catch (Exception e) {
                processing.set(false);
                if (callback != null) callback.onComplete(false, e.getMessage());
                return;
            }
            tried.clear();
            new SyncTask2(this, ops, callback, (byte) 28).run();
        });
    }

    public final void processBatch(List operations, int attempt, boolean failFast, int index, ProcessCallback callback) {
        processNext(operations, attempt, failFast, index, callback);
    }

    /**
     * Starts the operation at index. One already tried in this run, or out of retries, is passed
     * over; with failFast a passed-over failure ends the run.
     */
    public final void processNext(List operations, int attempt, boolean failFast, int index, ProcessCallback callback) {
        if (index >= operations.size()) {
            processing.set(false);
            if (callback != null) callback.onComplete(true, "已处理: " + operations.size());
            return;
        }
        final Operation op = (Operation) operations.get(index);
        if (tried.contains(op.id) || op.retryCount >= MAX_RETRIES) {
            if (failFast && op.retryCount >= MAX_RETRIES) {
                processing.set(false);
                if (callback != null) callback.onComplete(false, "重试耗尽: " + op.type);
                return;
            }
            processNext(operations, attempt, failFast, index + 1, callback);
            return;
        }
        tried.add(op.id);
        dao().markAsProcessing(op.id, System.currentTimeMillis());
        if (processor == null) processor = new OfflineOperationProcessor(context);
        final AtomicBoolean completed = new AtomicBoolean(false);
        final OfflineOperationQueue$1 result = new OfflineOperationQueue$1(this, op, callback, index, operations, attempt, failFast);
        final OperationTimeoutTask timeout = new OperationTimeoutTask(completed, TIMEOUT_MS, op, result);
        timeoutHandler.postDelayed(timeout, TIMEOUT_MS);
        processor.processOperation(op, success -> {
            if (completed.compareAndSet(false, true)) {
                timeoutHandler.removeCallbacks(timeout);
                result.onResult(success);
            }
        });
    }
}
