/*
 * Shared consumer whose accept always throws the error ErrorFactory builds from its first argument
 * and ignores the second; loading the class also registers a ManagedEntity binding.
 */
package unnamed;

public final class ThrowingConsumer8 implements Consumer2 {
   public static final ThrowingConsumer8 INSTANCE = new ThrowingConsumer8();

   static {
      ReflectionUtils.register(ClassBinder.bind(ManagedEntity.class, new Arity(1)));
   }

   @Override
   public final void accept(Object first, Object second) {
      throw ErrorFactory.createError(first);
   }
}
