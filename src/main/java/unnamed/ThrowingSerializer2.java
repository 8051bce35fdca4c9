/*
 * Singleton Consumer2 whose reject always throws ErrorFactory.unsupported for the given value.
 * Loading the class also registers a two-level annotate/withIndex chain over ClassKey.
 */
package unnamed;

public final class ThrowingSerializer2 implements Consumer2 {
   public static final ThrowingSerializer2 INSTANCE = new ThrowingSerializer2();

   static {
      Class keyClass = ClassKey.class;
      ReflectionUtils.register(ReflectionUtils.annotate(keyClass, ReflectionUtils.withIndex(ReflectionUtils.annotate(keyClass, new ClassFactory(1)), 2)));
   }

   @Override
   public final void reject(Object value, Object context) {
      throw ErrorFactory.unsupported(value);
   }
}
