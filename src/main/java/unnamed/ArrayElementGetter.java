/*
 * IntFunction that passes a held object and an index to a static helper from Apache Commons or
 * XMLBeans. The kind chooses both the cast of the object and the helper called. Kinds 0 to 8 cover
 * Character[] and the eight primitive array types. Kinds 9, 10 and other values cover CpBands,
 * FailableRunnable[] and XPathExecutionContext. If the kind does not match the held object, the
 * cast throws ClassCastException.
 */
package unnamed;

import java.util.function.IntFunction;

import org.apache.commons.compress.harmony.unpack200.CpBands;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.Functions;
import org.apache.commons.text.AlphabetConverter;
import org.apache.xmlbeans.impl.xpath.XPathExecutionContext;

public final class ArrayElementGetter implements IntFunction {
   public final byte kind;
   public final Object array;

   public ArrayElementGetter(Object array, byte kind) {
      this.kind = kind;
      this.array = array;
   }

   @Override
   public final Object apply(int index) {
      switch (this.kind) {
         case 0:
            return AlphabetConverter.b((Character[]) this.array, index);
         case 1:
            return ArrayUtils.w((float[]) this.array, index);
         case 2:
            return ArrayUtils.s((char[]) this.array, index);
         case 3:
            return ArrayUtils.h((int[]) this.array, index);
         case 4:
            return ArrayUtils.q((boolean[]) this.array, index);
         case 5:
            return ArrayUtils.l((double[]) this.array, index);
         case 6:
            return ArrayUtils.a((long[]) this.array, index);
         case 7:
            return ArrayUtils.n((short[]) this.array, index);
         case 8:
            // This helper takes the index first and the byte array second, unlike the others.
            return ArrayUtils.x(index, (byte[]) this.array);
         case 9:
            return CpBands.q((CpBands) this.array, index);
         case 10:
            return ((Functions.FailableRunnable[]) this.array)[index];
         default:
            return XPathExecutionContext.a((XPathExecutionContext) this.array, index);
      }
   }
}
