/*
 * Adapts a CTBdoContentRunImpl to a Consumer that removes one child element by index, with the
 * element kind chosen by the operation byte fixed at construction.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class ContentRunRemover implements Consumer {
   public final byte operation;
   public final CTBdoContentRunImpl run;

   public ContentRunRemover(CTBdoContentRunImpl run, byte operation) {
      this.operation = operation;
      this.run = run;
   }

   @Override
   public final void accept(Object value) {
      byte operation = this.operation;
      CTBdoContentRunImpl run = this.run;
      // The argument must be an Integer: null fails unboxing with NullPointerException and any
      // other type fails with ClassCastException.
      int index = (Integer) value;
      // Each case calls one removeX method with the same index; for example, operation 3 with
      // value 2 calls removeFldSimple(2).
      switch (operation) {
         case 0:
            run.removeCustomXmlMoveFromRangeEnd(index);
            return;
         case 1:
            run.removeMoveFrom(index);
            return;
         case 2:
            run.removeProofErr(index);
            return;
         case 3:
            run.removeFldSimple(index);
            return;
         case 4:
            run.removeHyperlink(index);
            return;
         case 5:
            run.removeOMathPara(index);
            return;
         case 6:
            run.removeDir(index);
            return;
         case 7:
            run.removeCustomXml(index);
            return;
         case 8:
            run.removeCustomXmlInsRangeStart(index);
            return;
         case 9:
            run.removeIns(index);
            return;
         case 10:
            run.removeBookmarkStart(index);
            return;
         case 11:
            run.removeCustomXmlMoveToRangeEnd(index);
            return;
         case 12:
            run.removeSubDoc(index);
            return;
         case 13:
            run.removeMoveTo(index);
            return;
         case 14:
            run.removeCustomXmlDelRangeEnd(index);
            return;
         case 15:
            run.removeBdo(index);
            return;
         case 16:
            run.removeMoveFromRangeStart(index);
            return;
         case 17:
            run.removeCustomXmlDelRangeStart(index);
            return;
         case 18:
            run.removeBookmarkEnd(index);
            return;
         case 19:
            run.removeCommentRangeStart(index);
            return;
         case 20:
            run.removePermStart(index);
            return;
         case 21:
            run.removeMoveToRangeStart(index);
            return;
         case 22:
            run.removeCustomXmlMoveFromRangeStart(index);
            return;
         case 23:
            run.removePermEnd(index);
            return;
         case 24:
            run.removeSdt(index);
            return;
         case 25:
            run.removeCustomXmlMoveToRangeStart(index);
            return;
         case 26:
            run.removeDel(index);
            return;
         case 27:
            run.removeMoveToRangeEnd(index);
            return;
         case 28:
            run.removeSmartTag(index);
            return;
         // Any code outside 0 to 28, including negative bytes, ends up here and removes a comment
         // range end.
         default:
            run.removeCommentRangeEnd(index);
      }
   }
}
