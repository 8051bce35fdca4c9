/* Stand-in for kotlinx-coroutines' marker symbols (renamed internal). */
package unnamed;

public final class Sentinels {
    public static final Sentinel WAITER = new Sentinel("WAITER");
}
