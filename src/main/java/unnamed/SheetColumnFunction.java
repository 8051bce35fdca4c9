/*
 * Function from a column index on one POI Sheet: kind 0 gives getColumnWidthInPixels for that
 * column, every other kind gives the row height in pixels.
 */
package unnamed;

import java.util.function.Function;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.ImageUtils;

public final class SheetColumnFunction implements Function {
    public final byte kind;
    public final Sheet sheet;

    public SheetColumnFunction(Sheet sheet, byte kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final Object apply(Object obj) {
        byte kind = this.kind;
        Sheet sheet = this.sheet;
        // The argument must be a non-null Integer, or the cast or the unboxing throws.
        Integer num = (Integer) obj;
        switch (kind) {
            case 0:
                return sheet.getColumnWidthInPixels(num.intValue());
            case 1:
                return ImageUtils.getRowHeightInPixels(sheet, num.intValue());
            default:
                return ImageUtils.getRowHeightInPixels(sheet, num.intValue());
        }
    }
}
