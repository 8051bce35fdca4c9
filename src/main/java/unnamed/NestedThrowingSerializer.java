/*
 * Singleton Consumer2 whose reject always throws ErrorFactory.unsupported for the given value.
 * Loading the class registers an annotate/withIndex chain over ClassKey nested four levels deep,
 * with indices 2, 3 and 4.
 */
package unnamed;

public final class NestedThrowingSerializer implements Consumer2 {
   public static final NestedThrowingSerializer INSTANCE = new NestedThrowingSerializer();

   static {
      Class keyClass = ClassKey.class;
      ReflectionUtils.register(ReflectionUtils.annotate(keyClass, ReflectionUtils.withIndex(ReflectionUtils.annotate(keyClass, ReflectionUtils.withIndex(ReflectionUtils.annotate(keyClass, ReflectionUtils.withIndex(ReflectionUtils.annotate(keyClass, new ClassFactory(1)), 2)), 3)), 4)));
   }

   @Override
   public final void reject(Object value, Object context) {
      throw ErrorFactory.unsupported(value);
   }
}
