/*
 * Tells the user on the UI thread that a real-time batch sync (kind 1: an operation, 0: a
 * modification) failed with a Parse error and was queued for a later retry.
 */
package unnamed;

import com.parse.ParseException;

public final class ParseErrorNotice implements Runnable {
    public final RealTimeProductSync sync;
    public final ParseException exception;
    public final byte kind;

    public ParseErrorNotice(RealTimeProductSync sync, ParseException exception, byte kind) {
        this.sync = sync;
        this.exception = exception;
        this.kind = kind;
    }

    @Override
    public void run() {
        String what = kind == 1 ? "批次操作" : "批次修改";
        ToastHelper.get().show(sync.context, what + "同步失败（" + exception.getCode() + "），已加入离线队列");
    }
}
