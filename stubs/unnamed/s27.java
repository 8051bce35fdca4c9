/* Stand-in for Kotlin's SuspendLambda under the name some callers use: hands on to the real kotlin.coroutines.jvm.internal.SuspendLambda. */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class s27 extends SuspendLambda {
    public s27(int arity, Continuation completion) {
        super(arity, completion);
    }
}
