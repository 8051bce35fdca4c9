/*
 * Supplier that reads one property of an Apache POI FontFormatting, chosen by kind, and returns it
 * boxed. Kind 0 gives the font height, and kinds 1 and 2 give the raw option
 * flags and font options. Kinds 3 to 8 give pairs of a modified flag and its value for weight, escapement type and
 * underline type. Any other kind gives the font color index.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.cf.FontFormatting;
import org.apache.poi.util.LittleEndian;

public final class FontFormattingGetter implements Supplier {
   public final byte kind;
   public final FontFormatting formatting;

   public FontFormattingGetter(FontFormatting formatting, byte kind) {
      this.kind = kind;
      this.formatting = formatting;
   }

   @Override
   public final Object get() {
      byte kind = this.kind;
      FontFormatting formatting = this.formatting;
      switch (kind) {
         case 0:
            return formatting.getFontHeight();
         case 1:
            return LittleEndian.getInt(formatting.getRawRecord(), 88);
         case 2:
            return LittleEndian.getInt(formatting.getRawRecord(), 68);
         case 3:
            return formatting.isFontWeightModified();
         case 4:
            return formatting.getFontWeight();
         case 5:
            return formatting.isEscapementTypeModified();
         case 6:
            return formatting.getEscapementType();
         case 7:
            return formatting.isUnderlineTypeModified();
         case 8:
            return formatting.getUnderlineType();
         default:
            return formatting.getFontColorIndex();
      }
   }
}
