/*
 * A text modifier node whose colour ColorResolver works out; styleHolder holds its current style.
 */
package unnamed;

public abstract class TextColorNode extends ModifierNodeBase {
    public final StyleHolder styleHolder = new StyleHolder();

    protected TextColorNode(byte kind) {
        super(kind);
    }

    public static final class StyleHolder {
        public Object current = new TextStyleValues();
    }
}
