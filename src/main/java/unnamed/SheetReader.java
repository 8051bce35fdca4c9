/*
 * A table read for import: cell text by row and column (as shown, or normalized as a number for
 * the cells the importer reads as one), the column count and the row counts. Readers name their
 * cell and column methods in one of two ways; each name hands on to the other.
 */
package unnamed;

public interface SheetReader {
    default String getCellText(int row, int column) {
        return ProductRecordsImporter.normalizeNumberText(getRawCellText(row, column));
    }

    default String getRawCellText(int row, int column) {
        return getCellValue(row, column);
    }

    default String getCellValue(int row, int column) {
        return "";
    }

    default String getCellFormatted(int row, int column) {
        return getRawCellText(row, column);
    }

    default String getValue(int row, int column) {
        return getCellFormatted(row, column);
    }

    default int getColumnCount() {
        return getLastCellNum();
    }

    default int getLastCellNum() {
        return 0;
    }

    int getLastRowNum();

    int getPhysicalNumberOfRows();
}
