/*
 * Runs after one offline operation has a result and moves the queue on. Both outcomes first post
 * an OperationStatusTask to the owner's executor, with a different status byte for failure and for
 * success. A failure increments retryCount, logs a retry warning or, once the count reaches 5, an
 * exhaustion error, and then calls processNext again at the same index with the next attempt
 * number. A success reports progress and calls processNext at the next index, keeping failFast.
 */
package com.example.hxhapp.parse;

import android.util.Log;

import java.util.List;

import unnamed.OperationStatusTask;

/**
 * 记录当前操作的处理结果并继续处理下一个操作
 */
public final class OperationRetryTask implements Runnable {
    public final OfflineOperationQueue.ProcessCallback callback;
    public final boolean failFast;
    public final int attempt;
    public final OfflineOperationQueue$1 queue;
    public final int index;
    public final List operations;
    public final OfflineOperationQueue.Operation operation;
    public final boolean success;

    public OperationRetryTask(OfflineOperationQueue$1 queue, boolean success, OfflineOperationQueue.Operation operation, OfflineOperationQueue.ProcessCallback callback, int index, List operations, int attempt, boolean failFast) {
        this.queue = queue;
        this.success = success;
        this.operation = operation;
        this.callback = callback;
        this.index = index;
        this.operations = operations;
        this.attempt = attempt;
        this.failFast = failFast;
    }

    @Override
    public void run() {
        boolean succeeded = this.success;
        OfflineOperationQueue.Operation operation = this.operation;
        if (!succeeded) {
            OfflineOperationQueue offlineOperationQueue = this.queue.owner;
            offlineOperationQueue.executor.execute(new OperationStatusTask(offlineOperationQueue, operation.id, (byte) 0));
            operation.retryCount++;
            OfflineOperationQueue.OperationType operationType = operation.type;
            // Example: a count going from 4 to 5 logs the exhausted message; the count itself is
            // only logged here.
            if (operation.retryCount < 5) {
                Log.w("OfflineOperationQueue", "离线操作处理失败（后续重试）: " + operationType);
            } else {
                Log.e("OfflineOperationQueue", "离线操作重试耗尽，转入失败终态（数据保留，不静默丢弃）: " + operationType + ", id=" + operation.id);
            }
            // Same index, attempt plus one, and failFast forced to false on this path.
            this.queue.owner.processNext(this.operations, this.attempt + 1, false, this.index, this.callback);
            return;
        }
        OfflineOperationQueue offlineOperationQueue = this.queue.owner;
        offlineOperationQueue.executor.execute(new OperationStatusTask(offlineOperationQueue, operation.id, (byte) 1));
        OfflineOperationQueue.ProcessCallback processCallback = this.callback;
        if (processCallback != null) {
            // Progress is counted from 1, so the first operation of three reports 1 of 3.
            processCallback.onProgress(this.index + 1, this.operations.size(), "已处理: " + operation.type.name());
        }
        this.queue.owner.processNext(this.operations, this.attempt + 1, this.failFast, this.index + 1, this.callback);
    }
}
