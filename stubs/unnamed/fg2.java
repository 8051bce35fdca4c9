/* Stand-in for kotlinx-coroutines' Dispatchers.Default holder (renamed): a is the default scheduler. */
package unnamed;

public final class fg2 {
    public static final eb2 a = eb2.d;
}
