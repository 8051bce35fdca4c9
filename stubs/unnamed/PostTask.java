package unnamed;

/* Stand-in for ActivityRecreator's token hand-over (renamed): gives the callbacks the token. */
public final class PostTask implements Runnable {
    public final LifecycleCallbacks callbacks;
    public final Object token;
    public final byte kind;

    public PostTask(LifecycleCallbacks callbacks, Object token, byte kind) {
        this.callbacks = callbacks;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
