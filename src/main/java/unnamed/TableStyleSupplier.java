/*
 * Exposes one of six static TableStylesRecord accessors as a Supplier; kind, fixed at
 * construction, picks which, and any kind above 4 takes the last branch.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.TableStylesRecord;

public final class TableStyleSupplier implements Supplier {
   public final byte kind;
   public final TableStylesRecord record;

   public TableStyleSupplier(final TableStylesRecord record, final byte kind) {
      this.kind = kind;
      this.record = record;
   }

   @Override
   public final Object get() {
      // Each get calls the accessor again on the same record.
      return switch (kind) {
         case 0 -> TableStylesRecord.d(record);
         case 1 -> TableStylesRecord.e(record);
         case 2 -> TableStylesRecord.a(record);
         case 3 -> TableStylesRecord.f(record);
         case 4 -> TableStylesRecord.c(record);
         default -> TableStylesRecord.b(record);
      };
   }
}
