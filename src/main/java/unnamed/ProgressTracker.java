/*
 * Counts the bytes written while a ZIP backup is extracted (addProgress, percentDone). The same
 * class serves as a Compose node-setter slot, so it is a NodeSetter; built from a kind byte it
 * sets nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public class ProgressTracker extends NodeSetter {
    public final byte kind;
    public long totalWork;
    public long workCompleted;

    public ProgressTracker(byte kind) {
        super((Function2<Object, Object, Object>) (node, value) -> null);
        this.kind = kind;
    }

    @SuppressWarnings("rawtypes")
    public ProgressTracker(Function2 target) {
        super(target);
        this.kind = 0;
    }

    public void addProgress(long bytes) {
        workCompleted += bytes;
    }

    public int percentDone() {
        return totalWork <= 0 ? 0 : (int) Math.min(100L, workCompleted * 100L / totalWork);
    }
}
