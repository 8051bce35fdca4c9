/*
 * Wraps a CTRPrOriginalImpl as a BiConsumer that stores one element into one of its indexed child
 * arrays. The byte given at construction fixes which typed setter accept calls, so one class
 * serves thirty different run-property arrays. accept unboxes the first argument as the index,
 * casts the second argument to the type that setter needs, then delegates. Nothing is kept between
 * calls, so one instance can be reused for any number of writes to the same element.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBorder;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFitText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHighlight;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHpsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLanguage;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSignedHpsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSignedTwipsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTString;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTextScale;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTUnderline;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTVerticalAlignRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrOriginalImpl;

public final class ft0 implements BiConsumer {
   /**
    * Selector for the setter. Values 0 through 28 pick the cases below, and every other value,
    * negative ones included, falls to setBCsArray.
    */
   public final byte a;
   /**
    * Element whose arrays accept writes into; the reference is held, not copied.
    */
   public final CTRPrOriginalImpl b;

   public ft0(CTRPrOriginalImpl ctrPrOriginalImpl, byte n) {
      this.a = n;
      this.b = ctrPrOriginalImpl;
   }

   /**
    * Example: built with mode 9, accept(2, onOff) calls setBArray(2, onOff). A null first argument
    * throws NullPointerException on unboxing, and a second argument of the wrong type throws
    * ClassCastException before any setter runs.
    */
   @Override
   public final void accept(Object object, Object object2) {
      byte mode = this.a;
      CTRPrOriginalImpl ctrPrOriginalImpl = this.b;
      int n = ((Integer)object).intValue();
      switch (mode) {
         // Several setters share a parameter type: sz, kern and szCs all take CTHpsMeasure, and
         // many flags take CTOnOff. The cast alone therefore cannot catch a mode that is
         // mismatched among those.
         case 0:
            ctrPrOriginalImpl.setSzArray(n, (CTHpsMeasure)object2);
            return;
         case 1:
            ctrPrOriginalImpl.setPositionArray(n, (CTSignedHpsMeasure)object2);
            return;
         case 2:
            ctrPrOriginalImpl.setRStyleArray(n, (CTString)object2);
            return;
         case 3:
            ctrPrOriginalImpl.setWArray(n, (CTTextScale)object2);
            return;
         case 4:
            ctrPrOriginalImpl.setDstrikeArray(n, (CTOnOff)object2);
            return;
         case 5:
            ctrPrOriginalImpl.setBdrArray(n, (CTBorder)object2);
            return;
         case 6:
            ctrPrOriginalImpl.setFitTextArray(n, (CTFitText)object2);
            return;
         case 7:
            ctrPrOriginalImpl.setSpecVanishArray(n, (CTOnOff)object2);
            return;
         case 8:
            ctrPrOriginalImpl.setLangArray(n, (CTLanguage)object2);
            return;
         case 9:
            ctrPrOriginalImpl.setBArray(n, (CTOnOff)object2);
            return;
         case 10:
            ctrPrOriginalImpl.setNoProofArray(n, (CTOnOff)object2);
            return;
         case 11:
            ctrPrOriginalImpl.setWebHiddenArray(n, (CTOnOff)object2);
            return;
         case 12:
            ctrPrOriginalImpl.setKernArray(n, (CTHpsMeasure)object2);
            return;
         case 13:
            ctrPrOriginalImpl.setUArray(n, (CTUnderline)object2);
            return;
         case 14:
            ctrPrOriginalImpl.setSmallCapsArray(n, (CTOnOff)object2);
            return;
         case 15:
            ctrPrOriginalImpl.setEmbossArray(n, (CTOnOff)object2);
            return;
         case 16:
            ctrPrOriginalImpl.setHighlightArray(n, (CTHighlight)object2);
            return;
         case 17:
            ctrPrOriginalImpl.setCapsArray(n, (CTOnOff)object2);
            return;
         case 18:
            ctrPrOriginalImpl.setImprintArray(n, (CTOnOff)object2);
            return;
         case 19:
            ctrPrOriginalImpl.setSzCsArray(n, (CTHpsMeasure)object2);
            return;
         case 20:
            ctrPrOriginalImpl.setCsArray(n, (CTOnOff)object2);
            return;
         case 21:
            ctrPrOriginalImpl.setShadowArray(n, (CTOnOff)object2);
            return;
         case 22:
            ctrPrOriginalImpl.setVanishArray(n, (CTOnOff)object2);
            return;
         case 23:
            ctrPrOriginalImpl.setVertAlignArray(n, (CTVerticalAlignRun)object2);
            return;
         case 24:
            ctrPrOriginalImpl.setOMathArray(n, (CTOnOff)object2);
            return;
         case 25:
            ctrPrOriginalImpl.setICsArray(n, (CTOnOff)object2);
            return;
         case 26:
            ctrPrOriginalImpl.setIArray(n, (CTOnOff)object2);
            return;
         // Spacing is the only case using CTSignedTwipsMeasure; position in case 1 uses
         // CTSignedHpsMeasure instead.
         case 27:
            ctrPrOriginalImpl.setSpacingArray(n, (CTSignedTwipsMeasure)object2);
            return;
         case 28:
            ctrPrOriginalImpl.setOutlineArray(n, (CTOnOff)object2);
            return;
         // Mode 29 lands here, and so does any value outside 0 to 28, which writes setBCsArray
         // rather than raising an error.
         default:
            ctrPrOriginalImpl.setBCsArray(n, (CTOnOff)object2);
      }
   }

}
