/*
 * Writes the retail report workbook: an overview sheet, the payment summary, the product sales and
 * the order lines, one sheet each.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Lays out all four sheets through fill, which chooses a numeric or text cell from each value's
 * runtime type. Row 0 of every list sheet holds the titles, and the data rows follow from row 1.
 * The workbook is written to the file only once every sheet is built.
 */
public final class XlsxFileWriter {

    public static void write(File file, int orderCount, double totalSales, double cashAmount,
            double nonCashAmount, int voidedCount, int reversedCount, List payments, List items,
            List rows) throws IOException {
        try (XSSFWorkbook wb = new XSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
            Sheet overview = wb.createSheet("收银总览");
            // The two counts are boxed as Integer and the amounts as Double, and fill turns all of
            // them into numeric cells.
            Object[][] totals = {{"有效订单数", orderCount}, {"收银总额", totalSales}, {"现金收入", cashAmount},
                    {"非现金收入", nonCashAmount}, {"作废单数", voidedCount}, {"反结算数", reversedCount}};
            for (int i = 0; i < totals.length; i++) {
                fill(overview.createRow(i), totals[i]);
            }
            Sheet pay = wb.createSheet("支付汇总");
            fill(pay.createRow(0), new Object[] {"支付方式", "订单数", "金额"});
            int r = 1;
            if (payments != null) {
                for (Object o : payments) {
                    PaymentSummary p = (PaymentSummary) o;
                    // A null payment method becomes an empty cell through fill, not the text
                    // "null".
                    fill(pay.createRow(r++), new Object[] {p.paymentMethod, p.orderCount, p.amount});
                }
            }
            Sheet sales = wb.createSheet("商品销售");
            fill(sales.createRow(0), new Object[] {"条码", "商品名称", "数量", "均价", "销售额"});
            r = 1;
            if (items != null) {
                for (Object o : items) {
                    ItemSummary s = (ItemSummary) o;
                    fill(sales.createRow(r++), new Object[] {s.barcode, s.productName, s.quantity, s.averagePrice, s.salesAmount});
                }
            }
            Sheet lines = wb.createSheet("订单明细");
            fill(lines.createRow(0), new Object[] {"订单号", "时间", "支付方式", "状态", "状态说明", "备注",
                    "条码", "商品名称", "规格", "数量", "单价", "小计"});
            r = 1;
            if (rows != null) {
                // Each ExportRow gives one sheet row, holding both order columns and item columns.
                // A list element that is not an ExportRow throws before anything is written.
                for (Object o : rows) {
                    ExportRow e = (ExportRow) o;
                    // The status is shown through RetailWebServer.statusLabel, while statusNote
                    // goes into the next column unchanged.
                    fill(lines.createRow(r++), new Object[] {e.orderNo, e.createdAt, e.paymentMethod,
                            RetailWebServer.statusLabel(e.status), e.statusNote, e.note, e.barcode,
                            e.productName, e.spec, e.quantity, e.unitPrice, e.subtotal});
                }
            }
            // Written only after all sheets are built, and the try closes the stream afterwards.
            wb.write(out);
        }
    }

    /** Writes the values into the row's cells: numbers as numbers, everything else as text. */
    public static void fill(Row row, Object[] values) {
        // Column index matches array index. For {null, 3, 12.5} the cells are "", 3.0 and 12.5.
        // Other non-numbers, such as a Boolean, become their toString text.
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (v instanceof Number) {
                row.createCell(i).setCellValue(((Number) v).doubleValue());
            } else {
                row.createCell(i).setCellValue(v == null ? "" : v.toString());
            }
        }
    }
}
