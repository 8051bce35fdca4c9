/*
 * Shared Consumer2 whose fail always throws the exception that ErrorFactory builds from its first
 * argument. Loading the class also registers ManagedEntity bindings with ReflectionUtils.
 */
package unnamed;

public final class ThrowingConsumer11 implements Consumer2
{
	public static final ThrowingConsumer11 INSTANCE = new ThrowingConsumer11();

	static {
		final Class<ManagedEntity> entityClass = ManagedEntity.class;
		final Class<ManagedEntity> entityClass2 = ManagedEntity.class;
		final Class<ManagedEntity> entityClass3 = ManagedEntity.class;
		final Class<ManagedEntity> entityClass4 = ManagedEntity.class;
		// The bindings nest: the innermost binds ManagedEntity with Arity(1), and each outer layer
		// wraps the previous result with index 2, 3, 4 and then 5.
		ReflectionUtils.register(ClassBinder.bind(ManagedEntity.class, ReflectionUtils.withIndex(ClassBinder.bind(entityClass4, ReflectionUtils.withIndex(ClassBinder.bind(entityClass3, ReflectionUtils.withIndex(ClassBinder.bind(entityClass2, ReflectionUtils.withIndex(ClassBinder.bind(entityClass, new Arity(1)), 2)), 3)), 4)), 5)));
	}

	@Override
	public final void fail(Object o, Object o1) {
		throw ErrorFactory.newException(o);
	}
}
