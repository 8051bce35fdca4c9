/*
 * Stateless two-argument consumer whose single method always throws the error that ErrorFactory
 * builds from the value, ignoring the context. At class load, the static block registers a nested
 * chain of AnnotatedType bindings with ReflectionUtils.
 */
package unnamed;

public final class ErrorThrowingAction implements Consumer2 {
    public static final ErrorThrowingAction INSTANCE = new ErrorThrowingAction();

    @Override
    public final void throwError(Object value, Object context) {
        throw ErrorFactory.create(value);
    }

    static {
        Class<AnnotatedType> typeClass = AnnotatedType.class;
        Class<AnnotatedType> typeClass2 = AnnotatedType.class;
        Class<AnnotatedType> typeClass3 = AnnotatedType.class;
        Class<AnnotatedType> typeClass4 = AnnotatedType.class;
        Class<AnnotatedType> typeClass5 = AnnotatedType.class;
        // Six bind calls are nested: the innermost wraps ArgumentFactory(1), and each outer bind
        // wraps the previous result through withArg, numbered 2 through 6.
        ReflectionUtils.register(ReflectionUtils.bind(AnnotatedType.class,
                ReflectionUtils.withArg(ReflectionUtils.bind(typeClass5,
                ReflectionUtils.withArg(ReflectionUtils.bind(typeClass4,
                ReflectionUtils.withArg(ReflectionUtils.bind(typeClass3,
                ReflectionUtils.withArg(ReflectionUtils.bind(typeClass2,
                ReflectionUtils.withArg(ReflectionUtils.bind(typeClass, new ArgumentFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
