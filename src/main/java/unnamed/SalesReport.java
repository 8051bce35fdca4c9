/* Totals and lists of the retail checkout that RetailWebServer.loadReport gathers for one request. */
package unnamed;

import java.util.List;

public final class SalesReport {
    public int orderCount;
    public double totalSales;
    public double cashAmount;
    public double nonCashAmount;
    public int voidedCount;
    public int reversedCount;
    public List paymentSummaries;
    public List itemSummaries;
    public List exportRows;
}
