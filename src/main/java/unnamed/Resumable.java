/* A continuation that can be resumed with a result (Kotlin's Continuation). */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Resumable extends Continuation<Object> {
}
