/*
 * Turns its first argument into an error through ErrorFactory.create and throws it; one shared
 * INSTANCE serves everyone, since it keeps no state.
 */
package unnamed;

public final class ErrorThrower implements Consumer2 {
    public static final ErrorThrower INSTANCE = new ErrorThrower();

    static {
        kg9.k(kg9.e(dj9.class,
                kg9.i(kg9.e(dj9.class,
                kg9.i(kg9.e(dj9.class,
                kg9.i(kg9.e(dj9.class,
                kg9.i(kg9.e(dj9.class,
                kg9.i(kg9.e(dj9.class, new ri9(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The second argument is ignored, and this method never returns normally.
        throw ErrorFactory.create(obj);
    }
}
