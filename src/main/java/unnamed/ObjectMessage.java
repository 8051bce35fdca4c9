/*
 * Wraps one arbitrary object as a log message and renders it with String.valueOf, caching the
 * rendered text in formatted. A null argument is stored as the string "null". The object is kept
 * in a transient field, so custom readObject and writeObject move it through VerificationUtil
 * instead of default field serialization.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ObjectMessage implements LogMessage, Message {
   private static final long serialVersionUID = -5732356316298601755L;
   public transient Object value;
   public transient String formatted;

   public ObjectMessage(Object obj) {
      // Because null is replaced here, value is non-null for any instance built by this
      // constructor.
      this.value = obj == null ? "null" : obj;
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      // The stream is checked before any field is read; defaultReadObject restores no data because
      // both fields are transient.
      VerificationUtil.verifyStream(in);
      in.defaultReadObject();
      this.value = VerificationUtil.readValue(in);
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      out.defaultWriteObject();
      Object value = this.value;
      // A value that is not Serializable is written as its string form, so it comes back from
      // readObject as a String.
      VerificationUtil.writeValue(value instanceof Serializable ? (Serializable) value : String.valueOf(value), out);
   }

   @Override
   public Object[] getParameters() {
      return new Object[]{this.value};
   }

   @Override
   public String getFormat() {
      return this.getFormattedMessage();
   }

   @Override
   public String getFormattedMessage() {
      // The text is computed once and reused on later calls; later changes to value do not update
      // it.
      String formattedMessage = this.formatted;
      if (formattedMessage == null) {
         formattedMessage = String.valueOf(this.value);
         this.formatted = formattedMessage;
         return formattedMessage;
      } else {
         return formattedMessage;
      }
   }

   @Override
   public void formatTo(StringBuilder buffer) {
      String formatted = this.formatted;
      if (formatted != null) {
         buffer.append(formatted);
      } else {
         Object object = this.value;
         // If no cached text exists, MessageUtils.tryAppend is tried first, and a false result
         // falls back to StringBuilder.append(Object).
         if (!MessageUtils.tryAppend(buffer, object)) {
            buffer.append(object);
         }
      }
   }

   @Override
   public Throwable getThrowable() {
      return this.value instanceof Throwable ? (Throwable)this.value : null;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ObjectMessage)) {
         return false;
      } else {
         ObjectMessage that = (ObjectMessage) o;
         // Values match if equals holds or their string forms match, so the Integer 1 equals the
         // String "1".
         return this.value == null ? that.value == null : this.value.equals(that.value)
               || String.valueOf(this.value).equals(String.valueOf(that.value));
      }
   }

   public int hashCode() {
      return this.value != null ? this.value.hashCode() : 0;
   }

   @Override
   public String toString() {
      return this.getFormattedMessage();
   }
}
