/*
 * Adapts six indexed ElementImpl operations to java.util.function.Function, so code that only
 * holds a Function can read or insert unique, key and keyref entries by position. The byte mode
 * fixed in the constructor picks the operation that every apply call runs.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.xsdschema.impl.ElementImpl;

// Maps an index to one of the element's unique/key/keyref accessors, chosen by mode.
public final class KeyConstraintFunction implements Function {
   public final byte mode;
   public final ElementImpl element;

   public KeyConstraintFunction(ElementImpl elementImpl, byte mode) {
      this.mode = mode;
      this.element = elementImpl;
   }

   @Override
   public final Object apply(Object o1) {
      // The argument must be an Integer: anything else fails the cast, and null fails unboxing.
      int index = (Integer)o1;
      switch (this.mode) {
         case 0:
            return this.element.getUniqueArray(index);
         case 1:
            return this.element.getKeyrefArray(index);
         case 2:
            return this.element.insertNewKeyref(index);
         case 3:
            return this.element.insertNewUnique(index);
         case 4:
            return this.element.getKeyArray(index);
         default:
            // Any mode outside 0 to 4, including a negative byte, falls through to inserting a new
            // key.
            return this.element.insertNewKey(index);
      }
   }
}
