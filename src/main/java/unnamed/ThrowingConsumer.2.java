/*
 * A consumer whose accept always throws the error that ErrorFactory builds from the first
 * argument; the second argument is ignored.
 */
package unnamed;

public final class ThrowingConsumer implements Consumer2 {
	public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

	static {
		// The ReflectionUtils chain runs once, when the class is first loaded.
		Class<?> type = AnnotatedType.class;
		Class<?> cls = AnnotatedType.class;
		ReflectionUtils.finish(ReflectionUtils.bind(AnnotatedType.class, ReflectionUtils.withIndex(ReflectionUtils.bind(cls, ReflectionUtils.withIndex(ReflectionUtils.bind(type, new ArgumentFactory(1)), 2)), 3)));
	}

	@Override
	public final void accept(Object obj, Object obj2) {
		throw ErrorFactory.create(obj);
	}
}
