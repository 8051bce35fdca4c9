/*
 * The outcome of saving a product entry: the saved batch, the message to show, and the expiry
 * date that was filled in automatically (with the flag telling whether that happened).
 */
package unnamed;

public class ProductItem {
    public final Object record;
    public final Object message;
    public final Object name;
    public final Object filledExpiryDate;
    public final boolean expiryAutoFilled;

    public ProductItem(BatchRecord record, String message, String filledExpiryDate, boolean expiryAutoFilled) {
        this.record = record;
        this.message = message;
        this.name = message;
        this.filledExpiryDate = filledExpiryDate;
        this.expiryAutoFilled = expiryAutoFilled;
    }
}
