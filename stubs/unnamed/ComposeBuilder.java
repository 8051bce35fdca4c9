/*
 * Stand-in for the renamed restart scope that endRestartGroup hands back: block is the lambda
 * that reruns the composable with its original arguments. Composer returns no scope, so nothing
 * is stored here at run time.
 */
package unnamed;

public final class ComposeBuilder {
    public Object block;
}
