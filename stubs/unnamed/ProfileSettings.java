/*
 * Stand-in for Compose UI's composition local defaults (renamed), by kind: kind 0 (the host view
 * key, SharedHolder) has no default, so reading it outside a provider fails, as does any other kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProfileSettings implements Function0<Object> {
    public final byte kind;

    public ProfileSettings(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            throw new IllegalStateException("CompositionLocal LocalView not present");
        }
        throw new IllegalStateException("CompositionLocal not present");
    }
}
