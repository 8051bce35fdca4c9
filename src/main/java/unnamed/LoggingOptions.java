/*
 * Value object holding a library name. Equality and hashing depend only on that name, and toString
 * also prints fixed values for enableFirelog and firelogEventType.
 */
package unnamed;

public final class LoggingOptions {
   public final String libraryName;

   public LoggingOptions(String libraryName) {
      this.libraryName = libraryName;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof LoggingOptions) {
         LoggingOptions options = (LoggingOptions)other;
         if (this.libraryName.equals(options.libraryName)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // The name's hash is mixed with the multiplier 1000003 and then with two constant terms.
      // Equal names therefore always give equal hashes, and the constants never change the
      // ordering.
      return ((this.libraryName.hashCode() ^ 1000003) * 1000003 ^ 1231) * 1000003 ^ 1;
   }

   @Override
   public final String toString() {
      StringBuilder text = new StringBuilder("MLKitLoggingOptions{libraryName=");
      text.append(this.libraryName);
      text.append(", enableFirelog=");
      text.append(true);
      text.append(", firelogEventType=");
      text.append(1);
      text.append("}");
      return text.toString();
   }
}
