/*
 * Holds one object as a log message that is formatted on each call, with no caching, and can be
 * cleared to null. When serialized, it is swapped for an ObjectMessage that carries the same
 * value.
 */
package unnamed;

public final class SimpleMessage implements LogMessage, Message, Clearable {
   private static final long serialVersionUID = 6922476812535519960L;
   public transient Object value;

   private Object writeReplace() {
      ObjectMessage replacement = new ObjectMessage(this.value);
      // The text is computed before the replacement is written, so the formatted string is ready.
      replacement.getFormattedMessage();
      return replacement;
   }

   @Override
   public Object[] getParameters() {
      return new Object[]{this.value};
   }

   @Override
   public String getFormat() {
      Object object = this.value;
      // Returns the value only when it is a String; any other value, including null, gives null.
      return object instanceof String ? (String) object : null;
   }

   @Override
   public String getFormattedMessage() {
      return String.valueOf(this.value);
   }

   @Override
   public void formatTo(StringBuilder buffer) {
      Object object = this.value;
      if (!MessageUtils.tryAppend(buffer, object)) {
         buffer.append(object);
      }
   }

   @Override
   public Throwable getThrowable() {
      return this.value instanceof Throwable ? (Throwable)this.value : null;
   }

   public void clear() {
      this.value = null;
   }

   @Override
   public String toString() {
      return String.valueOf(this.value);
   }
}
