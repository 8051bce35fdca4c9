package unnamed;

/* Stand-in for CameraX's provider init callback (renamed): a failed start clears the holder. */
public final class HolderTask {
    public final TaskHolder holder;
    public final byte kind;

    public HolderTask(TaskHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    public void onFailure(Throwable t) {
        synchronized (holder.lock) {
            holder.future = null;
            holder.controller = null;
        }
    }
}
