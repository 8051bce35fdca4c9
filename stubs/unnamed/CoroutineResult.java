/* What a suspended SuspendContinuation2 keeps of its caller across the suspension point. */
package unnamed;

public class CoroutineResult {
}
