/*
 * Supplier that reads one value from a split-menu-colors record on each get call. Kind 0 passes
 * the record to the static b method, kinds 1 to 3 return colours 1 to 3, and any other kind
 * returns colour 4.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherSplitMenuColorsRecord;

public final class SplitMenuColorSupplier implements Supplier {
   public final byte kind;
   public final EscherSplitMenuColorsRecord record;

   public SplitMenuColorSupplier(EscherSplitMenuColorsRecord record, byte kind) {
      this.kind = kind;
      this.record = record;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            return EscherSplitMenuColorsRecord.b(this.record);
         case 1:
            return this.record.getColor1();
         case 2:
            return this.record.getColor2();
         case 3:
            return this.record.getColor3();
         default:
            return this.record.getColor4();
      }
   }
}
