/*
 * Timeout task for one offline operation. It shares the completed flag with the code that finishes
 * the operation normally; if it runs before that code has set the flag, it logs the timeout and
 * reports failure to the callback once.
 */
package com.example.hxhapp.parse;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 超时任务：若超时前未完成，则按“本轮失败”处理
 * 通过 compareAndSet(false, true) 保证只执行一次
 */
public final class OperationTimeoutTask implements Runnable {
    public final AtomicBoolean completed;
    public final long timeoutMillis;
    public final OfflineOperationQueue.Operation operation;
    public final OfflineOperationProcessor.OpCallback callback;

    public OperationTimeoutTask(AtomicBoolean completed, long timeoutMillis, OfflineOperationQueue.Operation operation, OfflineOperationProcessor.OpCallback callback) {
        this.completed = completed;
        this.timeoutMillis = timeoutMillis;
        this.operation = operation;
        this.callback = callback;
    }

    @Override
    public void run() {
        // If normal completion already set the flag, the timeout does nothing.
        if (!completed.compareAndSet(false, true)) {
            return;
        }
        Log.w("OfflineOperationQueue", "离线操作超时（" + timeoutMillis + "ms），按失败处理: " + operation.type);
        callback.onResult(false);
    }
}
