/*
 * Adapts one of two static helpers to java.util.function.Function, choosing the helper by type and
 * passing it the stored target and flag.
 */
package unnamed;

import com.opencsv.AbstractCSVParser;

import java.util.function.Function;

import org.apache.xmlbeans.impl.store.DomImpl;
import org.w3c.dom.Node;

public final class ParserFunction implements Function {

    public final boolean flag;
    public final byte type;
    public final Object target;

    public ParserFunction(byte type, Object target, boolean flag) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }


    @Override
    public final Object apply(Object obj) {
        // Type 0 casts target to AbstractCSVParser and the input to String; every other type casts
        // target to Node and the input to DomImpl.Dom, so a mismatched pair throws
        // ClassCastException.
        return switch (this.type) {
            case 0 -> AbstractCSVParser.a((AbstractCSVParser) this.target, flag, (String) obj);
            default -> DomImpl.x0((Node) this.target, flag, (DomImpl.Dom) obj);
        };
    }
}
