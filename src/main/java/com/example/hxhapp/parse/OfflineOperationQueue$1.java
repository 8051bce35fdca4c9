/*
 * Result hook for the operation an OfflineOperationQueue run is processing: the outcome is handed
 * to an OperationRetryTask on the queue's thread, which records it and moves the run on.
 */
package com.example.hxhapp.parse;

import java.util.List;

public final class OfflineOperationQueue$1 implements OfflineOperationProcessor.OpCallback {
    public final OfflineOperationQueue owner;
    public final OfflineOperationQueue.Operation operation;
    public final OfflineOperationQueue.ProcessCallback callback;
    public final int index;
    public final List operations;
    public final int attempt;
    public final boolean failFast;

    public OfflineOperationQueue$1(OfflineOperationQueue owner, OfflineOperationQueue.Operation operation,
            OfflineOperationQueue.ProcessCallback callback, int index, List operations, int attempt, boolean failFast) {
        this.owner = owner;
        this.operation = operation;
        this.callback = callback;
        this.index = index;
        this.operations = operations;
        this.attempt = attempt;
        this.failFast = failFast;
    }

    @Override
    public void onResult(boolean success) {
        owner.executor.execute(new OperationRetryTask(this, success, operation, callback, index, operations, attempt, failFast));
    }
}
