/* A shelf life read from a cell: the amount as text and its unit (天, 月, 年...). */
package unnamed;

public final class ShelfLife {
    public final String amount;
    public final String unit;

    public ShelfLife(String amount, String unit) {
        this.amount = amount;
        this.unit = unit;
    }
}
