/*
 * Applies a ProductBatch that the cloud created or changed to the local table, off the caller's thread.
 */
package unnamed;

import com.parse.ParseObject;

public final class ScheduleCreateTask implements Runnable {
    public final RealTimeDataSync sync;
    public final ParseObject object;
    public final byte kind;

    public ScheduleCreateTask(RealTimeDataSync sync, ParseObject object, byte kind) {
        this.sync = sync;
        this.object = object;
        this.kind = kind;
    }

    @Override
    public void run() {
        sync.handleProductBatchCreate(object);
    }
}
