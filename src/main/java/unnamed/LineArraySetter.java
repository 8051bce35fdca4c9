/*
 * Wraps one indexed array setter of a CTLineImpl as a BiConsumer, so the setter can be passed
 * around as a function value. The constructor fixes the target line and a kind code. Each accept
 * call then dispatches on that code to the matching set...Array method, using the first argument
 * as the index and the second as the element.
 */
package unnamed;

import com.microsoft.schemas.office.excel.CTClientData;
import com.microsoft.schemas.office.office.CTLock;
import com.microsoft.schemas.office.office.CTSignatureLine;
import com.microsoft.schemas.office.word.CTAnchorLock;
import com.microsoft.schemas.office.word.CTWrap;
import com.microsoft.schemas.vml.CTFill;
import com.microsoft.schemas.vml.CTFormulas;
import com.microsoft.schemas.vml.CTHandles;
import com.microsoft.schemas.vml.CTImageData;
import com.microsoft.schemas.vml.CTPath;
import com.microsoft.schemas.vml.CTShadow;
import com.microsoft.schemas.vml.CTStroke;
import com.microsoft.schemas.vml.CTTextPath;
import com.microsoft.schemas.vml.CTTextbox;
import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.BiConsumer;

public final class LineArraySetter implements BiConsumer {

    /**
     * Picks the setter: codes 0 to 12 match the explicit cases in accept, and any other value,
     * including negatives, writes an anchorlock element.
     */
    public final byte kind;

    public final CTLineImpl target;

    @Override
    public final void accept(final Object object, final Object object2) {
        // The first argument is unboxed to int, so it must be an Integer: null throws
        // NullPointerException and other types throw ClassCastException. An element whose type
        // does not match the kind also throws ClassCastException. For example, kind 5 with (2,
        // stroke) replaces the stroke element at index 2.
        switch (this.kind) {
            case 0 ->
                this.target.setSignaturelineArray((int) object, (CTSignatureLine) object2);
            case 1 ->
                this.target.setWrapArray((int) object, (CTWrap) object2);
            case 2 ->
                this.target.setHandlesArray((int) object, (CTHandles) object2);
            case 3 ->
                this.target.setShadowArray((int) object, (CTShadow) object2);
            case 4 ->
                this.target.setFormulasArray((int) object, (CTFormulas) object2);
            case 5 ->
                this.target.setStrokeArray((int) object, (CTStroke) object2);
            case 6 ->
                this.target.setImagedataArray((int) object, (CTImageData) object2);
            case 7 ->
                this.target.setClientDataArray((int) object, (CTClientData) object2);
            case 8 ->
                this.target.setFillArray((int) object, (CTFill) object2);
            case 9 ->
                this.target.setTextpathArray((int) object, (CTTextPath) object2);
            case 10 ->
                this.target.setPathArray((int) object, (CTPath) object2);
            case 11 ->
                this.target.setTextboxArray((int) object, (CTTextbox) object2);
            case 12 ->
                this.target.setLockArray((int) object, (CTLock) object2);
            default ->
                this.target.setAnchorlockArray((int) object, (CTAnchorLock) object2);
        }
    }

    public LineArraySetter(final CTLineImpl target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
