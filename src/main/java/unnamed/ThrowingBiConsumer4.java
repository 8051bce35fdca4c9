/*
 * Consumer2 singleton whose accept always throws the error that ErrorFactory.unexpected builds
 * from the first argument.
 */
package unnamed;

public final class ThrowingBiConsumer4 implements Consumer2 {
    public static final ThrowingBiConsumer4 INSTANCE = new ThrowingBiConsumer4();

    static {
        Class<ClassKey> keyClass = ClassKey.class;
        Class<ClassKey> keyClass2 = ClassKey.class;
        Class<ClassKey> keyClass3 = ClassKey.class;
        // The bindings nest from the inside out: ClassFactory(1) is bound to ClassKey, wrapped at
        // indices 2, 3 and 4, and the outermost result is installed when the class loads.
        Registry.install(Registry.bind(ClassKey.class, Registry.withIndex(Registry.bind(keyClass3, Registry.withIndex(Registry.bind(keyClass2, Registry.withIndex(Registry.bind(keyClass, new ClassFactory(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.Consumer2
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.unexpected(obj);
    }
}
