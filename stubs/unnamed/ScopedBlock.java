package unnamed;

/* Stand-in for a coroutine block (renamed) that runs its owner's work. */
public final class ScopedBlock implements Runnable {
    public final ScopedTaskOwner owner;
    public final Object continuation;
    public final byte kind;

    public ScopedBlock(ScopedTaskOwner owner, Object continuation, byte kind) {
        this.owner = owner;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public void run() {
        owner.runBlocking();
    }
}
