package unnamed;

import androidx.arch.core.util.Function;

/* Stand-in for a CameraX future-chain stage (renamed): hands the value on to its task. */
public final class TaskFunction implements Function<Object, Object> {
    public final Function task;
    public final byte kind;

    public TaskFunction(Function task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return task.apply(value);
    }
}
