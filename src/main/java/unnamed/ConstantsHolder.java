/*
 * The layout-node companion whose constants the node-emitting code touches.
 */
package unnamed;

public interface ConstantsHolder {
    public static final ConstantValue defaultValue = ConstantValue.DEFAULT;
    ConstantValue companion = defaultValue;
}
