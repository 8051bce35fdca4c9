/*
 * Consumer that unboxes its argument as an Integer index and removes an entry from the held
 * ComplexTypeImpl at that index: an attribute group when kind is 0, an attribute for any other
 * kind.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.xb.xsdschema.impl.ComplexTypeImpl;

public final class AttributeRemover2 implements Consumer {
    public final byte kind;
    public final ComplexTypeImpl target;

    public AttributeRemover2(ComplexTypeImpl target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        byte kind = this.kind;
        ComplexTypeImpl target = this.target;
        // A non-Integer argument fails this cast, and a null one fails on unboxing, before any
        // removal happens.
        int intValue = (Integer) o;
        switch (kind) {
            case 0:
                target.removeAttributeGroup(intValue);
                return;
            default:
                target.removeAttribute(intValue);
                return;
        }
    }
}
