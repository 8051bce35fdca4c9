/*
 * A one-argument callback chosen by a kind byte. Kind 29 (FlagProvider.KEY) runs when reads a
 * scope observed have changed: a still-valid FlagProvider passes it on to its listener.
 */
package unnamed;

import kotlin.Unit;

public final class ObserverKey implements oc3 {
    public final byte kind;

    public ObserverKey(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        FlagProvider provider = (FlagProvider) scope;
        if (provider.isEnabled()) {
            provider.listener.onTeardown();
        }
        return Unit.INSTANCE;
    }
}
