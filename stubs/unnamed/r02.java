/* Stand-in for Kotlin's ContinuationImpl (renamed): hands on to the real kotlin.coroutines.jvm.internal.ContinuationImpl. */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class r02 extends ContinuationImpl {
    public r02(Continuation completion) {
        super(completion);
    }
}
