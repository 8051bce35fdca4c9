/*
 * Maps an Integer index to one CTColorScaleImpl call chosen by kind: 0 reads a cfvo, 1 inserts a
 * new cfvo, 2 reads a color, and any other kind inserts a new color.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColorScaleImpl;

public final class ColorScaleFunction implements Function {
    public final CTColorScaleImpl colorScale;
    public final byte kind;

    public ColorScaleFunction(CTColorScaleImpl colorScale, byte kind) {
        this.kind = kind;
        this.colorScale = colorScale;
    }

    @Override
    public final Object apply(Object object) {
        byte cond = this.kind;
        CTColorScaleImpl colorScale = this.colorScale;
        // Unboxing requires a non-null Integer; null throws NullPointerException and any other
        // type throws ClassCastException.
        int index = (Integer) object;

        switch (cond) {
            case 0:
                return colorScale.getCfvoArray(index);
            case 1:
                return colorScale.insertNewCfvo(index);
            case 2:
                return colorScale.getColorArray(index);
            default:
                return colorScale.insertNewColor(index);
        }
    }
}
