/*
 * Function mapping an Integer index onto a CTStylesImpl list: kind 0 returns the existing style at
 * that index, any other kind inserts a new style there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTStylesImpl;

public final class StylesArrayFunction implements Function {

    public final byte kind;
    public final CTStylesImpl styles;

    public StylesArrayFunction(CTStylesImpl list, byte kind) {
        super();
        this.kind = kind;
        this.styles = list;
    }

    @Override  // java.util.function.Function
    public final Object apply(Object value) {
        byte currentKind = this.kind;
        CTStylesImpl list = this.styles;
        // A null argument throws NullPointerException on unboxing, and a non-Integer throws
        // ClassCastException.
        int index = ((int)(((Integer)value)));
        switch(currentKind) {
            case 0: {
                return list.getStyleArray(index);
            }
            default: {
                return list.insertNewStyle(index);
            }
        }
    }
}
