/*
 * Provides a singleton two-argument handler whose accept always throws what ErrorFactory.i returns
 * for the value. Loading the class also runs a ReflectionUtils chain over ClassKey with a
 * ClassFactory.
 */
package unnamed;

public final class ThrowingHandlerAlt implements Consumer2 {
   public static final ThrowingHandlerAlt INSTANCE;

   static {
      ThrowingHandlerAlt instance = new ThrowingHandlerAlt();
      INSTANCE = instance;
      Class<ClassKey> type = ClassKey.class;
      ReflectionUtils.k(ReflectionUtils.f(ClassKey.class, ReflectionUtils.j(ReflectionUtils.f(type, new ClassFactory(1)), 2)));
   }

   @Override
   public final void accept(Object value, Object target) {
      throw ErrorFactory.i(value);
   }
}
