/* One row of the current retail order: a product, its unit price and the quantity taken. */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class CartItem {
    public String barcode;
    public String name;
    public String spec;
    public double price;
    public int quantity;

    public CartItem(String barcode, String name, String spec, double price, int quantity) {
        this.barcode = barcode;
        this.name = name;
        this.spec = spec;
        this.price = price;
        this.quantity = quantity;
    }

    /** Price times quantity, rounded half up to cents. */
    public double subtotal() {
        return BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(quantity))
                .setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
