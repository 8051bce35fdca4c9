/*
 * Stand-in for a suspending block (renamed Kotlin Function2 of scope and continuation).
 */
package unnamed;

public interface SuspendBody {
    Object invoke(Object scope, Object continuation);
}
