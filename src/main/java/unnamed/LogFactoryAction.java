/*
 * Wraps one of three logging lookups as a `PrivilegedAction`, so that it can be run through an
 * access-controller call. The `kind` byte chooses the lookup and fixes the expected type of
 * `argument`.
 */
package unnamed;

import java.net.URL;
import java.security.PrivilegedAction;

import org.apache.commons.logging.LogFactory;
import org.apache.commons.logging.impl.LogFactoryImpl;
import org.apache.commons.logging.impl.SimpleLog;

public final class LogFactoryAction implements PrivilegedAction {
    public final byte kind;
    public final Object argument;

    public LogFactoryAction(Object obj, byte b) {
        this.kind = b;
        this.argument = obj;
    }

    @Override
    public final Object run() {
        // Kind 0 expects a `URL`, kind 1 a `ClassLoader` and any other kind a `String`. A mismatch
        // fails with `ClassCastException`.
        switch (this.kind) {
            case 0:
                return LogFactory.t((URL) this.argument);
            case 1:
                return LogFactoryImpl.K((ClassLoader) this.argument);
            default:
                return SimpleLog.a((String) this.argument);
        }
    }
}
