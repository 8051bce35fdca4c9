/*
 * Defers reading an OldFormulaRecord until get is called. Kind 0 returns OldFormulaRecord.a of the
 * record, kind 1 the options and kind 2 the formula. Every other kind, negatives included, returns
 * the record's value.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.OldFormulaRecord;

/**
 * Supplies one property of the record, chosen by kind.
 */
public final class FormulaSupplier implements Supplier {
    public final byte kind;
    public final OldFormulaRecord record;

    public FormulaSupplier(OldFormulaRecord record, byte kind) {
        this.kind = kind;
        this.record = record;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: return OldFormulaRecord.a(record);
            case 1: return record.getOptions();
            case 2: return record.getFormula();
            default: return record.getValue();
        }
    }
}
