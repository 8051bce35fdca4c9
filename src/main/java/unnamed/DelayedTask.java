/* A queued step for a network model: runs its argument when it is a Runnable. */
package unnamed;

public final class DelayedTask implements Runnable {
    public final byte kind;
    public final Object owner;
    public final Object argument;
    public final boolean flag;

    public DelayedTask(byte kind, Object owner, Object argument, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (argument instanceof Runnable) {
            ((Runnable) argument).run();
        }
    }
}
