/*
 * A stateless singleton consumer that always throws the error ErrorFactory builds from the first
 * argument, ignoring the second.
 */
package unnamed;

public final class ThrowingConsumer6 implements Consumer2 {
    public static final ThrowingConsumer6 INSTANCE = new ThrowingConsumer6();

    static {
        kg9.k(kg9.e(dj9.class, kg9.i(kg9.e(dj9.class, kg9.i(kg9.e(dj9.class, kg9.i(kg9.e(dj9.class, new ArgumentFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ErrorFactory.create(value);
    }
}
