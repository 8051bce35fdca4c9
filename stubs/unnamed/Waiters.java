/* Stand-in for the waiter slot of a completable future state (renamed internal): one head value. */
package unnamed;

public final class Waiters {
    public volatile Object head;
    public static final long HEAD_OFFSET;

    static {
        try {
            HEAD_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(Waiters.class.getDeclaredField("head"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
