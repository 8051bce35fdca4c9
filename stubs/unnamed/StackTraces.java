/* Stand-in for a library holder of the empty stack trace (renamed). */
package unnamed;

public final class StackTraces {
    public static final StackTraceElement[] EMPTY = new StackTraceElement[0];
}
