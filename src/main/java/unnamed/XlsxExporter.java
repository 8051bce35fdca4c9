/*
 * Writes a retail summary workbook for a time range: a totals sheet (orders, sales, items,
 * quantity, discounts, refunds), then the products sold, the payments per method and the orders.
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
 * Builds the whole workbook in memory, one sheet after another, and writes it to the file in a
 * single step at the end. Each list sheet gets a header in row 0 from header, and its data rows
 * start at row 1.
 */
public final class XlsxExporter {
    private XlsxExporter() {
    }

    public static void export(File file, int orderCount, double amountTotal, double itemCount, double quantityTotal, double discountTotal, double refundTotal,
                              List items, List payments, List orders) throws IOException {
        // Try-with-resources closes both the stream and the workbook even when a cast or a write
        // throws. The output file is created or truncated as soon as the stream opens.
        try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
            Sheet totals = workbook.createSheet("汇总");
            // Each entry is a label and a value. The order count is boxed as Integer and the rest
            // as Double, which is why the value is read through Number.
            Object[][] rows = {
                    {"订单数", orderCount}, {"销售额", amountTotal}, {"商品数", itemCount},
                    {"销售数量", quantityTotal}, {"优惠金额", discountTotal}, {"退款金额", refundTotal}};
            for (int i = 0; i < rows.length; i++) {
                Row row = totals.createRow(i);
                row.createCell(0).setCellValue((String) rows[i][0]);
                // For example, an orderCount of 7 is stored as the numeric cell 7.0 beside its
                // label.
                row.createCell(1).setCellValue(((Number) rows[i][1]).doubleValue());
            }
            Sheet products = workbook.createSheet("商品");
            header(products, "条码", "商品名称", "数量", "均价", "销售额");
            // Starts at 1 because header has already taken row 0.
            int r = 1;
            // A null list still leaves the sheet with its header row. Each element has to be an
            // ItemSummary, or the cast throws and nothing is written.
            if (items != null) {
                for (Object o : items) {
                    ItemSummary item = (ItemSummary) o;
                    Row row = products.createRow(r++);
                    // Null text fields become empty strings. Numeric fields are written as they
                    // are.
                    row.createCell(0).setCellValue(item.barcode == null ? "" : item.barcode);
                    row.createCell(1).setCellValue(item.productName == null ? "" : item.productName);
                    row.createCell(2).setCellValue(item.quantity);
                    row.createCell(3).setCellValue(item.averagePrice);
                    row.createCell(4).setCellValue(item.salesAmount);
                }
            }
            Sheet paySheet = workbook.createSheet("支付方式");
            header(paySheet, "支付方式", "订单数", "金额");
            // The counter is reset for every sheet, because each sheet numbers its rows on its
            // own.
            r = 1;
            if (payments != null) {
                for (Object o : payments) {
                    PaymentSummary p = (PaymentSummary) o;
                    Row row = paySheet.createRow(r++);
                    row.createCell(0).setCellValue(p.paymentMethod == null ? "" : p.paymentMethod);
                    row.createCell(1).setCellValue(p.orderCount);
                    row.createCell(2).setCellValue(p.amount);
                }
            }
            Sheet orderSheet = workbook.createSheet("订单");
            header(orderSheet, "单号", "时间", "支付方式", "金额", "数量", "状态");
            r = 1;
            if (orders != null) {
                for (Object o : orders) {
                    Order order = (Order) o;
                    Row row = orderSheet.createRow(r++);
                    row.createCell(0).setCellValue(order.orderNo == null ? "" : order.orderNo);
                    row.createCell(1).setCellValue(order.createdAt == null ? "" : order.createdAt);
                    row.createCell(2).setCellValue(order.paymentMethod == null ? "" : order.paymentMethod);
                    row.createCell(3).setCellValue(order.totalAmount);
                    row.createCell(4).setCellValue(order.totalQuantity);
                    row.createCell(5).setCellValue(order.status == null ? "" : order.status);
                }
            }
            // Reached only after all four sheets are filled. An exception before this point leaves
            // the already-opened file empty.
            workbook.write(out);
        }
    }

    /**
     * Puts the titles into row 0, one per column from column 0. Three titles fill columns 0, 1 and
     * 2.
     */
    static void header(Sheet sheet, String... titles) {
        Row row = sheet.createRow(0);
        for (int i = 0; i < titles.length; i++) {
            row.createCell(i).setCellValue(titles[i]);
        }
    }
}
