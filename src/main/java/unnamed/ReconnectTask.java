/*
 * Connection work of RealTimeDataSync on its LiveQuery thread: 0 connects, 3 reconnects after the
 * channel dropped, 1 and 2 mark the channel alive once a subscription is in place.
 */
package unnamed;

public final class ReconnectTask implements Runnable {
    public final RealTimeDataSync sync;
    public final byte kind;

    public ReconnectTask(RealTimeDataSync sync, byte kind) {
        this.sync = sync;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                sync.connect();
                break;
            case 3:
                if (sync.active) sync.connect();
                break;
            default:
                sync.markActivity();
        }
    }
}
