/*
 * Singleton Consumer2 whose reject always throws. A static initializer assembles a nested
 * structure through ReflectionUtils once, when the class loads.
 */
package unnamed;

public final class TypeAdapterRegistry implements Consumer2 {

    /**
     * The class has no fields, so a single shared instance is enough.
     */
    public static final TypeAdapterRegistry INSTANCE = new TypeAdapterRegistry();

    static {
        // The nesting is built from the inside out. ArgumentFactory(1) is annotated with
        // AnnotatedType and passed to indexed with 2, then annotated again and passed to indexed
        // with 3, and so on. Indices 2 through 6 therefore wrap it in increasing order, each
        // preceded by an annotate step, and build receives the outermost indexed(..., 6) result.
        ReflectionUtils.build(
                ReflectionUtils.annotate(
                        AnnotatedType.class,
                        ReflectionUtils.indexed(
                                ReflectionUtils.annotate(
                                        AnnotatedType.class,
                                        ReflectionUtils.indexed(
                                                ReflectionUtils.annotate(
                                                        AnnotatedType.class,
                                                        ReflectionUtils.indexed(
                                                                ReflectionUtils.annotate(
                                                                        AnnotatedType.class,
                                                                        ReflectionUtils.indexed(
                                                                                ReflectionUtils.annotate(
                                                                                        AnnotatedType.class,
                                                                                        ReflectionUtils.indexed(
                                                                                                ReflectionUtils.annotate(
                                                                                                        AnnotatedType.class,
                                                                                                        new ArgumentFactory(1)),
                                                                                                2)),
                                                                                3)),
                                                                4)),
                                                5)),
                                6)));
    }

    /**
     * Ignores param and throws whatever ErrorFactory.unexpected builds from the first argument, so
     * this method never returns normally.
     */
    @Override
    public final void reject(Object currentUnboxedSym, Object param) {
        throw ErrorFactory.unexpected(currentUnboxedSym);
    }
}
