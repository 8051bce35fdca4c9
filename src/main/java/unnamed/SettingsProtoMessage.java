/*
 * Defines a GeneratedMessageLite message that creates a default instance and registers it with the
 * runtime when the class loads. Its i method then answers the runtime's numbered operations,
 * returning that default instance, fresh instances, a MessageWrapper, schema info, or the memoized
 * flag.
 */
package unnamed;

public final class SettingsProtoMessage extends GeneratedMessageLite {
   private static final SettingsProtoMessage defaultInstance;
   /**
    * Starts at 2 and changes to 0 or 1 only when i receives an operation outside the listed codes.
    */
   private byte memoizedIsInitialized = 2;
   private SlicableList fields = EmptyFieldList.d;

   static {
      SettingsProtoMessage instance = new SettingsProtoMessage();
      defaultInstance = instance;
      GeneratedMessageLite.d(SettingsProtoMessage.class, instance);
   }

   // Dispatches on the operation index passed by the message runtime.
   @Override
   public final Object i(int operation, GeneratedMessageLite message) {
      // After subtracting one, index 0 returns the memoized flag, 2 the RawMessageInfo, 3 a new
      // instance, 4 a MessageWrapper around the default and 5 the default itself. Any other index
      // sets the flag to 1 for a non-null message or 0 for null; for example, operation 6 gives
      // index 5 and returns defaultInstance.
      int index = operation - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                     return null;
                  }
                  return defaultInstance;
               }
               return new MessageWrapper(defaultInstance);
            }
            return new SettingsProtoMessage();
         }
         Object[] objects = {"", SettingsMessage.class};
         SettingsProtoMessage instance = defaultInstance;
         return new RawMessageInfo(instance, "", objects);
      }
      return this.memoizedIsInitialized;
   }
}
