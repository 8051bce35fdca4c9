/*
 * Adapts a delegate's result according to kind. Kinds 0 and 2 discard it and return Unit, 1
 * returns a List, and 3 clamps a number. Any other kind casts the result to Handler.
 */
package unnamed;

import android.os.Handler;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import kotlin.Unit;
import kotlin.collections.EmptyList;

public final class ValueSupplier3 implements ActionFunction {
    public final byte kind;
    public final ActionFunction delegate;

    public ValueSupplier3(ActionFunction delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                List v1;
                try {
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    v1 = (List) this.delegate.invoke();
                } catch(SSLPeerUnverifiedException unused) {
                    // A peer verification failure yields an empty list instead of an exception.
                    v1 = EmptyList.INSTANCE;
                }
                return v1;
            }
            case 2: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                // Clamps to the range 0 to 1: 1.7 gives 1.0, -0.2 gives 0.0 and 0.4 stays. NaN
                // fails both tests and is returned unchanged.
                float v4 = ((Number)this.delegate.invoke()).floatValue();
                if (v4 < 0.0F) {
                    v4 = 0.0F;
                }
                return v4 > 1.0F ? 1.0F : v4;
            }
            default: {
                // A result that is not a Handler throws ClassCastException.
                return (Handler)this.delegate.invoke();
            }
        }
    }
}
