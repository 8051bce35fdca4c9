/*
 * A Consumer2 singleton whose a method never returns normally; it always throws what
 * ErrorFactory.i builds from the first argument.
 */
package unnamed;

public final class ThrowingHandler implements Consumer2 {
   public static final ThrowingHandler instance = new ThrowingHandler();
   public static final ThrowingHandler INSTANCE = instance;

   static {
      ReflectionUtils.k(ReflectionUtils.f(ClassKey.class, ReflectionUtils.j(ReflectionUtils.f(ClassKey.class, new ClassFactory(1)), 2)));
      Class<ClassKey> keyClass = ClassKey.class;
      Class<ClassKey> otherKeyClass = ClassKey.class;
      ReflectionUtils.finish(
              ReflectionUtils.of(ClassKey.class, ReflectionUtils.withIndex(
                      ReflectionUtils.of(otherKeyClass, ReflectionUtils.withIndex(
                              ReflectionUtils.of(keyClass, new ClassFactory(1)), 2)), 3)));
      ReflectionUtils.register(ReflectionUtils.createBinding(AnnotatedType.class, ReflectionUtils.withArg(ReflectionUtils.createBinding(AnnotatedType.class, new ArgumentFactory(1)), 2)));
   }

   @Override
   public final void a(Object first, Object second) {
      throw ErrorFactory.i(first);
   }

   @Override
   public final void accept(Object value, Object context) {
      throw ErrorFactory.errorFor(value);
   }
}
