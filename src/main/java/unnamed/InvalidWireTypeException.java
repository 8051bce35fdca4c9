/*
 * WireFormatException with a fixed message for a tag whose wire type is invalid.
 */
package unnamed;

public final class InvalidWireTypeException extends WireFormatException {
   public InvalidWireTypeException() {
      super("Protocol message tag had invalid wire type.");
   }
}
