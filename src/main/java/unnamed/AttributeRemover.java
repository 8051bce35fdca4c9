/*
 * Wraps an AttributeGroupImpl as a Consumer of Integer indexes. It removes either an attribute
 * group or an attribute at that index, depending on the kind fixed at construction.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.xb.xsdschema.impl.AttributeGroupImpl;

public final class AttributeRemover implements Consumer {
    public final byte kind;
    public final AttributeGroupImpl target;

    public AttributeRemover(AttributeGroupImpl attributeGroupImpl, byte kind) {
        this.kind = kind;
        this.target = attributeGroupImpl;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        byte kind = this.kind;
        AttributeGroupImpl attributeGroupImpl = this.target;
        int index = ((Integer) obj).intValue();
        // Kind 0 selects attribute groups. Every other kind value, not only 1, removes an
        // attribute, and a non-Integer argument fails on the cast.
        switch (kind) {
            case 0:
                attributeGroupImpl.removeAttributeGroup(index);
                return;
            default:
                attributeGroupImpl.removeAttribute(index);
                return;
        }
    }
}
