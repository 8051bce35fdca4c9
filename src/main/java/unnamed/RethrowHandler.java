/*
 * Failure callback that ignores its error argument and throws an error built from the value.
 * Loading the class also runs a reflection build chained over AnnotatedType with indices 1 through
 * 4.
 */
package unnamed;

public final class RethrowHandler implements Consumer2 {
   public static final RethrowHandler INSTANCE = new RethrowHandler();

   static {
      Class first = AnnotatedType.class;
      Class second = AnnotatedType.class;
      Class third = AnnotatedType.class;
      ReflectionUtils.build(ReflectionUtils.forType(AnnotatedType.class, ReflectionUtils.withIndex(ReflectionUtils.forType(third, ReflectionUtils.withIndex(ReflectionUtils.forType(second, ReflectionUtils.withIndex(ReflectionUtils.forType(first, new ArgumentFactory(1)), 2)), 3)), 4)));
   }

   @Override
   public final void fail(Object value, Object error) {
      throw ErrorFactory.newError(value);
   }
}
