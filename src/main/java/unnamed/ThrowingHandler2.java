/*
 * Provides a singleton two-argument handler whose accept always throws the Throwable that
 * ErrorFactory.i builds from the value. Loading the class also runs a ReflectionUtils chain over
 * AnnotatedType with an ArgumentFactory.
 */
package unnamed;

public final class ThrowingHandler2 implements Consumer2 {
   public static final ThrowingHandler2 INSTANCE;

   static {
      ThrowingHandler2 instance = new ThrowingHandler2();
      INSTANCE = instance;
      Class<AnnotatedType> type = AnnotatedType.class;
      ReflectionUtils.k(ReflectionUtils.e(AnnotatedType.class, ReflectionUtils.i(ReflectionUtils.e(type, new ArgumentFactory(1)), 2)));
   }

   @Override
   public final void accept(Object value, Object target) {
      throw ErrorFactory.i(value);
   }
}
