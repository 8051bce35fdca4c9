/*
 * A Consumer2 singleton whose a method never returns normally; it always throws what
 * ErrorFactory.i builds from the first argument.
 */
package unnamed;

public final class ThrowingHandler implements Consumer2 {
   public static final ThrowingHandler instance = new ThrowingHandler();

   static {
      ReflectionUtils.k(ReflectionUtils.f(ClassKey.class, ReflectionUtils.j(ReflectionUtils.f(ClassKey.class, new ClassFactory(1)), 2)));
   }

   @Override
   public final void a(Object first, Object second) {
      throw ErrorFactory.i(first);
   }
}
