/*
 * Serializable type that never writes itself: writeReplace puts ez5.a in the stream, and
 * readObject rejects direct deserialization with InvalidObjectException. The constructor passes 0
 * to gz5.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class fz5 extends gz5 implements Serializable {
    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        return ez5.a;
    }

    public fz5() {
        super(0);
    }
}
