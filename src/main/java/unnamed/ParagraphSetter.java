/*
 * Writes one child element into a Word paragraph's XML bean at a given index, serving as a
 * two-argument callback so a caller can pass index and value without knowing which child list is
 * targeted. The byte fixed at construction picks the math, deleted-run, proofing-error or run
 * array.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMath;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTProofErr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;

public final class ParagraphSetter implements BiConsumer {
   /**
    * 0 selects math, 1 deleted runs and 2 proofing errors; any other value falls through to plain
    * runs.
    */
   public final byte kind;
   public final CTPImpl paragraph;

   public ParagraphSetter(CTPImpl paragraph, byte kind) {
      this.kind = kind;
      this.paragraph = paragraph;
   }

   // Sets the child at the given index; the kind picks which child array is written.
   @Override
   public final void accept(Object index, Object value) {
      byte kind = this.kind;
      CTPImpl paragraph = this.paragraph;
      // A null index fails on unboxing, and a value of the wrong element type fails its cast
      // before anything is written.
      int position = (Integer)index;
      switch (kind) {
         case 0:
            paragraph.setOMathArray(position, (CTOMath)value);
            break;
         case 1:
            paragraph.setDelArray(position, (CTRunTrackChange)value);
            break;
         case 2:
            paragraph.setProofErrArray(position, (CTProofErr)value);
            break;
         default:
            paragraph.setRArray(position, (CTR)value);
      }

   }
}
