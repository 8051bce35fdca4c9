/*
 * Holds a single shared Consumer2 whose class initializer registers one nested binding chain with
 * ReflectionUtils, and whose accept never returns normally.
 */
package unnamed;

public final class ChainedSchemaInit implements Consumer2 {
   public static final ChainedSchemaInit instance = new ChainedSchemaInit();

   static
   {
      Class<AnnotatedType> firstType = AnnotatedType.class;
      Class<AnnotatedType> secondType = AnnotatedType.class;
      Class<AnnotatedType> thirdType = AnnotatedType.class;
      Class<AnnotatedType> fourthType = AnnotatedType.class;
      Class<AnnotatedType> fifthType = AnnotatedType.class;
      // The chain grows inside out: ArgumentFactory(1) is bound to AnnotatedType, then indexes 2
      // through 6 each wrap the previous binding, and a final AnnotatedType bind sits outside
      // index 6.
      ReflectionUtils.register(ReflectionUtils.bind(AnnotatedType.class,
              ReflectionUtils.withIndex(ReflectionUtils.bind(fifthType,
              ReflectionUtils.withIndex(ReflectionUtils.bind(fourthType, ReflectionUtils.withIndex(ReflectionUtils.bind(thirdType, ReflectionUtils.withIndex(ReflectionUtils.bind(secondType, ReflectionUtils.withIndex(ReflectionUtils.bind(firstType, new ArgumentFactory(1)), 2)), 3)), 4)), 5)), 6)));
   }

   @Override
   public final void accept(Object affine, Object out) {
      throw ErrorFactory.create(affine);
   }
}
