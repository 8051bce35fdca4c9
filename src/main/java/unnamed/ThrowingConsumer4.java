/*
 * Shared stateless consumer whose accept always throws the error that ErrorFactory.unexpected
 * builds from its first argument. Loading the class also seals a nested type chain.
 */
package unnamed;

public final class ThrowingConsumer4 implements Consumer2 {
   public static final ThrowingConsumer4 INSTANCE = new ThrowingConsumer4();

   @Override
   public final void accept(Object first, Object second) {
      throw ErrorFactory.unexpected(first);
   }

   static {
      // Builds the chain from the inside out: ArityMarker(1) is linked to ManagedEntity four
      // times, wrapped with 2, 3 and 4, then sealed.
      Class<ManagedEntity> firstType = ManagedEntity.class;
      Class<ManagedEntity> secondType = ManagedEntity.class;
      Class<ManagedEntity> thirdType = ManagedEntity.class;
      SharedStatics.seal(TypeChain.link(ManagedEntity.class,
              SharedStatics.wrap(TypeChain.link(thirdType,
                      SharedStatics.wrap(TypeChain.link(secondType,
                              SharedStatics.wrap(TypeChain.link(firstType, new ArityMarker(1)), 2)), 3)), 4)));
   }
}
