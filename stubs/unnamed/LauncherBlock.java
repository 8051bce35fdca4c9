/* Stand-in for the suspend block that runs a work launcher (renamed), kind 1: resumes the launcher. */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LauncherBlock implements Function2<Object, Object, Object> {
    public final WorkLauncher launcher;
    public final Object continuation;
    public final byte kind;

    public LauncherBlock(WorkLauncher launcher, Object continuation, byte kind) {
        this.launcher = launcher;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return launcher.resume(continuation);
    }
}
