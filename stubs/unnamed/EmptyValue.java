/* The empty remembered-slot token under another name (null, as Composer reads an empty slot). */
package unnamed;

public final class EmptyValue {
    public static final Object INSTANCE = null;

    private EmptyValue() {
    }
}
