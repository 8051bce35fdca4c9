/*
 * Singleton two-argument consumer whose class load registers a chain of six dj9 withType layers
 * alternating with indices 2 to 6 around ArgumentFactory(1). Its reject callback always throws.
 */
package unnamed;

public final class SchemaRegistry implements Consumer2 {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    static {
        ReflectionUtils.register(ReflectionUtils.withType(dj9.class, ReflectionUtils.withIndex(ReflectionUtils.withType(dj9.class, ReflectionUtils.withIndex(ReflectionUtils.withType(dj9.class, ReflectionUtils.withIndex(ReflectionUtils.withType(dj9.class, ReflectionUtils.withIndex(ReflectionUtils.withType(dj9.class, ReflectionUtils.withIndex(ReflectionUtils.withType(dj9.class, new ArgumentFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        // Every call throws the error built from the first argument; the second argument is
        // ignored.
        throw ErrorFactory.unexpected(obj);
    }
}
