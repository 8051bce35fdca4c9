/*
 * Reports a failed font load to its callback on the main thread.
 */
package unnamed;

public final class FontMainThreadTask implements Runnable {
    public final byte kind;
    public final TypefaceCallback callback;
    public final int reason;

    public FontMainThreadTask(byte kind, TypefaceCallback callback, int reason) {
        this.kind = kind;
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onFailed(reason);
    }
}
