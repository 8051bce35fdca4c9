/* Products found for one price query, and whether the first came from an exact barcode hit. */
package unnamed;

import java.util.ArrayList;

public final class ScannedProductResult {
    public final ArrayList products = new ArrayList();
    public boolean exactMatch;
}
