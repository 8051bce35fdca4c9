/*
 * BiConsumer that writes one fill entry into a background fill style list. The kind byte, fixed at
 * construction, picks which fill array is targeted. Each accept call takes an Integer index and
 * the new fill element. One instance therefore only ever updates a single fill type.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.main.CTBlipFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTGradientFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTGroupFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTNoFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPatternFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSolidColorFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBackgroundFillStyleListImpl;

public final class FillStyleListSetter implements BiConsumer {
    public final CTBackgroundFillStyleListImpl fillList;
    /**
     * Selects the target array: 0 is no fill, 1 gradient, 2 blip, 3 pattern and 4 solid; any other
     * value falls through to group fill.
     */
    public final byte kind;

    public FillStyleListSetter(CTBackgroundFillStyleListImpl cTBackgroundFillStyleListImpl, byte b) {
        this.kind = b;
        this.fillList = cTBackgroundFillStyleListImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        byte b = this.kind;
        CTBackgroundFillStyleListImpl cTBackgroundFillStyleListImpl = this.fillList;
        // The first argument must be an Integer and the second must match the selected fill type;
        // otherwise the casts throw ClassCastException before anything is written.
        int index = ((Integer) obj).intValue();
        switch (b) {
            case 0:
                cTBackgroundFillStyleListImpl.setNoFillArray(index, (CTNoFillProperties) obj2);
                break;
            case 1:
                cTBackgroundFillStyleListImpl.setGradFillArray(index, (CTGradientFillProperties) obj2);
                break;
            case 2:
                cTBackgroundFillStyleListImpl.setBlipFillArray(index, (CTBlipFillProperties) obj2);
                break;
            case 3:
                cTBackgroundFillStyleListImpl.setPattFillArray(index, (CTPatternFillProperties) obj2);
                break;
            case 4:
                cTBackgroundFillStyleListImpl.setSolidFillArray(index, (CTSolidColorFillProperties) obj2);
                break;
            default:
                cTBackgroundFillStyleListImpl.setGrpFillArray(index, (CTGroupFillProperties) obj2);
                break;
        }
    }
}
