package unnamed;

import java.util.concurrent.Callable;

/* Stand-in for the detector's model preload step (renamed): nothing to load here. */
public final class PreloadCallable implements Callable {
    public static final PreloadCallable INSTANCE = new PreloadCallable();

    @Override
    public Object call() {
        return null;
    }
}
