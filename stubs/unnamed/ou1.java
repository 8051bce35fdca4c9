/*
 * A composable lambda as the screens hold it (the renamed ComposableLambda); ScopeLambda is one.
 */
package unnamed;

public interface ou1 {
}
