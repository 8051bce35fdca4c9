/*
 * A shared consumer whose accept always throws ErrorFactory's error for the first argument;
 * loading the class registers a ClassKey entry.
 */
package unnamed;

public final class ThrowingBiConsumer3 implements Consumer2 {
   public static final ThrowingBiConsumer3 INSTANCE = new ThrowingBiConsumer3();

   static {
      ReflectionUtils.register(ReflectionUtils.entryFor(ClassKey.class, new ClassFactory(1)));
   }

   @Override
   public final void accept(final Object first, final Object second) {
      throw ErrorFactory.errorFor(first);
   }
}
