/*
 * Provides one shared Consumer2 whose accept always throws the error ErrorFactory.forValue builds
 * from the first argument, ignoring the second, and whose static initializer also registers a
 * nested NestedType descriptor.
 */
package unnamed;

public final class ThrowingCallbackHolder implements Consumer2 {
    public static final ThrowingCallbackHolder INSTANCE;

    static {
        INSTANCE = new ThrowingCallbackHolder();
        // Nests NestedType three levels deep, innermost level first.
        TypeDescriptors.register(TypeDescriptors.of(NestedType.class, TypeDescriptors.level(TypeDescriptors.of(NestedType.class, TypeDescriptors.level(TypeDescriptors.of(NestedType.class, new ArgumentFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(final Object value, final Object other) {
        throw ErrorFactory.forValue(value);
    }
}
