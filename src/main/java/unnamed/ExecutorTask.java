/*
 * A queued step: kind 23 runs the sync manager's task, handing anything it throws to CrashGuard;
 * other kinds run their argument when it is a Runnable.
 */
package unnamed;

public final class ExecutorTask implements Runnable {
    public final byte kind;
    public final Object owner;
    public final Object argument;
    public final boolean flag;

    public ExecutorTask(byte kind, Object owner, Object argument, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.flag = flag;
    }

    public ExecutorTask(Object owner, Object argument, byte kind) {
        this(kind, owner, argument, false);
    }

    @Override
    public final void run() {
        if (kind == 23) {
            try {
                ((Runnable) argument).run();
            } catch (Throwable t) {
                CrashGuard.handle(owner, t);
            }
        } else if (argument instanceof Runnable) {
            ((Runnable) argument).run();
        }
    }
}
