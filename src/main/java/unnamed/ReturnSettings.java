/*
 * Holds return settings as a message registered with GeneratedMessageLite: an enabled flag, three
 * float values, a version and a list of entries, with bitField0_ as a bit mask.
 */
package unnamed;

public final class ReturnSettings extends GeneratedMessageLite {
   private static final ReturnSettings DEFAULT_INSTANCE = new ReturnSettings();
   private int bitField0_;
   private float defaultRatio_;
   private float ratio_;
   private float threshold_;
   private int version_;
   private boolean enabled_;
   private SlicableList entries_;

   /**
    * New instances start enabled, with defaultRatio 0.8 and an empty entry list, while the other
    * fields keep Java defaults.
    */
   public ReturnSettings() {
      this.entries_ = ProtobufArrayList.EMPTY_LIST;
      this.enabled_ = true;
      this.defaultRatio_ = 0.8F;
   }

   @Override
   public final Object i(int method, GeneratedMessageLite other) {
      // Dispatches on method minus one: 0 reports initialized as 1, 2 builds message info from the
      // default instance, 3 makes a new instance, 4 a builder, 5 returns the default, and other
      // values give null.
      switch(method - 1) {
         case 0:
            byte initialized = 1;
            return initialized;
         case 1:
         default:
            break;
         case 2:
            String info = "";
            Object[] objects = new Object[]{"", "", "", "", "", "", ""};
            ReturnSettings messageInfoInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(messageInfoInstance, info, objects);
         case 3:
            return new ReturnSettings();
         case 4:
            ReturnSettings builderInstance = DEFAULT_INSTANCE;
            return new MessageBuilder(builderInstance);
         case 5:
            ReturnSettings defaultInstance = DEFAULT_INSTANCE;
            return defaultInstance;
      }

      return null;
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(ReturnSettings.class, DEFAULT_INSTANCE);
   }
}
