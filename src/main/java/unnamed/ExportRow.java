/* One export line: an order's fields joined with one of its products, as the CSV and XLSX show. */
package unnamed;

public final class ExportRow {
    public String orderNo;
    public String createdAt;
    public String paymentMethod;
    public String status;
    public String statusNote;
    public String note;
    public String barcode;
    public String productName;
    public String spec;
    public int quantity;
    public double unitPrice;
    public double subtotal;
}
