/* One changed field of a compared record, with its old and new value as shown. */
package unnamed;

public final class FieldChange {
    public final String field;
    public final String oldValue;
    public final String newValue;

    public FieldChange(String field, String oldValue, String newValue) {
        this.field = field;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }
}
