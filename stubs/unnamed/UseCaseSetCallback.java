package unnamed;

import java.util.Set;

/* Stand-in for CameraX's use-case set holder (renamed): a set of use cases and its kind. */
public final class UseCaseSetCallback {
    public final Set useCases;
    public final byte kind;

    public UseCaseSetCallback(Set useCases, byte kind) {
        this.useCases = useCases;
        this.kind = kind;
    }
}
