/* Stand-in for kotlinx-coroutines' system properties (renamed): a is the available processor count. */
package unnamed;

public final class c47 {
    public static final int a = Runtime.getRuntime().availableProcessors();
}
