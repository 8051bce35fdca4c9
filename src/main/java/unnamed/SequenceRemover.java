/*
 * A Consumer that removes one child from an XMLBeans group at the Integer index it receives. Kind
 * 0 removes a sequence, kind 1 removes an all element, and any other kind removes a choice. The
 * argument must be an Integer, because it is cast and unboxed.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.xb.xsdschema.impl.RealGroupImpl;

public final class SequenceRemover implements Consumer {
    public final byte kind;
    public final RealGroupImpl group;

    public SequenceRemover(RealGroupImpl group, byte kind) {
        this.kind = kind;
        this.group = group;
    }

    public final void accept(Object object) {
        switch (this.kind) {
            case 0:
                this.group.removeSequence(((Integer) object).intValue());
                return;
            case 1:
                this.group.removeAll(((Integer) object).intValue());
                return;
            default:
                this.group.removeChoice(((Integer) object).intValue());
                return;
        }
    }
}
