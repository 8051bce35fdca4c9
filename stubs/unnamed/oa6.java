/*
 * Row measure policies under their shrunk name; see RowPolicies.
 */
package unnamed;

public final class oa6 {
    private oa6() {
    }

    public static pa6 a(Object arrangement, Object alignment, Composer composer, int changed) {
        return new pa6(RowPolicies.measurePolicy(arrangement, alignment, composer, changed).served);
    }
}
