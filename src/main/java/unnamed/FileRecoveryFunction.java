/*
 * Wraps two workbook file-recovery calls as a Function taking an Integer index; kind 0 reads the
 * entry at that index, any other kind inserts a new one there.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;

public final class FileRecoveryFunction implements Function {
   public final byte kind;
   public final CTWorkbookImpl workbook;

   public FileRecoveryFunction(final CTWorkbookImpl workbook, final byte kind) {
      this.kind = kind;
      this.workbook = workbook;
   }

   @Override
   public final Object apply(final Object arg) {
      // A null argument throws NullPointerException on unboxing.
      int intArg = (Integer) arg;
      return switch (kind) {
         case 0 -> workbook.getFileRecoveryPrArray(intArg);
         default -> workbook.insertNewFileRecoveryPr(intArg);
      };
   }
}
