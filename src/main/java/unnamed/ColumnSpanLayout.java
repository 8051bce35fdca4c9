/*
 * Builds grid rows. For a row index, the measuring object supplies a start column and a list of
 * spans, each span's width is summed from per-column widths and offsets, and the line-item factory
 * turns each cell into a GridItem gathered into a GridLine. computeWidth and buildRow cast fields
 * to OrderDao, wf1 and LineItemFactory, so they work only on objects made by the second
 * constructor. The first constructor stores strings and a parsed value and mirrors them into the
 * authenticator fields.
 */
package unnamed;

import java.util.List;

public final class ColumnSpanLayout {
    public final Object widthsHolder;
    public final int columnCount;
    public final int spanRows;
    public final Object lineProvider;
    public final Object measureRows;
    public final Object columnWidths;
    /* The authenticator role: (account, issuer, secret, algorithm, digits, period). */
    public final Object account;
    public final Object issuer;
    public final Object secret;
    public final Object algorithm;
    public final int digits;
    public final int period;

    public ColumnSpanLayout(String worksheetName, String paneXml, String defaultRowXml,
                            String cfRulesXml, int columnCount, int spanRows) {
        this.widthsHolder = worksheetName != null ? worksheetName : "";
        this.columnWidths = paneXml != null ? paneXml : "";
        this.lineProvider = defaultRowXml;
        this.measureRows = DateParser.parse(cfRulesXml);
        this.columnCount = columnCount;
        this.spanRows = spanRows;
        this.account = this.widthsHolder;
        this.issuer = this.columnWidths;
        this.secret = defaultRowXml;
        this.algorithm = this.measureRows;
        this.digits = columnCount;
        this.period = spanRows;
    }

    public ColumnSpanLayout(OrderDao columnWidths, int columnCount, int spanRows,
                            LineItemFactory lineProvider, wf1 measureRows) {
        this.columnWidths = columnWidths;
        this.widthsHolder = columnWidths;
        this.columnCount = columnCount;
        this.spanRows = spanRows;
        this.lineProvider = lineProvider;
        this.measureRows = measureRows;
        this.account = this.issuer = this.secret = this.algorithm = null;
        this.digits = this.period = 0;
    }

    public long computeWidth(int columnIndex, int span) {
        OrderDao orderDao = (OrderDao) this.widthsHolder;
        int[] widths = (int[]) orderDao.widths;
        int sum;
        if (span == 1) {
            sum = widths[columnIndex];
        } else {
            // A multi-column width runs from the first column's offset to the end of the last
            // column; e.g. offsets {0,10,25}, widths {10,15,20}, columnIndex 0, span 3 gives
            // 25+20-0 = 45.
            int lastColumn = (span + columnIndex) - 1;
            int[] offsets = (int[]) orderDao.offsets;
            sum = (offsets[lastColumn] + widths[lastColumn]) - offsets[columnIndex];
        }
        // A negative sum is clamped to zero before packing.
        if (sum < 0) {
            sum = 0;
        }
        if (sum < 0) {
            ArgumentChecks.fail("width must be >= 0");
        }
        return PackedColor.pack(sum, sum, 0, Integer.MAX_VALUE);
    }

    public GridLine buildRow(int rowIndex) {
        wf1 task = (wf1) this.measureRows;
        DialogBuilder info = task.g(rowIndex);
        int startCol = info.start;
        int cellCount = ((List) info.spans).size();
        int semanticColor = 0;
        // A non-empty row whose cell count does not end exactly at columnCount gets spanRows as
        // its color value, while an empty row gets 0; e.g. columnCount 6, start 2, 3 cells gives
        // 5, not 6, so spanRows is used.
        if (cellCount != 0 && startCol + cellCount != this.columnCount) {
            semanticColor = this.spanRows;
        }
        GridItem[] cells = new GridItem[cellCount];
        int runningColumn = 0;
        for (int j = 0; j < cellCount; j++) {
            SpanValue span = (SpanValue) ((List) info.spans).get(j);
            int spanCols = (int) span.packed;
            long width = computeWidth(runningColumn, spanCols);
            LineItemFactory factory = (LineItemFactory) this.lineProvider;
            GridItem gridItem = factory.createItem(startCol + j, runningColumn, spanCols, semanticColor, width);
            // runningColumn advances by each span's column count, so a span of 2 moves the next
            // width lookup two columns on, while the item index passed to the factory grows by one
            // per cell.
            runningColumn += spanCols;
            cells[j] = gridItem;
        }
        return new GridLine(rowIndex, cells, (OrderDao) this.columnWidths, (List) info.spans, semanticColor);
    }
}
