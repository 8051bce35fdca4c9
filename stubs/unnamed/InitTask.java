package unnamed;

import android.content.Context;

import androidx.arch.core.util.Function;

/* Stand-in for CameraX's provider set-up step (renamed): stores the started controller. */
public final class InitTask implements Function<Object, Object> {
    public final TaskHolder holder;
    public final CameraController controller;
    public final Context context;
    public final byte kind;

    public InitTask(TaskHolder holder, CameraController controller, Context context, byte kind) {
        this.holder = holder;
        this.controller = controller;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object apply(Object ignored) {
        synchronized (holder.lock) {
            holder.controller = controller;
        }
        return null;
    }
}
