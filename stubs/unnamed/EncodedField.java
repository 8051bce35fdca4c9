/* Stand-in for Firebase encoders' FieldDescriptor (renamed, not served): a field name. */
package unnamed;

public final class EncodedField {
    public final String name;

    private EncodedField(String name) {
        this.name = name;
    }

    public static EncodedField named(String name) {
        return new EncodedField(name);
    }
}
