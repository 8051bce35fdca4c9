/*
 * The UI node companion under its shrunk name; callers only touch n0 (the node factory is c74.Z).
 */
package unnamed;

public final class vv1 {
    public static final vv1 n0 = new vv1();

    private vv1() {
    }
}
