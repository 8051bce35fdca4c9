/*
 * Wraps one target object as a Consumer whose mode byte picks both the target's type and what
 * happens to the argument. Modes 0, 1, 2, 4 and 5 pass the argument on whole, to a bag, a file
 * filter or a static helper. Mode 3, modes 6 to 28 and the default branch unbox it as an Integer
 * index and remove the child element at that index from a schema object. The target is cast on
 * every call, so a mode that doesn't match the stored object fails with ClassCastException.
 */
package unnamed;

import com.microsoft.schemas.compatibility.impl.AlternateContentDocumentImpl;
import com.opencsv.bean.AbstractFieldMap;
import com.opencsv.bean.AbstractMappingStrategy;
import com.opencsv.bean.BeanField;
import com.opencsv.bean.ComplexFieldMapEntry;

import java.util.function.Consumer;

import org.apache.commons.collections4.bag.AbstractMapBag;
import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.lang3.ArchUtils;
import org.apache.commons.lang3.arch.Processor;
import org.etsi.uri.x01903.v13.impl.CRLRefsTypeImpl;
import org.etsi.uri.x01903.v13.impl.CRLValuesTypeImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTConnectionSiteListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentAuthorListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAuthorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAutoFilterImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBookViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBordersImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCalcChainImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellWatchesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCfRuleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCommentListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTConditionalFormattingImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTControlsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTAbstractNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTColumnsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentsImpl;

public final class RemoveItemConsumer implements Consumer {
    /**
     * Any value outside 0 to 28, negative bytes included, reaches the default branch, which treats
     * the target as CTControlsImpl and removes a control.
     */
    public final byte mode;
    /**
     * Its real type depends on mode, so it is cast only inside accept.
     */
    public final Object target;

    public RemoveItemConsumer(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    // The mode selects the target type and the operation applied to the argument.
    @Override
    public final void accept(Object obj) {
        byte mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                // The field map and the entry go to the static AbstractFieldMap.b; mode 2 does the
                // same with AbstractMappingStrategy.b and a BeanField.
                AbstractFieldMap.b((AbstractFieldMap) target, (ComplexFieldMapEntry) obj);
                return;
            // AbstractMapBag.add records one more occurrence, so an item already in the bag has
            // its count raised rather than being skipped.
            case 1:
                ((AbstractMapBag) target).add(obj);
                return;
            case 2:
                AbstractMappingStrategy.b((AbstractMappingStrategy) target, (BeanField) obj);
                return;
            // Mode 3 and every mode from 6 on unbox the argument, so it must be a non-null
            // Integer; null throws NullPointerException.
            case 3:
                ((AlternateContentDocumentImpl.AlternateContentImpl) target).removeChoice(((Integer) obj).intValue());
                return;
            // The filter joins the AND list, so a file must now pass it as well as every filter
            // already held.
            case 4:
                ((AndFileFilter) target).addFileFilter((IOFileFilter) obj);
                return;
            // The processor and the string go to the static ArchUtils.a.
            case 5:
                ArchUtils.a((Processor) target, (String) obj);
                return;
            // Modes 6 and 7 remove from the etsi CRL reference and CRL value lists.
            case 6:
                ((CRLRefsTypeImpl) target).removeCRLRef(((Integer) obj).intValue());
                return;
            case 7:
                ((CRLValuesTypeImpl) target).removeEncapsulatedCRLValue(((Integer) obj).intValue());
                return;
            // Modes 8, 22 and 26 target wordprocessing types, 23 and 25 presentation types, and 28
            // a drawing type; the rest from 9 to 27, and the default, target spreadsheet types.
            case 8:
                ((CTAbstractNumImpl) target).removeLvl(((Integer) obj).intValue());
                return;
            case 9:
                ((CTAuthorsImpl) target).removeAuthor(((Integer) obj).intValue());
                return;
            case 10:
                ((CTAutoFilterImpl) target).removeFilterColumn(((Integer) obj).intValue());
                return;
            case 11:
                ((CTBookViewsImpl) target).removeWorkbookView(((Integer) obj).intValue());
                return;
            case 12:
                ((CTBordersImpl) target).removeBorder(((Integer) obj).intValue());
                return;
            case 13:
                ((CTCacheFieldImpl) target).removeMpMap(((Integer) obj).intValue());
                return;
            case 14:
                ((CTCacheFieldsImpl) target).removeCacheField(((Integer) obj).intValue());
                return;
            case 15:
                ((CTCalcChainImpl) target).removeC(((Integer) obj).intValue());
                return;
            // Modes 16 and 18 both call removeXf, but on the cell style list and the cell format
            // list respectively, so the target type must match the mode.
            case 16:
                ((CTCellStyleXfsImpl) target).removeXf(((Integer) obj).intValue());
                return;
            case 17:
                ((CTCellWatchesImpl) target).removeCellWatch(((Integer) obj).intValue());
                return;
            case 18:
                ((CTCellXfsImpl) target).removeXf(((Integer) obj).intValue());
                return;
            case 19:
                ((CTCfRuleImpl) target).removeFormula(((Integer) obj).intValue());
                return;
            case 20:
                ((CTColFieldsImpl) target).removeField(((Integer) obj).intValue());
                return;
            case 21:
                ((CTColsImpl) target).removeCol(((Integer) obj).intValue());
                // CTColsImpl in mode 21 is the spreadsheet column list, while CTColumnsImpl in
                // mode 22 is the wordprocessing one; passing one where the other is expected fails
                // the cast.
                return;
            case 22:
                ((CTColumnsImpl) target).removeCol(((Integer) obj).intValue());
                return;
            case 23:
                ((CTCommentAuthorListImpl) target).removeCmAuthor(((Integer) obj).intValue());
                return;
            case 24:
                ((CTCommentListImpl) target).removeComment(((Integer) obj).intValue());
                return;
            // Two classes share the name CTCommentListImpl, so the presentation one in mode 25 is
            // written fully qualified to tell it from the spreadsheet one in mode 24.
            case 25:
                ((org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentListImpl) target).removeCm(((Integer) obj).intValue());
                return;
            case 26:
                ((CTCommentsImpl) target).removeComment(((Integer) obj).intValue());
                return;
            case 27:
                ((CTConditionalFormattingImpl) target).removeCfRule(((Integer) obj).intValue());
                return;
            case 28:
                ((CTConnectionSiteListImpl) target).removeCxn(((Integer) obj).intValue());
                return;
            default:
                ((CTControlsImpl) target).removeControl(((Integer) obj).intValue());
                return;
        }
    }
}
