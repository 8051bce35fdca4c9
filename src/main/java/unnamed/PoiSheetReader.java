/*
 * A POI sheet as an import table: cell text by row and column (numbers in plain notation,
 * formulas by their cached value), the header row's column count and the row counts.
 */
package unnamed;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import java.math.BigDecimal;

public final class PoiSheetReader implements SheetReader {
    public final Sheet sheet;

    public PoiSheetReader(Sheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public String getRawCellText(int row, int column) {
        Row r = sheet.getRow(row);
        Cell cell = r == null ? null : r.getCell(column);
        if (cell == null) return "";
        CellType type = cell.getCellType();
        if (type == CellType.FORMULA) type = cell.getCachedFormulaResultType();
        switch (type) {
            case STRING:
                return cell.getStringCellValue().trim();
            case NUMERIC:
                return BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            default:
                return "";
        }
    }

    @Override
    public int getLastCellNum() {
        Row header = sheet.getRow(0);
        return header == null ? 0 : Math.max(0, header.getLastCellNum());
    }

    @Override
    public int getLastRowNum() {
        return sheet.getLastRowNum();
    }

    @Override
    public int getPhysicalNumberOfRows() {
        return sheet.getPhysicalNumberOfRows();
    }
}
