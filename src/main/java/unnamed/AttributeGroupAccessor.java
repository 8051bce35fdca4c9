/*
 * Turns a ComplexTypeImpl into a Function from an Integer index to an attribute group or an
 * attribute. Depending on the kind byte, it either reads the existing entry or inserts a new one
 * at that index.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.xsdschema.impl.ComplexTypeImpl;

public final class AttributeGroupAccessor implements Function {
    public final byte kind;
    public final ComplexTypeImpl target;

    public AttributeGroupAccessor(ComplexTypeImpl complexTypeImpl, byte kind) {
        this.kind = kind;
        this.target = complexTypeImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        byte kind = this.kind;
        ComplexTypeImpl complexTypeImpl = this.target;
        int index = ((Integer) obj).intValue();
        // Kinds 0 and 2 return existing entries. Kind 1 inserts an attribute group, and 3 or any
        // other value inserts an attribute, each returning the new element.
        switch (kind) {
            case 0:
                return complexTypeImpl.getAttributeGroupArray(index);
            case 1:
                return complexTypeImpl.insertNewAttributeGroup(index);
            case 2:
                return complexTypeImpl.getAttributeArray(index);
            default:
                return complexTypeImpl.insertNewAttribute(index);
        }
    }
}
