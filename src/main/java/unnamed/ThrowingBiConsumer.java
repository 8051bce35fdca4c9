/*
 * A shared Consumer2 whose accept never returns normally: it throws whatever ErrorFactory builds
 * from the first argument, and ignores the second.
 */
package unnamed;

public final class ThrowingBiConsumer implements Consumer2 {
   public static final ThrowingBiConsumer INSTANCE = new ThrowingBiConsumer();

   // Registers the nested bindings of RegisteredType when the class is loaded.
   static {
      ReflectionUtils.register(ReflectionUtils.bind(RegisteredType.class,
            ReflectionUtils.withIndex(ReflectionUtils.bind(RegisteredType.class,
                  ReflectionUtils.withIndex(ReflectionUtils.bind(RegisteredType.class, new IndexedValue(1)), 2)), 3)));
   }

   @Override
   public void accept(Object obj, Object key) {
      throw ErrorFactory.createException(obj);
   }
}
