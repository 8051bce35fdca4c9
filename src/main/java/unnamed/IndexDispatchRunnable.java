/*
 * Notifies a list adapter about one capture session's row: kind 0 reports it changed and any other
 * kind reports it removed.
 */
package unnamed;

public final class IndexDispatchRunnable implements Runnable {
    public final byte kind;
    public final ChangeListenerAdapter target;
    public final CaptureSession source;

    public IndexDispatchRunnable(ChangeListenerAdapter fragment, Mapper wrapper, CaptureSession item, byte kind) {
        this.kind = kind;
        this.target = fragment;
        this.source = item;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The index is looked up when run executes, not at construction, so it reflects
                // the row's position at that moment.
                int index = Mapper.toIndex(this.source);
                this.target.notifyItemChanged(index);
                return;
            default:
                int index2 = Mapper.toIndex(this.source);
                this.target.notifyItemRemoved(index2);
                return;
        }
    }
}
