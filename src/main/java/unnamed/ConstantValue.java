/*
 * The single constant the layout-node companion holds.
 */
package unnamed;

public final class ConstantValue {
    public static final ConstantValue DEFAULT = new ConstantValue();

    private ConstantValue() {
    }
}
