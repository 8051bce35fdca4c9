/* A barcode suggestion for a partly typed query, with the product name it belongs to. */
package unnamed;

public final class FuzzyMatch {
    public final String barcode;
    public final String name;
    public final String query;

    public FuzzyMatch(String barcode, String name, String query) {
        this.barcode = barcode;
        this.name = name;
        this.query = query;
    }
}
