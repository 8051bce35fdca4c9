/* One export column: the record field it shows and its header text. */
package unnamed;

public final class ColumnDef {
    public final String key;
    public final String title;

    public ColumnDef(String key, String title) {
        this.key = key;
        this.title = title;
    }
}
