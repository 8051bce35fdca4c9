/*
 * Defers a single read on a stored object until get is called, with the byte kind choosing which
 * getter or static helper applies. The object is cast to the type that kind needs only inside get,
 * so a mismatched pairing is accepted at construction and fails with ClassCastException on the
 * first get. Results of primitive getters come back autoboxed, and nothing is cached, so each get
 * reads the object's current state again.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableSupplier;
import org.apache.commons.logging.LogConfigurationException;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.record.DeltaRecord;
import org.apache.poi.hssf.record.ExternSheetRecord;
import org.apache.poi.hssf.record.FnGroupCountRecord;
import org.apache.poi.hssf.record.FtCblsSubRecord;
import org.apache.poi.hssf.record.FtCfSubRecord;
import org.apache.poi.hssf.record.FtPioGrbitSubRecord;
import org.apache.poi.hssf.record.GridsetRecord;
import org.apache.poi.hssf.record.GroupMarkerSubRecord;
import org.apache.poi.hssf.record.HCenterRecord;
import org.apache.poi.hssf.record.HeaderFooterBase;
import org.apache.poi.hssf.record.HeaderFooterRecord;
import org.apache.poi.hssf.record.HideObjRecord;
import org.apache.poi.hssf.record.InterfaceHdrRecord;
import org.apache.poi.hssf.record.LeftMarginRecord;
import org.apache.poi.hssf.record.chart.DefaultDataLabelTextPropertiesRecord;
import org.apache.poi.hssf.record.chart.FontIndexRecord;
import org.apache.poi.hssf.record.common.FeatFormulaErr2;
import org.apache.poi.hssf.record.common.FeatSmartTag;
import org.apache.poi.ss.formula.ptg.ErrPtg;
import org.apache.poi.ss.formula.ptg.IntPtg;
import org.apache.poi.util.GenericRecordXmlWriter;
import org.apache.poi.util.IntList;
import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ExtensionconfigImpl;
import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemaEntryImpl;
import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemasDocumentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.KeybaseImpl;

public final class DispatchSupplier implements Supplier {
    /**
     * Cases 0 to 28 each name one type and getter; any other value falls to the default branch,
     * which expects a RuntimeException.
     */
    public final byte kind;
    /**
     * Must be an instance of the type that kind casts to; it is held as given.
     */
    public final Object value;

    public DispatchSupplier(Object obj, byte kind) {
        this.kind = kind;
        this.value = obj;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        Object obj = this.value;
        // Each branch casts and calls in one step, so a null value throws NullPointerException for
        // instance getters.
        switch (b) {
            case 0:
                return ((DefaultDataLabelTextPropertiesRecord) obj).getCategoryDataType();
            case 1:
                return ((DeltaRecord) obj).getMaxChange();
            case 2:
                return ((DownloadedSchemaEntryImpl) obj).sizeOfSchemaLocationArray();
            case 3:
                return ((DownloadedSchemasDocumentImpl.DownloadedSchemasImpl) obj).sizeOfEntryArray();
            case 4:
                return ((ErrPtg) obj).getErrorCode();
            case 5:
                return ((ExtensionconfigImpl) obj).sizeOfInterfaceArray();
            case 6:
                // Static helpers such as this one take the object as their argument instead of
                // being called on it.
                return ExternSheetRecord.a((ExternSheetRecord) obj);
            case 7:
                // Kinds 7 and 15 run a supplier given as the value through the commons-lang3
                // helpers, so the result is whatever that supplier yields.
                return Failable.b((FailableSupplier) obj);
            case 8:
                return ((FeatFormulaErr2) obj)._getRawErrorCheckValue();
            case 9:
                return FeatSmartTag.a((FeatSmartTag) obj);
            case 10:
                return ((FnGroupCountRecord) obj).getCount();
            case 11:
                return ((FontIndexRecord) obj).getFontIndex();
            case 12:
                return FtCblsSubRecord.a((FtCblsSubRecord) obj);
            case 13:
                return ((FtCfSubRecord) obj).getFlags();
            case 14:
                return ((FtPioGrbitSubRecord) obj).getFlags();
            case 15:
                // Uses the older Functions.FailableSupplier type, unlike kind 7, which uses the
                // function package's FailableSupplier.
                return Functions.get((Functions.FailableSupplier) obj);
            case 16:
                return GenericRecordXmlWriter.a(obj);
            case 17:
                return ((GridsetRecord) obj).getGridset();
            case 18:
                return GroupMarkerSubRecord.a((GroupMarkerSubRecord) obj);
            case 19:
                return ((HCenterRecord) obj).getHCenter();
            case 20:
                // Kind 20 casts to the base class HeaderFooterBase, so any of its subclasses is
                // accepted here.
                return ((HeaderFooterBase) obj).getText();
            case 21:
                return HeaderFooterRecord.a((HeaderFooterRecord) obj);
            case 22:
                return ((HideObjRecord) obj).getHideObj();
            case 23:
                // Returns an int array produced by the list rather than a boxed number.
                return ((IntList) obj).toArray();
            case 24:
                return ((IntPtg) obj).getValue();
            case 25:
                return InterfaceHdrRecord.a((InterfaceHdrRecord) obj);
            case 26:
                return ((KeybaseImpl) obj).sizeOfFieldArray();
            case 27:
                return ((LeftMarginRecord) obj).getMargin();
            case 28:
                // Kind 28 needs a LogConfigurationException; the default needs any
                // RuntimeException.
                return LogFactory.G((LogConfigurationException) obj);
            default:
                // Reached for every kind outside 0 to 28.
                return LogFactory.b((RuntimeException) obj);
        }
    }
}
