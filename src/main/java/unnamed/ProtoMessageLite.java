/*
 * Message type whose i method answers requests by method code: an initialized flag, a descriptor
 * object, a new instance, a ProtoValueHolder around the default instance, or the shared default
 * instance itself. The static block registers that default instance with n89 when the class loads.
 */
package unnamed;

public final class ProtoMessageLite extends n89 {
   private int bitField;
   private int version = 0;
   private Object payload;
   private String name = "";
   private static final ProtoMessageLite DEFAULT_INSTANCE = new ProtoMessageLite();

   @Override
   public final Object i(int method, n89 arg) {
      byte initialized;
      // The code is shifted down by one. Method 1 returns the byte 1, method 2 and unlisted codes
      // return null, and methods 3 to 6 map to the cases below.
      switch (method - 1) {
         case 0:
            initialized = 1;
            return initialized;
         case 1:
         default:
            return null;
         case 2:
            return new m99(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ProtoFieldA.class, ProtoFieldB.class, ProtoFieldI.class, ProtoFieldE.class});
         case 3:
            return new ProtoMessageLite();
         case 4:
            return new ProtoValueHolder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      // Runs after DEFAULT_INSTANCE is assigned, because static initializers execute in textual
      // order.
      n89.d(ProtoMessageLite.class, DEFAULT_INSTANCE);
   }
}
