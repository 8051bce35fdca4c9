/*
 * Small holder in several roles: the platform typeface factory of the font loader (kind 14), the
 * animation of a scaled transform (its syncManager), and the products screen whose list a
 * PendingLoadTask reloads (owner).
 */
package unnamed;

public final class ProductsLoader implements ShapeResult {
    public final byte kind;
    public Object target;
    public Object owner;
    public IncrementalSyncManager syncManager;

    public ProductsLoader() {
        this.kind = 0;
    }

    public ProductsLoader(byte kind) {
        this.kind = kind;
        if (kind == 14) {
            this.target = new PlatformTypefaces();
        }
    }

    public ProductsLoader(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
