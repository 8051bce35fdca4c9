/* Shows HomeFragment's batch statistics on the main thread through its LabelUpdateTask. */
package unnamed;

/**
 * The counts are captured when the runnable is built, so the labels show that snapshot even if the
 * data changes before run.
 */
public final class StatsUpdateRunnable implements Runnable {
    public final HomeFragment fragment;
    public final int total;
    public final int expired;
    public final int expiringSoon;
    public final int normal;
    public final int expiredBatches;
    public final int returnableCount;

    public StatsUpdateRunnable(HomeFragment fragment, int total, int expired, int expiringSoon, int normal, int expiredBatches, int returnableCount) {
        this.fragment = fragment;
        this.total = total;
        this.expired = expired;
        this.expiringSoon = expiringSoon;
        this.normal = normal;
        this.expiredBatches = expiredBatches;
        this.returnableCount = returnableCount;
    }

    @Override
    public void run() {
        // The task runs directly on the thread running this runnable. Its argument order differs
        // from this constructor's: normal goes second, ahead of expired and expiringSoon, so keep
        // the two orders in mind when editing.
        new LabelUpdateTask(fragment, total, normal, expired, expiringSoon, expiredBatches).run();
    }
}
