/*
 * Stateless Consumer2 singleton whose accept always throws what ErrorFactory.create builds from
 * the value, ignoring the context. Loading the class registers RegisteredType with
 * ReflectionUtils.
 */
package unnamed;

public final class ExceptionThrower implements Consumer2 {
    public static final ExceptionThrower INSTANCE = new ExceptionThrower();

    @Override
    public final void accept(Object value, Object context) {
        throw ErrorFactory.create(value);
    }

    static {
        ReflectionUtils.register(ReflectionUtils.entryFor(RegisteredType.class, new ArgumentFactory(1)));
    }
}
