/*
 * Adapts a CTEmbeddedFontListImpl into a Function over Integer indexes; mode 0 reads the existing
 * embedded font at that index, and any other mode inserts a new one there.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTEmbeddedFontListImpl;

public final class EmbeddedFontFunction implements Function {

    public final byte mode;
    public final CTEmbeddedFontListImpl fontList;

    public EmbeddedFontFunction(CTEmbeddedFontListImpl fontList, byte mode) {
        this.mode = mode;
        this.fontList = fontList;
    }

    @Override
    public Object apply(Object argument) {
        byte modeValue = this.mode;
        CTEmbeddedFontListImpl list = this.fontList;
        // An argument that is not an Integer fails with a ClassCastException.
        int index = ((Integer) argument).intValue();

        if (modeValue == 0) {
            return list.getEmbeddedFontArray(index);
        } else {
            return list.insertNewEmbeddedFont(index);
        }
    }
}
