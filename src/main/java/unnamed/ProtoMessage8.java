/*
 * A protobuf-lite message type with four private fields and one default instance, which is created
 * and passed to GeneratedMessageLite.d when the class loads; i answers by methodId.
 */
package unnamed;

public final class ProtoMessage8 extends GeneratedMessageLite {
   // Field names are resolved by name through the message info, so they keep their original form.
   private int zbd;
   private float zbg;
   private ByteString zbf;
   private int zbe;
   private static final ProtoMessage8 defaultInstance;

   public ProtoMessage8() {
      ByteString initPayload = ByteString.b;
      this.zbf = initPayload;
   }

   @Override
   public final Object i(int methodId, GeneratedMessageLite argument) {
      // methodId 1 gives byte 1, 3 gives the RawMessageInfo over the default instance, 4 gives a
      // new instance, 5 gives a qt8 over the default instance and 6 gives the default itself; 2
      // and any other id give null.
      switch (methodId - 1) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            break;
         case 2:
            return (new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", ""}));
         case 3:
            return new ProtoMessage8();
         case 4:
            return new qt8(defaultInstance);
         case 5:
            return defaultInstance;
      }

      return null;
   }

   static {
      ProtoMessage8 instance = new ProtoMessage8();
      defaultInstance = instance;
      GeneratedMessageLite.d(ProtoMessage8.class, instance);
   }
}
